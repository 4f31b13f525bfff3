/*
 * Countdown callback for the auto_close mode: when the countdown ends, the splash moves straight
 * on to the next activity.
 */
package unnamed;

class NextActivityAction implements CountdownCallback {

    final SplashAdController controller;

    NextActivityAction(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinished() {
        controller.startNextActivity();
    }
}
