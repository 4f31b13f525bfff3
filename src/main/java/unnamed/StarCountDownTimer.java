/*
 * Animates a rating bar by setting the star count from the time left on each tick; onFinish leaves
 * every star filled.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.RatingBar;

class StarCountDownTimer extends CountDownTimer {

    final RateView rateView;
    final int numStars;
    final long stepMillis;
    final RatingBar ratingBar;

    StarCountDownTimer(RateView rateView, long millisInFuture, long countDownInterval,
                       int numStars, long stepMillis, RatingBar ratingBar) {
        super(millisInFuture, countDownInterval);
        this.rateView = rateView;
        this.numStars = numStars;
        this.stepMillis = stepMillis;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int emptyStars;
        // The first half of the run is the first pass and the second half repeats it. With 5 stars
        // at 111 ms, 1110 left gives 0 stars, 666 gives 4 and 555 gives 5. Then 444 drops back to
        // 1, and 111 reaches 4 before onFinish fills all 5.
        if (millisUntilFinished >= (numStars * stepMillis)) {
            emptyStars = (int) ((millisUntilFinished - (numStars * stepMillis)) / stepMillis);
        } else {
            emptyStars = (int) (millisUntilFinished / stepMillis);
        }
        ratingBar.setRating(numStars - emptyStars);
    }

    @Override
    public void onFinish() {
        ratingBar.setRating(numStars);
    }
}
