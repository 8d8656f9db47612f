/*
 * Reopens the last read record on click. The "record_id" int is read from default shared
 * preferences and passed as the "id" extra to the text screen, or a long toast is shown when no
 * usable id is stored.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;

final class CircularLastRecordClickListener implements View.OnClickListener {
  CircularLastRecordClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    final SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

    // A missing key reads as 0, so a 0 or a negative stored id leads to the toast. A stored 12
    // opens record 12.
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
