/*
 * Runs on the main looper and shows the guide layout in a new long-duration Toast filling the
 * screen; the SpecialSettingToast only supplies its inflated view.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

class ToastShowRunnable implements Runnable {

    final SpecialSettingToast toast;
    final Context context;

    ToastShowRunnable(SpecialSettingToast toast, Context context) {
        this.toast = toast;
        this.context = context;
    }

    @Override
    public void run() {
        Toast view = new Toast(context);
        view.setGravity(Gravity.FILL, 0, 0);
        view.setDuration(Toast.LENGTH_LONG);
        view.setView(toast.view);
        view.show();
    }
}
