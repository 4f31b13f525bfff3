/*
 * Permission callback for the landing page activity that handles a fresh grant and an existing
 * grant alike, calling LandingPageActivity.handleGranted with false in both cases.
 */
package unnamed;

import com.norretor.runtimepermission.landingpage.LandingPageActivity;

public class LandingPageResultCallback extends PermissionCallback {

    final LandingPageActivity activity;

    public LandingPageResultCallback(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        LandingPageActivity.handleGranted(activity, false);
    }

    @Override
    public void onAlreadyGranted() {
        LandingPageActivity.handleGranted(activity, false);
    }
}
