/*
 * Lets a rating change run RateView.handleRating directly; used by style 5, which has no positive
 * button.
 */
package unnamed;

import android.widget.RatingBar;

class RateBarChangeListener implements RatingBar.OnRatingBarChangeListener {

    final RateView rateView;

    RateBarChangeListener(RateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Timer ticks also change the rating, so changes are ignored while countDownTimer is held.
        // The field stays set even after the timer finishes, until a touch release clears it.
        if (rateView.countDownTimer != null) return;
        rateView.handleRating();
    }
}
