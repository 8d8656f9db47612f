/*
 * Click listener for the library tile. When soundManager reports a library, it opens the library
 * screen only if record 1 has few enough children, and otherwise shows a toast. Without a library,
 * it opens the list screen for record 1.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.FehrestActivity;
import ir.syvinix.MahbobtarinBana.activities.LibraryActivity;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

final class GridDashboardLibraryOpener implements View.OnClickListener {
    private final GridDashboardActivity activity;

    GridDashboardLibraryOpener(GridDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.soundManager.hasLibrary()) {
            DatabaseHelper db = new DatabaseHelper(activity);
            // The library only opens while there are at most six books
            if (db.countChildren(1) <= 6) {
                activity.startActivity(new Intent(activity, LibraryActivity.class));
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.book_extra), Toast.LENGTH_LONG).show();
            }
        } else {
            // The id is the string "1", the same record whose children are counted in the library
            // branch.
            activity.startActivity(new Intent(activity, FehrestActivity.class).putExtra("id", "1"));
        }
    }
}
