/*
 * Opens the publisher's page in the store app when tapped, after a connection check that shows a
 * notice instead when there is no network.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.syvinix.MahbobtarinBana.R;

final class FiveOneTwoTwoStoreListener implements View.OnClickListener {
    private final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoTwoStoreListener(FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The connection check runs inside the try as well, so any exception it throws also
            // leads to the web page below.
            if (FiveOneTwoTwoDashboardActivity.getConnectionType(activity) == FiveOneTwoTwoDashboardActivity.noneType)
                FiveOneTwoTwoDashboardActivity.showUpdateDescription(activity, activity.getString(R.string.not_connection));
            else
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://collection?slug=by_author&aid=sample-publisher")));
        } catch (Exception e) {
            // Fall back to the web page when the store app is missing
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/?id=Level1&idm=62")));
        }
    }
}
