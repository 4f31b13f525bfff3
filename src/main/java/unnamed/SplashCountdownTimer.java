/*
 * CountDownTimer that drives the close countdown on SplashAdController's views. Each tick updates
 * the number and the bar. The finish hides both, clears countingDown and runs the mode's callback.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

class SplashCountdownTimer extends CountDownTimer {

    final SplashAdController controller;
    private int progress = 0;
    final CountdownCallback onFinished;

    SplashCountdownTimer(SplashAdController controller, long totalMillis, long intervalMillis,
            CountdownCallback onFinished) {
        super(totalMillis, intervalMillis);
        this.controller = controller;
        this.onFinished = onFinished;
    }

    @Override
    public void onFinish() {
        controller.closeProgress.setVisibility(View.INVISIBLE);
        controller.countdownText.setVisibility(View.GONE);
        controller.countingDown = false;
        onFinished.onFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds left by integer division, so 5900 ms shows 5.
        controller.countdownText.setText(String.valueOf(millisUntilFinished / 1000));
        // Progress grows by a fixed 100 per tick, matching the 100 ms interval the controller
        // passes, instead of reading the elapsed time.
        progress += 100;
        controller.closeProgress.setProgress(progress);
    }
}
