/*
 * Reopens the last read record from the tazhib dashboard. The "record_id" from default shared
 * preferences is sent as the "id" extra to the text screen, or a long toast appears when none is
 * saved.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;

final class TazhibLastRecordClickListener implements View.OnClickListener {
  TazhibLastRecordClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    final SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

    // An absent key reads as 0, so only positive ids open the screen. A stored 7 opens record 7,
    // while 0 or a negative value shows the toast.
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

  final TazhibDashboardActivity activity;
}
