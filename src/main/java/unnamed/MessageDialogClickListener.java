/*
 * On the retry tap, opens system Wi-Fi settings through the dialog's context, then posts a dismiss
 * that also runs onDialogClosed.
 */
package unnamed;

import android.view.View;

class MessageDialogClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    MessageDialogClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        AppUtils.openWifiSettings(dialog.getContext());
        dialog.dismiss();
    }
}
