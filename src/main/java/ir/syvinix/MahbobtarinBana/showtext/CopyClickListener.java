/*
 * Forwards a tap on a row's copy button to the adapter's copy listener, passing the row position
 * stored when the listener was built.
 */
package ir.syvinix.MahbobtarinBana.showtext;

import android.view.View;

public final class CopyClickListener implements View.OnClickListener {

	final TextItemAdapter adapter;

	public int position;
	
	public CopyClickListener(TextItemAdapter adapter,int pos){
		this.adapter = adapter;
		position = pos;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.copyListener.onCopy(position);
	}

}
