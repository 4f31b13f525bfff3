/*
 * Waits for the rating bar's first layout, then starts the star animation 100 ms later through
 * StartTimerRunnable.
 */
package unnamed;

import android.os.Handler;
import android.view.ViewTreeObserver;

class RateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RateView rateView;

    RateLayoutListener(RateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public void onGlobalLayout() {
        new Handler().postDelayed(new StartTimerRunnable(this), 100);
        // Removed after one call so later layout passes do not restart the animation.
        rateView.ratingBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
