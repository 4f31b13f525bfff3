package unnamed;

import com.norretor.runtimepermission.landingpage.LandingPageActivity;

/**
 * Only onGranted is overridden; other callbacks keep PermissionCallback's behaviour.
 */
public class LandingPageRequestCallback extends PermissionCallback {

    final LandingPageActivity activity;

    public LandingPageRequestCallback(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        LandingPageActivity.handleGranted(activity, false);
    }
}
