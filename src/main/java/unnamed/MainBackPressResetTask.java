/*
 * Runnable that clears MainActivity's back-pressed-once flag, so the next back press is treated as
 * the first one again.
 */
package unnamed;

import vpn.client.activity.MainActivity;

public class MainBackPressResetTask implements Runnable {
    final MainActivity activity;

    public MainBackPressResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.setBackPressedOnce(activity, false);
    }
}
