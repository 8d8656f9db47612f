/*
 * Click listener that opens the news list screen. The FehrestActivity used here is the one in the
 * news package, not the one in the activities package that the category openers use.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.news.FehrestActivity;

final class FourShabakeeiNewsOpener implements View.OnClickListener {
    private final FourShabakeeiTopBottomDarDashboardActivity activity;

    FourShabakeeiNewsOpener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class));
    }
}
