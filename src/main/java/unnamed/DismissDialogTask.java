/*
 * Dismisses the owner's dialog if one was ever created, then calls onDialogClosed in every case.
 */
package unnamed;

class DismissDialogTask implements Runnable {
    final BaseDialog owner;

    DismissDialogTask(BaseDialog owner) {
        this.owner = owner;
    }

    public void run() {
        if (owner.dialog != null) {
            owner.dialog.dismiss();

        }

        owner.onDialogClosed();
    }
}
