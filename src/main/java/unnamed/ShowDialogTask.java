/*
 * Runs on the UI thread. It sets a newly built view on the builder, creates the dialog on the
 * first show only, makes its window background transparent and shows it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

class ShowDialogTask implements Runnable {
    final BaseDialog owner;

    ShowDialogTask(BaseDialog owner) {
        this.owner = owner;
    }

    public void run() {
        owner.builder.setView(owner.buildView());

        if (owner.dialog == null) {
            owner.dialog = owner.builder.create();
            owner.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Outside taps never cancel the dialog, but a back press still cancels it when
            // isCancelable returned true.
            owner.dialog.setCanceledOnTouchOutside(false);
        }

        if (owner.dialog.getWindow() != null) {
            owner.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        owner.dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        owner.dialog.show();
    }
}
