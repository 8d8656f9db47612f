/*
 * Any touch on this view removes the shared main button's background, shows button 6's pressed
 * image and enables its clicks. The false return keeps the event available to other handlers.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.MotionEvent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.R;

final class TazhibButton6TouchListener implements View.OnTouchListener {
  TazhibButton6TouchListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final boolean onTouch(final View view, final MotionEvent event) {
    activity.mainButton.setBackgroundDrawable(null);
    activity.mainButton.setImageResource(
        R.drawable.btn_button_6_circular_dashboard_pressed);
    activity.mainButton.setClickable(true);
    return false;
  }

  final TazhibDashboardActivity activity;
}
