/*
 * Opens the favourites screen when its dashboard button is tapped, starting it from the
 * dashboard's application context.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.FavoritesActivity;

final class FiveOneTwoTwoFavoritesListener implements View.OnClickListener {
    private final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoTwoFavoritesListener(FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), FavoritesActivity.class));
    }
}
