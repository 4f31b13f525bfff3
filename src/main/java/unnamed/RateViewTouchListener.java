/*
 * Stops the star animation when the user lifts a finger from the rating bar, and returns false so
 * the bar still handles the touch and records the rating.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class RateViewTouchListener implements View.OnTouchListener {

    final RateView rateView;

    RateViewTouchListener(RateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            rateView.cancelTimer();
        }

        return false;
    }
}
