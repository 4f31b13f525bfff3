package unnamed;

import android.view.View;

class RateDialogClickListener implements View.OnClickListener {
    final RateDialog dialog;

    RateDialogClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Uses this app's own package name as the store target.
        AppUtils.openPlayStore(dialog.getContext(), dialog.getContext().getPackageName());
        dialog.dismiss();
    }
}
