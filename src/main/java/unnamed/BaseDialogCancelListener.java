/*
 * Routes a cancel of the dialog, such as a back press, to the owner's onDialogClosed.
 */
package unnamed;

import android.content.DialogInterface;

class BaseDialogCancelListener implements DialogInterface.OnCancelListener {
    final BaseDialog owner;

    BaseDialogCancelListener(BaseDialog owner) {
        this.owner = owner;
    }

    public void onCancel(DialogInterface dialog) {
        owner.onDialogClosed();
    }
}
