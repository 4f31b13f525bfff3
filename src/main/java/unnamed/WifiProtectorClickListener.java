/*
 * Click listener that starts WifiProtectorActivity's auto-connect flow by passing the held
 * activity to the static launchAutoConnect.
 */
package unnamed;

import android.view.View;

import vpn.client.activity.WifiProtectorActivity;

public class WifiProtectorClickListener implements View.OnClickListener {
    final WifiProtectorActivity activity;

    public WifiProtectorClickListener(WifiProtectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WifiProtectorActivity.launchAutoConnect(activity);
    }
}
