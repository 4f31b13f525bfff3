/*
 * Shows the guide's inflated view in a new toast, run on the main looper after GuideToast's delay.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

class ShowGuideToastRunnable implements Runnable {

    final GuideToast guideToast;

    ShowGuideToastRunnable(GuideToast guideToast) {
        this.guideToast = guideToast;
    }

    @Override
    public void run() {
        Toast toast = new Toast(guideToast.contextRef.get());
        // FILL gravity stretches the toast over the whole screen, and LENGTH_LONG keeps it up for
        // the longer standard time.
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(guideToast.guideView);
        toast.show();
    }
}
