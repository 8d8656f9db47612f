/*
 * Touch events on this view restyle the shared main button: the background is removed, button 4's
 * pressed image is shown and clicks are enabled. Returning false leaves the event unconsumed.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.MotionEvent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.R;

final class TazhibButton4TouchListener implements View.OnTouchListener {
  TazhibButton4TouchListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final boolean onTouch(final View view, final MotionEvent event) {
    activity.mainButton.setBackgroundDrawable(null);
    activity.mainButton.setImageResource(
        R.drawable.btn_button_4_circular_dashboard_pressed);
    activity.mainButton.setClickable(true);
    return false;
  }

  final TazhibDashboardActivity activity;
}
