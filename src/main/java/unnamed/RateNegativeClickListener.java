/*
 * Forwards a negative-button click to the RateView's listener, if one is set; RateView takes no
 * action of its own.
 */
package unnamed;

import android.view.View;

class RateNegativeClickListener implements View.OnClickListener {

    final RateView rateView;

    RateNegativeClickListener(RateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public void onClick(View view) {
        if (rateView.rateViewListener != null) rateView.rateViewListener.onNegativeClick();
    }
}
