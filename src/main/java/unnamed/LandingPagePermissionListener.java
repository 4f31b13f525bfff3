/*
 * Forwards a permission selection to the static LandingPageActivity.handlePermissionsSelected,
 * passing the activity given at construction along with the selected list.
 */
package unnamed;

import com.norretor.runtimepermission.landingpage.LandingPageActivity;
import com.norretor.runtimepermission.model.Permission;

import java.util.List;

public class LandingPagePermissionListener implements PermissionSelectionListener {

    final LandingPageActivity activity;

    public LandingPagePermissionListener(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsSelected(List<Permission> permissions) {
        LandingPageActivity.handlePermissionsSelected(activity, permissions);
    }
}
