/*
 * On any touch event, clears the shared main button's background, shows the pressed image for
 * button 1 and makes it clickable. Returning false leaves the event for the view's other handlers.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.MotionEvent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.R;

final class TazhibButton1TouchListener implements View.OnTouchListener {
  TazhibButton1TouchListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final boolean onTouch(final View view, final MotionEvent event) {
    activity.mainButton.setBackgroundDrawable(null);
    activity.mainButton.setImageResource(R.drawable.btn_button_1_circular_dashboard_pressed);
    activity.mainButton.setClickable(true);
    return false;
  }

  final TazhibDashboardActivity activity;
}
