package unnamed;

import android.content.Intent;
import android.view.View;

import com.norretor.runtimepermission.model.PermissionType;

import java.util.List;

/**
 * The landing dialog's enable button: closes the dialog, then requests the missing permissions,
 * or opens the settings screen of the first unmet function with the guide over it.
 */
class EnableButtonClickListener implements View.OnClickListener {
    final LandingPageDialog owner;

    EnableButtonClickListener(LandingPageDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        PermissionOptions options = owner.permissionConfig;
        if (options.getPermissionType() == PermissionType.NORMAL) {
            PermissionUtils.requestNormal(owner.activity, options.getPermissions(), true, 1000, options.getCallback());
            return;
        }
        List<GuideItem> unmet = PermissionUtils.filterUnmet(owner.activity, options.getFunctions());
        if (unmet.isEmpty()) {
            new ReportAlreadyGrantedAction(options.getCallback()).execute();
        } else {
            SettingsLauncher.launchSettings(owner.activity, new GuideConfigBuilder().build(),
                    new Intent(unmet.get(0).getSettingsAction()));
        }
    }
}
