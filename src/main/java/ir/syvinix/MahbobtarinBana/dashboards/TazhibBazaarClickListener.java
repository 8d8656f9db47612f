/*
 * Sends the user to a store collection page from the tazhib dashboard. The network type is first
 * checked through the dashboard's static helper, and any failure along the way falls back to
 * opening an http page.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.syvinix.MahbobtarinBana.R;

final class TazhibBazaarClickListener implements View.OnClickListener {
  TazhibBazaarClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the bazaar: collection when a network is present. With no network a message is shown
   * instead.
   */
  public final void onClick(final View view) {
    // market
    final String uri = "bazaar://collection?slug=by_author&aid=example-author";

    // Any exception from the network lookup or from the bazaar: launch, for example when no
    // installed app handles that scheme, is caught here, and the http page is viewed instead.
    try {
      final int networkType = TazhibDashboardActivity.getNetworkType(activity);

      // The check compares the result with the dashboard's NETWORK_NONE constant, so every other
      // network type goes on to the store intent.
      if (networkType == TazhibDashboardActivity.NETWORK_NONE) {
        TazhibDashboardActivity.showUpdateDescription(activity, activity.getString(R.string.not_connection));
      } else {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        activity.startActivity(intent);
      }

    } catch (final Exception e) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/?id=Level1&idm=62"));
      activity.startActivity(intent);
    }
  }

  final TazhibDashboardActivity activity;
}
