/*
 * Forwards every dismissal of the rate dialog, whatever causes it, to the manager's listener as a
 * negative click, if a listener is set.
 */
package unnamed;

import android.content.DialogInterface;

class RateDialogDismissListener implements DialogInterface.OnDismissListener {

    final RateDialogManager manager;

    RateDialogDismissListener(RateDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (manager.listener != null) {
            manager.listener.onNegativeClick();
        }
    }
}
