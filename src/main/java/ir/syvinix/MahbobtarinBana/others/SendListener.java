/*
 * Single-method callback that receives the position of an item.
 */
package ir.syvinix.MahbobtarinBana.others;

public interface SendListener {
	void onSend(int position);
}
