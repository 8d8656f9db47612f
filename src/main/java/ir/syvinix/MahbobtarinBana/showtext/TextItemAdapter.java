/*
 * Backs an Android list of string items and shows each item either as an image from assets or as a
 * styled paragraph of text. getView reuses or inflates the row layout and builds a ViewHolder for
 * it. For a text row it then attaches SendClickListener and CopyClickListener and calls bindText,
 * which builds a spannable with search highlights, clickable numeric references and formatting
 * chosen by marker. The shared fields text, spannable and holder carry the current row from
 * getView into bindText, so bindText must run right after getView sets them. The copy, send and
 * link listeners must be set before any tap, because the click classes call them directly.
 */
package ir.syvinix.MahbobtarinBana.showtext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.CopyListener;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.others.LinkListener;
import ir.syvinix.MahbobtarinBana.others.SendListener;
import ir.syvinix.MahbobtarinBana.others.SettingKey;
import ir.syvinix.MahbobtarinBana.others.Settings;
import ir.syvinix.MahbobtarinBana.others.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class TextItemAdapter extends BaseAdapter {
	Context context;
	/**
	 * Row strings; getCount and getItem index this array directly, so a list position is an array
	 * index.
	 */
	String[] items;
	/**
	 * showPanel turns on the send/copy panel for text rows; either flag turns on alternating row
	 * backgrounds.
	 */
	boolean showPanel, highlightBackground;

	/**
	 * Each text row overwrites this with the font named by the FONT_STYLE setting, so the
	 * constructor's value is replaced before it is shown.
	 */
	Typeface bnazaninFont;
	Typeface boldFont;

	/**
	 * The item string of the row being bound; getView sets it and bindText reads it.
	 */
	String text;
	/**
	 * The query to highlight; an empty string means no highlighting. It starts empty, so the
	 * length check in bindText never sees null.
	 */
	String searchText;

	SpannableStringBuilder spannable;

	CopyListener copyListener;
	SendListener sendListener;
	LinkListener linkListener;

	ViewHolder holder;

	public TextItemAdapter(Context context, String[] items, boolean showPanel,
			boolean highlightBackground) {

		searchText = "";

		this.context = context;
		this.items = items;
		this.showPanel = showPanel;
		this.highlightBackground = highlightBackground;

		bnazaninFont = Typeface.createFromAsset(this.context.getAssets(),
				"font/BNazanin1.ttf");
		boldFont = Typeface.createFromAsset(this.context.getAssets(),
				"font/BZarBd1_0.ttf");

	}

	/**
	 * Clearing the query and redrawing the visible rows removes their highlight spans.
	 */
	public final void clearSearch() {

		searchText = "";
		this.notifyDataSetChanged();

	}

	/**
	 * Turns <color ...>...</color> markup into foreground color spans and deletes the tags from
	 * the builder. The plain string textStr receives the same deletions, so each indexOf finds the
	 * next tag at its shifted position. The color is the text between the first pair of double
	 * quotes. A value containing # goes to Color.parseColor; any other value uses the default item
	 * text color.
	 */
	private SpannableStringBuilder applyColorTags(SpannableStringBuilder text) {
		String textStr = text.toString();
		int textLen = textStr.length();
		// Starts as "0", which has no #, so a first tag without a quoted value gets the default
		// color; a later unquoted tag reuses the previous tag's value.
		String color = "0";
		int startColor = 0, endColor = 0;
		while (true) {
			if (textStr.indexOf("<color") < 0)
				break;
			startColor = textStr.indexOf("<color");
			String firstTag = textStr.substring(startColor, textStr.indexOf(
					">", startColor) + 1);
			// This is where the closing tag will sit once the opening tag is removed. Example:
			// <color="#ff0000">Hi</color> has its closing tag at 19 and an opening tag 17 long, so
			// endColor is 2, and the span covers "Hi" from 0 to 2.
			endColor = textStr.indexOf("</color>") - firstTag.length();
			if (firstTag.indexOf("\"") > 0) {
				String[] firstTagParts = firstTag.split("\"");
				color = firstTagParts[1];
			}
			text.delete(startColor, startColor + firstTag.length());
			// 8 is the length of "</color>".
			text.delete(endColor, endColor + 8);
			text.setSpan(
					new ForegroundColorSpan(color.indexOf("#") >= 0 ? Color
							.parseColor(color) : context.getResources()
							.getColor(R.color.text_color_item_text)),
					startColor, endColor, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// drop the opening tag, then the closing tag
			textStr = textStr.substring(0, startColor)
					+ textStr.substring(startColor + firstTag.length(),
							textStr.length());
			textStr = textStr.substring(0, endColor)
					+ textStr.substring(endColor + 8, textStr.length());
		}
		return text;
	}

	public final void setCopyListener(CopyListener listener) {
		this.copyListener = listener;
	}

	public final void setLinkListener(LinkListener listener) {
		this.linkListener = listener;
	}

	public final void setSendListener(SendListener listener) {
		this.sendListener = listener;
	}

	public final void updateSearch(String searchText) {

		setSearchText(searchText);

	}

	/**
	 * notifyDataSetChanged makes the list call getView again, so bindText reapplies highlights for
	 * the new query; updateSearch only delegates here.
	 */
	public final void setSearchText(String searchText) {
		this.searchText = searchText;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int i) {
		return items[i];
	}

	@Override
	public final long getItemId(int i) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when the list passes no row to reuse. A reused row keeps the visibility,
		// gravity, colors and background of its previous item until the code below sets them
		// again.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.item_show_text, null);
		}

		// A new holder is built on each call rather than cached on the row, and it is stored in
		// the shared holder field.
		holder = new ViewHolder(this, convertView);

		// Each replacement swaps one char for one char, so indexes into text still line up with
		// the spannable built from it.
		text = ((String) getItem(position)).replace((char) 8207, ' ').replace(
				(char) 8206, ' ');

		// Any item containing ".jpg" is treated as an image, and its trimmed text is the file name
		// under the imagetext asset folder.
		if (text.indexOf(".jpg") >= 0) {
			// ---Show Image---
			holder.imageText.setVisibility(View.VISIBLE);
			holder.emptyImageView.setVisibility(View.VISIBLE);
			holder.textView.setVisibility(View.GONE);
			holder.panel.setVisibility(View.GONE);

			try {
				// get input stream
				InputStream ims = context.getAssets().open(
						"imagetext/" + text.trim());
				// load image as Drawable
				Drawable d = Drawable.createFromStream(ims, null);
				ims.close();
				// set image to ImageView
				ImageView img = holder.imageText;
				BitmapDrawable bitmapDrawable = (BitmapDrawable) d;
				int imageHeight = bitmapDrawable.getBitmap().getHeight();
				int imageWidth = bitmapDrawable.getBitmap().getWidth();
				// The long side of the image box is three quarters of the screen width and the
				// short side is 0.66 of that. Example: a screen width of 1080 gives a size of 1080
				// - 270 = 810, so a portrait image gets 534 x 810 and a landscape or square image
				// gets 810 x 534.
				int size = G.screenWidth
						- (G.screenWidth / 4);
				int height = imageHeight > imageWidth ? size : (int) (size * 0.66);
				LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
						imageHeight > imageWidth ? (int) (size * 0.66) : size, height);

				img.setLayoutParams(imgParams);

				img.setImageDrawable(bitmapDrawable);

			} catch (IOException ex) {
				// When the asset cannot be opened, the splash drawable is shown in its place.
				holder.imageText.setImageResource(R.drawable.splash);
			}
		} else {
			holder.textView.setVisibility(View.VISIBLE);
			holder.imageText.setVisibility(View.GONE);
			// The font is reloaded from the FONT_STYLE setting for every text row, so a changed
			// setting takes effect on the next redraw.
			bnazaninFont = Typeface.createFromAsset(context.getAssets(),
					"font/" + Settings.getSetting(context,SettingKey.FONT_STYLE));
			holder.textView.setTypeface(bnazaninFont);

			if (showPanel) {
				holder.panel.setVisibility(View.VISIBLE);
				holder.emptyImageView.setVisibility(View.VISIBLE);
			} else
				holder.emptyImageView.setVisibility(View.GONE);

			// Rows alternate between two colors by even or odd position; with both flags off, the
			// background is left as it was.
			if (showPanel || highlightBackground) {
				if (position % 2 == 0)
					convertView.setBackgroundColor(context.getResources()
							.getColor(R.color.color_item_hadith_1));
				else
					convertView.setBackgroundColor(context.getResources()
							.getColor(R.color.color_item_hadith_2));
			}

			// set send click listener
			SendClickListener sendListener = new SendClickListener(this,
					position);
			// The new listeners store this call's position, so the buttons of a reused row report
			// the item the row now shows.
			holder.sendButton.setOnClickListener(sendListener);
			// set copy click listener
			CopyClickListener copyListener = new CopyClickListener(this,
					position);
			holder.copyButton.setOnClickListener(copyListener);

			// bindText reads the text field assigned above, so it must run after that assignment.
			bindText(holder);
		}

		return convertView;
	}

	/**
	 * Builds the spannable in three passes: search highlights, clickable numbers in parentheses,
	 * then a layout chosen by marker. Spans go onto spannable at positions found in text, which
	 * works because both hold the same characters.
	 */
	private void bindText(ViewHolder holder) {
		
		spannable = new SpannableStringBuilder(text);

		// Matches are searched in normalized copies of the text and the query, but the returned
		// range is applied to the original spannable, so normalize must keep character positions.
		if (searchText.length() > 0) {
			// search result
			int startIndex = 0;
			while (true) {
				Pair<Integer, Integer> currResult = StringUtils.findRange(
						DashboardDialogs.normalize(text),
						DashboardDialogs.normalize(searchText),
						startIndex);
				
				// A range whose end is not past its start ends the loop. Each hit moves the search
				// start to the end of the match, so matches don't overlap and the loop keeps
				// moving forward.
				if(currResult.second > currResult.first){
					
					BackgroundColorSpan colorSpan = new BackgroundColorSpan(
							context.getResources().getColor(
									R.color.text_color_search_show_text));

					spannable.setSpan(colorSpan, currResult.first,
							currResult.second, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					
					startIndex = currResult.second;
				}else
					break;
				
			}
		}

		// clickable spans need a link movement method
		MovementMethod m = holder.textView.getMovementMethod();
		// Clickable spans react to taps only when the TextView uses a LinkMovementMethod, so one
		// is installed if the view does not have one yet.
		if ((m == null)
				|| !(m instanceof LinkMovementMethod)) {
			holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
		}

		List<Integer> starts = new ArrayList<Integer>();
		List<Integer> ends = new ArrayList<Integer>();

		// Scans for integers in parentheses. Each range runs from the "(" to just past the ")".
		// Example: in "ab (12) cd" the range is 3 to 7. Starting at -1 makes the first search
		// begin at index 0.
		int startIndex = -1;
		while (true) {
			if (startIndex >= text.length())
				break;

			startIndex = text.indexOf("(", startIndex + 1);
			if (startIndex == -1)
				break;

			int endIndex = text.indexOf(")", startIndex);
			if (endIndex == -1)
				break;

			// Only strings that Integer.parseInt accepts qualify, so "(12)" and "(-3)" become
			// links while "(ab)" and "()" do not.
			if (isInteger(text.substring(startIndex + 1, endIndex))) {
				starts.add(startIndex);
				ends.add(endIndex + 1);
			}
			startIndex = endIndex;
		}

		for (int i = 0; i < starts.size(); i++) {
			if (starts.get(i) < 0)
				continue;

			TextLinkSpan clickableSpan = new TextLinkSpan(this,
					text.substring(starts.get(i), ends.get(i)));
			
			// Each reference is drawn 1.5 times larger, in its own color, and made clickable; its
			// TextLinkSpan receives the text with the parentheses included.
			spannable.setSpan(new RelativeSizeSpan(1.5f),
					starts.get(i), ends.get(i),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			spannable.setSpan(new ForegroundColorSpan(context.getResources()
					.getColor(R.color.text_color_namade_pavaraghi)), starts
					.get(i), ends.get(i),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			spannable.setSpan(clickableSpan, starts.get(i), ends.get(i),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// Any of these eight markers centers the text. The first marker matched in this else-if
		// order picks the color, and the shown text starts just after that three-character marker.
		if (text.indexOf("#bc") >= 0 || text.indexOf("#cc") >= 0
				|| text.indexOf("#nc") >= 0 || text.indexOf("#nl") >= 0
				|| text.indexOf("#em") >= 0 || text.indexOf("#te") >= 0
				|| text.indexOf("#sa") >= 0 || text.indexOf("#pa") >= 0) {
			holder.textView.setGravity(Gravity.CENTER);
			if (text.indexOf("#bc") >= 0) {

				holder.textView.setTextSize(Float.parseFloat(Settings.getSetting(context,SettingKey.FONT_SIZE)));

				spannable.setSpan(new RelativeSizeSpan(1.5f), 1,
						text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				holder.textView.setTextColor(context.getResources()
						.getColor(R.color.text_color_bc_tag));
				// subSequence copies the spans that fall in the kept range, so highlights and
				// links made earlier survive the cut.
				holder.textView.setText(spannable.subSequence(
						text.indexOf("#bc") + 3,
						spannable.length()));
			} else if (text.indexOf("#cc") >= 0) {

				holder.textView.setTextSize(Float.parseFloat(Settings.getSetting(context,SettingKey.FONT_SIZE)));

				holder.textView.setTextColor(context.getResources()
						.getColor(R.color.text_color_cc_tag));
				holder.textView.setText(spannable.subSequence(
						text.indexOf("#cc") + 3,
						spannable.length()));
			} else if (text.indexOf("#nc") >= 0) {

				holder.textView.setTextSize(Float.parseFloat(Settings.getSetting(context,SettingKey.FONT_SIZE)));

				holder.textView.setTextColor(context.getResources()
						.getColor(R.color.text_color_nc_tag));
				holder.textView.setText(spannable.subSequence(
						text.indexOf("#nc") + 3,
						spannable.length()));
			} else if (text.indexOf("#nl") >= 0) {
				// The #nl marker replaces the centering set above with left alignment.
				holder.textView.setGravity(Gravity.LEFT);

				holder.textView.setTextSize(Float.parseFloat(Settings.getSetting(context,SettingKey.FONT_SIZE)));

				holder.textView.setTextColor(context.getResources()
						.getColor(R.color.text_color_nl_tag));
				holder.textView.setText(spannable.subSequence(
						text.indexOf("#nl") + 3,
						spannable.length()));
			} else if (text.indexOf("#em") >= 0) {

				TextLinkSpan clickableSpan = new TextLinkSpan(this,
						text.substring(3, text.length()));
				spannable.setSpan(clickableSpan,
						text.indexOf("#em") + 3, text.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				holder.textView.setTextSize(Float.parseFloat(Settings.getSetting(context,SettingKey.FONT_SIZE)));

				holder.textView.setTextColor(context.getResources()
						.getColor(R.color.text_color_em_tag));
				holder.textView.setText(spannable.subSequence(
						text.indexOf("#em") + 3,
						spannable.length()));
			} else if (text.indexOf("#te") >= 0) {
				TextLinkSpan clickableSpan = new TextLinkSpan(this,
						text.substring(3, text.length()));
				spannable.setSpan(clickableSpan,
						text.indexOf("#te") + 3, text.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				holder.textView.setTextSize(Float.parseFloat(Settings.getSetting(context,SettingKey.FONT_SIZE)));

				holder.textView.setTextColor(context.getResources()
						.getColor(R.color.text_color_te_tag));
				holder.textView.setText(spannable.subSequence(
						text.indexOf("#te") + 3,
						spannable.length()));
			} else if (text.indexOf("#sa") >= 0) {

				holder.textView.setTextSize(Float.parseFloat(Settings.getSetting(context,SettingKey.FONT_SIZE)));
				holder.textView.setMovementMethod(LinkMovementMethod
						.getInstance());

				holder.textView.setTextColor(context.getResources()
						.getColor(R.color.text_color_sa_tag));
				// The "#sa" text is turned into a plain string and parsed as HTML. The spans built
				// above are dropped, and only the markup inside the text formats it.
				String sadeghT = spannable.subSequence(
						text.indexOf("#sa") + 3,
						spannable.length()).toString();

				holder.textView.setText(Html.fromHtml(sadeghT));
			} else if (text.indexOf("#pa") >= 0) {
				TextLinkSpan clickableSpan = new TextLinkSpan(this,
						text.substring(3, text.length()));
				spannable.setSpan(clickableSpan,
						text.indexOf("#pa") + 3, text.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				holder.textView.setTextSize(Float.parseFloat(Settings.getSetting(context,SettingKey.FONT_SIZE)));

				holder.textView.setTextColor(context.getResources()
						.getColor(R.color.text_color_pa_tag));
				holder.textView.setText(spannable.subSequence(
						text.indexOf("#pa") + 3,
						spannable.length()));
			}
		} else {
			// Text without a marker is centered when it contains numeric references and
			// right-aligned otherwise.
			if (starts.size() > 0)
				holder.textView.setGravity(Gravity.CENTER);
			else
				holder.textView.setGravity(Gravity.RIGHT);

			holder.textView.setTextSize(Float.parseFloat(Settings.getSetting(context,SettingKey.FONT_SIZE)));
			holder.textView.setTextColor(context.getResources()
					.getColor(R.color.text_color_item_text));

			// apply color tags
			spannable = applyColorTags(spannable);
			holder.textView.setText(spannable);

		}
	}

	/**
	 * Any string that Integer.parseInt accepts counts, signs included; an empty string or a number
	 * beyond the int range returns false.
	 */
	private static boolean isInteger(String input) {
		try {
			Integer.parseInt(input);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}

	}
}
