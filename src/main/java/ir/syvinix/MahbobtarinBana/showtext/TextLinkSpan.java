/*
 * Clickable span for linked text in a row. A tap either opens the phone dialer for one fixed
 * number or passes the span's text to the adapter's link listener.
 */
package ir.syvinix.MahbobtarinBana.showtext;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

public final class TextLinkSpan extends ClickableSpan {

	public String text;
	final TextItemAdapter adapter;

	public TextLinkSpan(TextItemAdapter adapter,String text) {
		this.adapter = adapter;
		this.text = text;
	}

	@Override
	public final void onClick(View widget) {
		if (text.indexOf("05550100123") >= 0) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:05550100123"));
			// The activity is started through the adapter's context, which may not be an Activity,
			// so NEW_TASK is added.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.context.startActivity(intent);
		} else {
			adapter.linkListener.onLinkClick(text);
		}

	}
}
