/*
 * Base for AlertDialog dialogs. Subclasses supply the view, the cancelability and a close hook.
 * show and dismiss post ShowDialogTask and DismissDialogTask to the UI thread, and those tasks
 * share the builder and the lazily created dialog through package-private fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public abstract class BaseDialog {

    private Context context;
    AlertDialog.Builder builder;
    AlertDialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        // isCancelable runs inside this constructor, before the subclass constructor body, so
        // overrides must not read subclass fields.
        builder.setCancelable(isCancelable());
        builder.setOnCancelListener(new BaseDialogCancelListener(this));
    }

    protected abstract View buildView();

    protected abstract boolean isCancelable();

    public abstract void onDialogClosed();

    /**
     * The context must be an Activity, because any other context makes this cast throw
     * ClassCastException.
     */
    public void show() {
        ((Activity) getContext()).runOnUiThread(new ShowDialogTask(this));
    }

    public void dismiss() {
        ((Activity) getContext()).runOnUiThread(new DismissDialogTask(this));
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public Context getContext() {
        return context;
    }


}
