/*
 * Dispatches taps on the list dashboard's rows by position. Rows 0 to 9 each open a screen, show a
 * dialog or launch a store link, and any other position does nothing. Row 0 depends on a library
 * check and a database child count, row 1 reads the last record id from default shared
 * preferences, and row 7 checks the connection through static members of the list dashboard. The
 * held activity is the context and launcher for every branch.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.FavoritesActivity;
import ir.syvinix.MahbobtarinBana.activities.FehrestActivity;
import ir.syvinix.MahbobtarinBana.activities.GalleryActivity;
import ir.syvinix.MahbobtarinBana.activities.LibraryActivity;
import ir.syvinix.MahbobtarinBana.activities.SearchActivity;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;
import ir.syvinix.MahbobtarinBana.activities.SoundActivity;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
  public ListItemClickListener(final Activity activity) {
    this.activity = activity;
  }

  /**
   * Only position is used, so the adapter's row order must match these case numbers. For example,
   * tapping the third row gives position 2 and opens the sound screen.
   */
  public final void onItemClick(
      final AdapterView<?> parent, final View view, final int position, final long id) {
    switch (position) {
        // FEHREST
      case 0:
        {
          // library / fehrest
          if (new DashboardDialogs(activity).hasLibrary()) {
            // The helper is built before the static countChildren call, and its instance is not kept.
            new DatabaseHelper(activity);

            // The library screen opens only when the root has at most 6 children; with more, a
            // toast is shown instead.
            if (DatabaseHelper.countChildren(1) <= 6) {
              activity.startActivity(new Intent(activity, LibraryActivity.class));
            } else {
              Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.book_extra), Toast.LENGTH_LONG).show();
            }
          } else {
            // Without the library, the index opens with the id passed as the string "1", not as an int.
            activity.startActivity(new Intent(activity, FehrestActivity.class).putExtra("id", "1"));
          }
        }
        break;
        // AKHARIN
      case 1:
        {
          final SharedPreferences sharedPreferences =
              PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

          // A missing key reads as 0, so only a stored positive id opens the text screen, and a 0
          // or negative value shows the toast.
          if (sharedPreferences.getInt("record_id", 0) > 0) {
            final Intent intent =
                new Intent(activity.getApplicationContext(), ShowTextActivity.class);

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
        break;
        // SOUND
      case 2:
        {
          activity.startActivity(new Intent(activity, SoundActivity.class));
        }
        break;
        // GALLERY
      case 3:
        {
          activity.startActivity(new Intent(activity, GalleryActivity.class));
        }
        break;
        // SEARCH
      case 4:
        {
          activity.startActivity(new Intent(activity, SearchActivity.class));
        }
        break;
        // FAVORITES
      case 5:
        {
          // Favorites and news build their intents from the application context while the other
          // rows use the activity. Either way, the activity itself starts the screen.
          activity.startActivity(new Intent(activity.getApplicationContext(), FavoritesActivity.class));
        }
        break;
        // NEWS
      case 6:
        {
          // The news index is named by its full package because the activities-package index with
          // the same simple name is imported for row 0.
          activity.startActivity(new Intent(activity.getApplicationContext(), ir.syvinix.MahbobtarinBana.news.FehrestActivity.class));
        }
        break;
      case 7:
        {
          // market
          final String uri = "bazaar://collection?slug=by_author&aid=example-author";

          // With no connection a message is shown. Any exception from the lookup or from launching
          // the bazaar: URI, for example when no app handles it, falls back to the http page.
          try {
            // The connection type comes from a static helper on the list dashboard and is compared
            // with its noneType constant, even though this listener accepts any Activity.
            final int networkType = ListDashboardActivity.getConnectionType(activity);

            if (networkType == ListDashboardActivity.noneType) {
              ListDashboardActivity.showUpdateDescription(
                  activity, activity.getString(R.string.not_connection));
            } else {
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
              activity.startActivity(intent);
            }

          } catch (final Exception e) {
            Intent intent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/?id=Level1&idm=62"));
            activity.startActivity(intent);
          }
        }
        break;
        // HELPER
      case 8:
        {
          // A new dialog helper is built on every tap and is not kept afterwards.
          final DashboardDialogs helper = new DashboardDialogs(activity);
          helper.showDialog();
        }
        break;
        // ABOUT
      case 9:
        {
          // This is the same about page the grid and tazhib listeners open: id -1 with the about
          // string as the title.
          activity.startActivity(new Intent(activity, ShowTextActivity.class).putExtra("id", -1)
              .putExtra("title", activity.getString(R.string.about)));
        }
        break;
      // Positions above 9 fall through here and are ignored.
      default:
        break;
    }
  }

  final Activity activity;
}
