/*
 * Click listener that reuses the text screen to show the about page, passing fixed extras instead
 * of a record from the cursor.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;

final class FourShabakeeiAboutOpener implements View.OnClickListener {
    private final FourShabakeeiTopBottomDarDashboardActivity activity;

    FourShabakeeiAboutOpener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The category openers send the id as a string taken from the cursor, but this one sends
        // the int -1. The title comes from the about string resource.
        activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", -1).putExtra("title",
                activity.getString(R.string.about)));
    }
}
