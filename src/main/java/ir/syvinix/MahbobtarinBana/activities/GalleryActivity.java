/*
 * Builds a scrolling vertical column holding one image view per file in the gallery asset folder,
 * decoded in listing order, and sets that column as the screen.
 */
package ir.syvinix.MahbobtarinBana.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.IOException;
import java.io.InputStream;

import ir.syvinix.MahbobtarinBana.dashboards.CoustomActivity;

/**
 * Shows each image under assets/gallery, one after the other.
 */
public class GalleryActivity extends CoustomActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScrollView scroll = new ScrollView(this);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(column);
		try {
			for (String name : getAssets().list("gallery")) {
				InputStream in = getAssets().open("gallery/" + name);
				ImageView image = new ImageView(this);
				// Adjusting bounds keeps each image's aspect ratio within the column width.
				image.setAdjustViewBounds(true);
				image.setPadding(8, 8, 8, 8);
				image.setImageDrawable(Drawable.createFromStream(in, name));
				// The drawable is already decoded from the stream, so it is closed before the next
				// file is opened.
				in.close();
				column.addView(image);
			}
		} catch (IOException e) {
			// the images that were read stay shown
		}
		setContentView(scroll);
	}
}
