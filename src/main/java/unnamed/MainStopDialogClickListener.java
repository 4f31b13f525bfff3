/*
 * Button listener for MainRebootReceiver's alert. A click only dismisses the dialog, and the
 * stored receiver is never read.
 */
package unnamed;

import android.content.DialogInterface;

class MainStopDialogClickListener implements DialogInterface.OnClickListener {
    final MainRebootReceiver receiver;

    MainStopDialogClickListener(MainRebootReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
