/*
 * Feeds the list dashboard with bare image rows. Each position is an icon resource, drawn in a
 * full-width view whose height is read once from the dimension resources.
 */
package ir.syvinix.MahbobtarinBana.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ir.syvinix.MahbobtarinBana.R;

/**
 * The list dashboard's rows: one icon a row, in the order given.
 */
public class DashboardListAdapter extends BaseAdapter {

	final Activity activity;
	final int[] icons;
	final int height;

	public DashboardListAdapter(Activity activity, int[] icons) {
		this.activity = activity;
		this.icons = icons;
		height = activity.getResources().getDimensionPixelSize(R.dimen.item_size_list);
	}

	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		return icons[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every view this adapter returns is an ImageView made below, so a recycled view survives
		// the cast and only its image is changed.
		ImageView icon = (ImageView) convertView;
		if (icon == null) {
			icon = new ImageView(activity);
			icon.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		}
		icon.setImageResource(icons[position]);
		return icon;
	}
}
