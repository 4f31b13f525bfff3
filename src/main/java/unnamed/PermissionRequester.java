package unnamed;

import android.app.Activity;

import com.norretor.runtimepermission.model.Permission;

import java.util.List;

/**
 * Runs a permission request: already granted goes straight to the callback; otherwise the landing
 * page explains the missing permissions first when the options ask for it, or the system request
 * (code 1000) is made at once.
 */
public class PermissionRequester {
    private final PermissionOptions options;

    public PermissionRequester(PermissionOptions options) {
        this.options = options;
    }

    public void requestPermissions(Activity activity) {
        List<Permission> missing = PermissionUtils.filterMissing(activity, options.getPermissions());
        if (missing.isEmpty() && PermissionUtils.filterUnmet(activity, options.getFunctions()).isEmpty()) {
            options.getCallback().onAlreadyGranted();
        } else if (options.getLandingConfig() != null) {
            new LandingPageDialog(activity, options).show();
        } else {
            PermissionUtils.requestNormal(activity, missing, true, 1000, options.getCallback());
        }
    }
}
