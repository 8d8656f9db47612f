/*
 * Reopens the last read record from the grid dashboard. The stored "record_id" is read from
 * default shared preferences and sent as the "id" extra to the text screen, or a long toast is
 * shown when no record was saved.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;

/** SharedPreferences-based last visited record. */
final class GridLastRecordClickListener implements View.OnClickListener {
  GridLastRecordClickListener(final GridDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    final SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

    // getInt returns the default 0 when the key is absent, so only a positive id opens the screen.
    // A stored 5 opens record 5, while 0 or -3 shows the toast.
    if (sharedPreferences.getInt("record_id", 0) > 0) {
      final Intent intent = new Intent(activity.getApplicationContext(), ShowTextActivity.class);

      intent.putExtra("id", sharedPreferences.getInt("record_id", 0));
      activity.startActivity(intent);
    } else {
      Toast.makeText(
              activity.getApplicationContext(),
              activity.getString(R.string.not_find_akharin_motalee),
              Toast.LENGTH_LONG)
          .show();
    }
  }

  final GridDashboardActivity activity;
}
