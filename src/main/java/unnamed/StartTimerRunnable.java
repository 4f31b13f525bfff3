/*
 * Starts the rating view's star timer after the post-layout delay; if a touch has already
 * cancelled it, the field is null and nothing starts.
 */
package unnamed;

class StartTimerRunnable implements Runnable {

    final RateLayoutListener layoutListener;

    StartTimerRunnable(RateLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void run() {
        if (layoutListener.rateView.countDownTimer != null) {
            layoutListener.rateView.countDownTimer.start();
        }
    }
}
