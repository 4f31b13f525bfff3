/*
 * Handles a positive-button click by running RateView.performAction and then notifying the
 * listener, if one is set.
 */
package unnamed;

import android.view.View;

class RatePositiveClickListener implements View.OnClickListener {

    final RateView rateView;

    RatePositiveClickListener(RateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public void onClick(View view) {
        // The built-in action runs before the callback, so the store, email or toast has already
        // been started when the listener hears of the click.
        rateView.performAction();
        if (rateView.rateViewListener != null) rateView.rateViewListener.onPositiveClick();
    }
}
