/*
 * Click listener for the second category tile. It takes the id in column 0 of row 1 of the
 * activity's cursor and opens that record's list screen or its text screen.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.FehrestActivity;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

final class FourShabakeeiCategory1Opener implements View.OnClickListener {
    private final FourShabakeeiTopBottomDarDashboardActivity activity;

    FourShabakeeiCategory1Opener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cursor.moveToPosition(1);
        // Column 0 is read as an int for the child count and as a string for the extra. When the
        // count is zero, the text screen opens.
        if (DatabaseHelper.countChildren(activity.cursor.getInt(0)) > 0)
            activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class).putExtra("id", activity.cursor.getString(0)));
        else
            activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", activity.cursor.getString(0)));
    }
}
