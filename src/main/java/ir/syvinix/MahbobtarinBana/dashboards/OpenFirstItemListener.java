/*
 * Click handler for the first row of the FiveOneTwoTwoDashboardActivity cursor. It opens
 * FehrestActivity when databaseHelper counts children for that row's id, and ShowTextActivity
 * otherwise. Either way column 0 is passed as a String id extra.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.FehrestActivity;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;

final class OpenFirstItemListener implements View.OnClickListener {
	final FiveOneTwoTwoDashboardActivity activity;

	OpenFirstItemListener(FiveOneTwoTwoDashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Moves the activity's shared cursor and leaves it at row 0, so any later read of that
		// cursor sees this row. Column 0 is read as an int for the child count but passed on as a
		// String.
		activity.cursor.moveToPosition(0);
		int id = activity.cursor.getInt(0);
		if (activity.databaseHelper.countChildren(id) > 0)
			activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class).putExtra("id", activity.cursor.getString(0)));
		else
			activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", activity.cursor.getString(0)));
	}
}
