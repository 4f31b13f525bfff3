/*
 * Callback that receives a list of selected permissions; LandingPagePermissionListener implements
 * it.
 */
package unnamed;

import com.norretor.runtimepermission.model.Permission;

import java.util.List;

public interface PermissionSelectionListener {

    void onPermissionsSelected(List<Permission> selectedPermissions);

}
