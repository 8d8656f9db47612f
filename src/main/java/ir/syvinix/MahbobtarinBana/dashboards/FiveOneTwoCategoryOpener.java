/*
 * Click listener for the fifth category tile of this dashboard. It reads a record id from the
 * activity's cursor and opens either a list screen or a text screen for that record.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.FehrestActivity;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

final class FiveOneTwoCategoryOpener implements View.OnClickListener {
    private final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoCategoryOpener(FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Position 4 is the fifth row. Because the cursor belongs to the activity, it stays on
        // that row afterwards. Column 0 is read as an int for the child count and passed on as a
        // string extra.
        activity.cursor.moveToPosition(4);
        // Items with children open as a list, others as text
        if (DatabaseHelper.countChildren(activity.cursor.getInt(0)) > 0)
            activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class).putExtra("id", activity.cursor.getString(0)));
        else
            activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", activity.cursor.getString(0)));
    }
}
