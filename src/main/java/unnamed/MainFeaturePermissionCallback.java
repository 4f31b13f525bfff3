package unnamed;

import vpn.client.activity.MainActivity;

/**
 * Granted, already granted and failed all take the same path: the speed-test request code runs the
 * speed test, any other request code opens that feature.
 */
public class MainFeaturePermissionCallback extends PermissionCallback {
    final MainActivity activity;
    final int requestCode;

    public MainFeaturePermissionCallback(MainActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onAlreadyGranted() {
        if (requestCode == MainActivity.REQUEST_SPEED_TEST) {
            MainActivity.runSpeedTestFromActivity(activity);
        } else {
            MainActivity.openFeature(activity, requestCode);
        }
    }

    @Override
    public void onGranted() {
        if (requestCode == MainActivity.REQUEST_SPEED_TEST) {
            MainActivity.runSpeedTestFromActivity(activity);
        } else {
            MainActivity.openFeature(activity, requestCode);
        }
    }

    @Override
    public void onFailed() {
        if (requestCode == MainActivity.REQUEST_SPEED_TEST) {
            MainActivity.runSpeedTestFromActivity(activity);
        } else {
            MainActivity.openFeature(activity, requestCode);
        }
    }
}
