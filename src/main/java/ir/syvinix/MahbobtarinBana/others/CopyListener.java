/*
 * Callback for copying one paragraph, given by its list position.
 */
package ir.syvinix.MahbobtarinBana.others;

public interface CopyListener {
	void onCopy(int position);
}
