/*
 * Forwards a tap on a row's send button to the adapter's send listener, passing the row position
 * stored when the listener was built.
 */
package ir.syvinix.MahbobtarinBana.showtext;

import android.view.View;

public final class SendClickListener implements View.OnClickListener {
	final TextItemAdapter adapter;
	public int position;

	public SendClickListener(TextItemAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public final void onClick(View v) {
		adapter.sendListener.onSend(position);
	}

}
