/*
 * Broadcast receiver owned by MainActivity that reacts to network changes by posting a
 * NetworkStateEvent with the new connected state on the default event bus. When the network is
 * lost, it disconnects an active VPN session and shows the no-network dialog. When the network is
 * back, it hides that dialog.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import vpn.client.activity.MainActivity;

public class MainNetworkStateReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public MainNetworkStateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast delivered on registration reports the current state rather than a
        // change, so it is skipped.
        if (isInitialStickyBroadcast()) return;
        if (!AppUtils.isNetworkConnected(activity)) {
            EventBus.getDefault().post(new NetworkStateEvent().setConnected(false));
            // The disconnect happens only while a VPN session is up. The connect button is
            // re-enabled so the user can try again later.
            if (VpnConnector.isConnected()) {
                activity.connectButton.setEnabled(true);
                MainActivity.getVpnManager(activity).disconnect(activity);
            }
            // The dialog is not shown when it is already visible or when the activity is
            // finishing.
            if (!MainActivity.getNetworkDialog(activity).isDialogShowing() && !activity.isFinishing()) {
                MainActivity.getNetworkDialog(activity).show();
            }
            if (AppUtils.isNetworkConnected(activity)) {
                if (MainActivity.getLostConnectionDialog(activity).isDialogShowing()) return;
                MainActivity.getLostConnectionDialog(activity).dismiss();
            }
        } else {
            EventBus.getDefault().post(new NetworkStateEvent().setConnected(true));
            // Dismissing only a visible dialog leaves an already hidden one untouched.
            if (MainActivity.getNetworkDialog(activity).isDialogShowing()) {
                MainActivity.getNetworkDialog(activity).dismiss();
            }
        }
    }
}
