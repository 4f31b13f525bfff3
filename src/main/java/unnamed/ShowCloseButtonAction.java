/*
 * Countdown callback for the show_close mode: when the countdown ends, the close button appears,
 * and tapping it leaves the splash.
 */
package unnamed;

import android.view.View;

class ShowCloseButtonAction implements CountdownCallback {

    final SplashAdController controller;

    ShowCloseButtonAction(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinished() {
        controller.closeButton.setVisibility(View.VISIBLE);
    }
}
