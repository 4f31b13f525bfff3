/*
 * Action that opens the app's settings screen through PermissionUtils and then dismisses the
 * PermissionDialog it was given, in that order.
 */
package unnamed;

import android.app.Activity;

final class OpenSettingsAction implements ActivityAction {

    final PermissionDialog controller;
    final Activity activity;

    OpenSettingsAction(Activity activity, PermissionDialog controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public void execute() {
        PermissionUtils.openAppSettings(activity);
        controller.dismiss();
    }
}
