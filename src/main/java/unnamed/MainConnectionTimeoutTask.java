/*
 * Runnable for a connection attempt that ran too long. It clears MainActivity's connecting flag,
 * re-enables the connect button and stops the connecting animation. It then disconnects the VPN
 * and shows a timeout toast.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import vpn.client.activity.MainActivity;

import vpn.client.R;

public class MainConnectionTimeoutTask implements Runnable {
    final MainActivity activity;

    public MainConnectionTimeoutTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("==MainActivity", "run: connection timeout!");
        MainActivity.setConnecting(activity, false);
        activity.connectButton.setEnabled(true);
        MainActivity.stopConnectingAnimationOf(activity);
        // Disconnecting tears down the unfinished attempt, so the re-enabled button starts from a
        // disconnected state.
        MainActivity.getVpnManager(activity).disconnect(activity);
        Toast.makeText(activity, activity.getString(R.string.connect_timeout), Toast.LENGTH_SHORT).show();
    }
}
