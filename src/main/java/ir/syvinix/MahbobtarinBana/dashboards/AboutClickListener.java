/*
 * Click handler that opens ShowTextActivity with an int id extra of -1 in place of a database row
 * id, and the about string resource, resolved through the activity, as its title.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;

final class AboutClickListener implements View.OnClickListener {
	final FiveOneTwoTwoDashboardActivity activity;

	AboutClickListener(FiveOneTwoTwoDashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity.getApplicationContext(), ShowTextActivity.class).putExtra("id", -1).putExtra("title",
				activity.getString(R.string.about)));
	}
}
