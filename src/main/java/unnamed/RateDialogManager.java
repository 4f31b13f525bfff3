/*
 * Builds an AlertDialog around a RateView and shows it either at once or through a delayed task.
 * Clicks and dismissals are reported to an optional RateListener. The dialog, listener, activity
 * reference and dialogShown flag are package fields shared with RateViewListener,
 * RateDialogDismissListener and DelayedRateDialogTask, which read or set them from their
 * callbacks.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

public class RateDialogManager {

    AlertDialog dialog;
    private RateView rateView;
    RateListener listener;
    private DelayedTaskScheduler delayedTask;

    /**
     * Held weakly, so the manager and its pending delayed task do not keep the activity alive.
     */
    WeakReference<Activity> activityRef;
    boolean dialogShown = false;

    public RateDialogManager(final Activity context, RateView rateView) {

        this.activityRef = new WeakReference<>(context);

        this.rateView = rateView;

        setupRateView();

        this.dialog = new AlertDialog.Builder(context)
                .setView(this.rateView).create();

        this.dialog.setOnDismissListener(new RateDialogDismissListener(this));

        // Schedule the delayed rate dialog
        this.delayedTask = DelayedTaskScheduler.of(new DelayedRateDialogTask(this, context,
                "asr_show_rate", 10, 13));
    }

    public RateDialogManager(Activity context, int style) {
        this(context, new RateView(context, style));
    }

    private void setupRateView() {
        rateView.setHideNegativeButton(false);
        rateView.setRateViewListener(new RateViewListener(this));
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public RateView getRateView() {
        return rateView;
    }

    public boolean showRateDialog() {
        return tryShowRate(true);
    }

    public boolean tryShowRate(boolean afterDelay) {
        if (rateView != null && rateView.isEnableAnimation()) {
            rateView.setEnableAnimation(true);
        }

        if (afterDelay) {
            // Reset before start, so the returned value is true only if the task showed the dialog
            // before start returned.
            dialogShown = false;
            delayedTask.start();
            return dialogShown;
        } else if (!activityRef.get().isFinishing()) {
            dialog.show();
            return true;
        }

        return false;
    }

    public void dismissDialog() {
        // Does nothing unless the dialog is on screen and the activity is not finishing.
        if (dialog != null && dialog.isShowing() && !activityRef.get().isFinishing()) {
            dialog.dismiss();
            if (rateView.isEnableAnimation()) {
                rateView.cancelTimer();
            }
        }
    }


    public void setRateListener(RateListener listener) {
        this.listener = listener;
    }

}
