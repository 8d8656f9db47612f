/*
 * Click listener that reopens the last read text. It checks the record id saved in the default
 * shared preferences, then either opens the text screen for that record or shows a long toast with
 * the not_find_akharin_motalee string.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;
import ir.syvinix.MahbobtarinBana.others.SettingKey;
import ir.syvinix.MahbobtarinBana.others.Settings;

final class FourShabakeeiLastReadOpener implements View.OnClickListener {
    private final FourShabakeeiTopBottomDarDashboardActivity activity;

    FourShabakeeiLastReadOpener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The default of 0 covers the case where no id was ever saved, so only a positive stored
        // value opens the screen. The id passed on is read through Settings with
        // SettingKey.RECORD_ID, not taken from this preference call.
        if (PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getInt("record_id", 0) > 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id",
                    Settings.read(activity, SettingKey.RECORD_ID)));
        } else
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.not_find_akharin_motalee), Toast.LENGTH_LONG).show();
    }
}
