package ir.syvinix.MahbobtarinBana.galleryDashboard;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.dashboards.ListDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.ListItemClickListener;

/**
 * The gallery dashboard's pages: the dashboard's entries, in the list dashboard's order. A tap on a
 * page's icon does what that entry does in the list dashboard.
 */
public class MyPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

	/** The pages' fragments find their dashboard themselves, so activity is not kept. */
	public MyPagerAdapter(Activity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public Fragment getItem(int position) {
		// Only the position goes in the arguments, which the FragmentManager can rebuild the page
		// from later.
		Fragment page = new PageFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("position", position);
		page.setArguments(arguments);
		return page;
	}

	@Override
	public int getCount() {
		// One page per list dashboard icon, so both dashboards have the same entries in the same
		// order.
		return ListDashboardActivity.icon_ids.length;
	}

	/**
	 * Paging needs no reaction, so these three are empty.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/** One entry: its icon in the middle of the page. */
	public static class PageFragment extends Fragment implements View.OnClickListener {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			FrameLayout page = new FrameLayout(getActivity());
			ImageView icon = new ImageView(getActivity());
			// A square icon, item_size_gallery pixels a side, centred in the page.
			int size = (int) getResources().getDimension(R.dimen.item_size_gallery);
			icon.setImageResource(ListDashboardActivity.icon_ids[getArguments().getInt("position")]);
			icon.setOnClickListener(this);
			page.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
			return page;
		}

		@Override
		public void onClick(View view) {
			int position = getArguments().getInt("position");
			// Uses the list dashboard's handler, with position as both position and id and no list
			// view as parent.
			new ListItemClickListener(getActivity()).onItemClick(null, view, position, position);
		}
	}
}
