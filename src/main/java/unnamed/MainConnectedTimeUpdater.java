/*
 * Runnable that writes the VPN manager's elapsed-time text into MainActivity and then reposts
 * itself on the activity's handler.
 */
package unnamed;

import vpn.client.activity.MainActivity;

public class MainConnectedTimeUpdater implements Runnable {
    final MainActivity activity;

    public MainConnectedTimeUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.setConnectedTime(activity, MainActivity.getVpnManager(activity).getElapsedTimeText());
        // Reposting every 1000 ms keeps the clock ticking until this runnable is removed from the
        // handler.
        MainActivity.getHandler(activity).postDelayed(this, 1000);
    }
}
