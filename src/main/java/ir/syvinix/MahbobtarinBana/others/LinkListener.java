/*
 * Single-method callback that receives a clicked link's text.
 */
package ir.syvinix.MahbobtarinBana.others;

public interface LinkListener {
	void onLinkClick(String text);
}
