/*
 * Relays RateView button clicks to the manager's optional listener; a negative click also
 * dismisses the dialog.
 */
package unnamed;

class RateViewListener extends RateListener {

    final RateDialogManager manager;

    RateViewListener(RateDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPositiveClick() {
        if (manager.listener != null) {
            manager.listener.onPositiveClick();
        }
    }

    @Override
    public void onNegativeClick() {
        // The dialog is dismissed before the listener is notified, so the listener sees it already
        // closed.
        manager.dialog.dismiss();
        if (manager.listener != null) {
            manager.listener.onNegativeClick();
        }
    }
}
