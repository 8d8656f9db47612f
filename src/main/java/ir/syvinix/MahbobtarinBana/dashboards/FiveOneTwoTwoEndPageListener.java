/*
 * Opens the last record read when tapped. It reads the record id that the text screen saves and
 * hands it to the text screen, or shows a long toast when no such id is found.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;
import ir.syvinix.MahbobtarinBana.others.SettingKey;
import ir.syvinix.MahbobtarinBana.others.Settings;

final class FiveOneTwoTwoEndPageListener implements View.OnClickListener {
    private final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoTwoEndPageListener(FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int recordId = Settings.read(activity, SettingKey.RECORD_ID);
        // Only a positive id is opened; zero or less counts as nothing read yet.
        if (recordId > 0)
            activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", recordId));
        else
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.not_find_akharin_motalee), Toast.LENGTH_LONG).show();
    }
}
