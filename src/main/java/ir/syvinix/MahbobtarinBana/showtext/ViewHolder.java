/*
 * Finds the views of one row from the item_show_text layout so that TextItemAdapter can set their
 * text, images, visibility and click listeners. findViewById returns null for any id the row does
 * not contain.
 */
package ir.syvinix.MahbobtarinBana.showtext;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.syvinix.MahbobtarinBana.R;

public final class ViewHolder {

	final TextItemAdapter adapter;
	
	TextView textView;
	ImageView imageText;
	View emptyImageView;
	RelativeLayout panel;
	ImageView sendButton;
	ImageView copyButton;

	public ViewHolder(TextItemAdapter adapter,View row) {
		this.adapter = adapter;

		textView = row.findViewById(R.id.item_text);
		imageText = row.findViewById(R.id.image_text);
		emptyImageView = row.findViewById(R.id.empty_image_text);
		panel = row.findViewById(R.id.panel_hadith);
		sendButton = row.findViewById(R.id.send_hadith);
		copyButton = row.findViewById(R.id.copy_hadith);
	}
	
}
