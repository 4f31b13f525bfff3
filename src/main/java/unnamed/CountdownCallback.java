/*
 * Single callback that SplashCountdownTimer runs once its countdown finishes.
 */
package unnamed;

interface CountdownCallback {
    void onFinished();
}
