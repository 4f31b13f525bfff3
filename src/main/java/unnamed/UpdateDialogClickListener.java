/*
 * Opens the store listing for this app's own package name through AppUtils.openPlayStore, then
 * posts a dismiss that also runs onDialogClosed.
 */
package unnamed;

import android.view.View;

class UpdateDialogClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    UpdateDialogClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        AppUtils.openPlayStore(dialog.getContext(), dialog.getContext().getPackageName());
        dialog.dismiss();
    }
}
