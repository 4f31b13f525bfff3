/*
 * Forwards a granted permission result to LandingPageActivity.handleGranted for the activity given
 * at construction, with false as the second argument.
 */
package unnamed;

import com.norretor.runtimepermission.landingpage.LandingPageActivity;

/**
 * Only onGranted is overridden; other callbacks keep PermissionCallback's behaviour.
 */
public class LandingPageGrantedCallback extends PermissionCallback {

    final LandingPageActivity activity;

    public LandingPageGrantedCallback(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        LandingPageActivity.handleGranted(activity, false);
    }
}
