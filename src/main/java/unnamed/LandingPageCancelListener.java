/*
 * When the landing dialog is cancelled, reports onAlreadyGranted to the configured callback and
 * then runs the landing config's dismiss action, in that order.
 */
package unnamed;

import android.content.DialogInterface;

class LandingPageCancelListener implements DialogInterface.OnCancelListener {

    final LandingPageDialog owner;

    LandingPageCancelListener(LandingPageDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.permissionConfig.getCallback().onAlreadyGranted();
        owner.permissionConfig.getLandingConfig().getDismissAction().execute();
    }
}
