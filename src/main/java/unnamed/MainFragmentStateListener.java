package unnamed;

import vpn.client.activity.MainActivity;

/**
 * Granted, already granted and failed all take the same path: state 3 runs the speed test, any
 * other state opens the booster with that state.
 */
public class MainFragmentStateListener extends PermissionCallback {
    final MainActivity activity;
    final int state;

    public MainFragmentStateListener(MainActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onAlreadyGranted() {
        if (state == 3) {
            MainActivity.runSpeedTestFromActivity(activity);
        } else {
            MainActivity.openWifiBoost(activity, state);
        }
    }

    @Override
    public void onGranted() {
        if (state == 3) {
            MainActivity.runSpeedTestFromActivity(activity);
        } else {
            MainActivity.openWifiBoost(activity, state);
        }
    }

    @Override
    public void onFailed() {
        if (state == 3) {
            MainActivity.runSpeedTestFromActivity(activity);
        } else {
            MainActivity.openWifiBoost(activity, state);
        }
    }
}
