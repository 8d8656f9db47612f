/*
 * Click handler for the second row, position 1, of the FiveOneTwoTwoDashboardActivity cursor. A
 * row with children in databaseHelper opens FehrestActivity, and any other row opens
 * ShowTextActivity. Each receives column 0 as a String id extra.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.FehrestActivity;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;

final class OpenSecondItemListener implements View.OnClickListener {
	final FiveOneTwoTwoDashboardActivity activity;

	OpenSecondItemListener(FiveOneTwoTwoDashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Repositions the activity's shared cursor to row 1 and leaves it there. Column 0 is read
		// as an int only for countChildren, and the extra uses its String form.
		activity.cursor.moveToPosition(1);
		int id = activity.cursor.getInt(0);
		if (activity.databaseHelper.countChildren(id) > 0)
			activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class).putExtra("id", activity.cursor.getString(0)));
		else
			activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", activity.cursor.getString(0)));
	}
}
