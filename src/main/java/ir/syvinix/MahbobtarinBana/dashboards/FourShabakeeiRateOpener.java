/*
 * Click listener that opens the publisher's store page. With no connection it passes a message to
 * showUpdateDescription and launches nothing. Otherwise it views a store URI, and any exception on
 * that path makes it view a web URI instead.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.syvinix.MahbobtarinBana.R;

final class FourShabakeeiRateOpener implements View.OnClickListener {
    private final FourShabakeeiTopBottomDarDashboardActivity activity;

    FourShabakeeiRateOpener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // getConnectionType and noneType are static members of the dashboard activity. A
            // result equal to noneType is the only case in which the not_connection string is
            // shown.
            if (FourShabakeeiTopBottomDarDashboardActivity.getConnectionType(activity) == FourShabakeeiTopBottomDarDashboardActivity.noneType)
                FourShabakeeiTopBottomDarDashboardActivity.showUpdateDescription(activity, activity.getString(R.string.not_connection));
            else {
                Intent bazaarIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://collection?slug=by_author&aid=sample-publisher"));
                // startActivity throws ActivityNotFoundException when no installed app handles
                // this URI scheme, and the catch below turns that into the web fallback.
                activity.startActivity(bazaarIntent);
            }
        } catch (Exception e) {
            // Fall back to the web page when the store app is missing
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/?id=Level1&idm=62"));
            activity.startActivity(webIntent);
        }
    }
}
