/*
 * Broadcast receiver that shows an alert built from the VPN-stop title and message strings, but
 * only while MainActivity is not finishing. The alert has a single button, whose
 * MainStopDialogClickListener just dismisses it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import vpn.client.activity.MainActivity;

import vpn.client.R;

public class MainRebootReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public MainRebootReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle(R.string.vpn_stop_want).setMessage(R.string.vpn_stop).setPositiveButton(R.string.close_btn_txt, new MainStopDialogClickListener(this)).create().show();
        }
    }
}
