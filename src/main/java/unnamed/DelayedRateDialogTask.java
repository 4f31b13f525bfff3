/*
 * Delayed task that shows a RateDialogManager's dialog once its delay elapses, then records that
 * it was shown and stops itself.
 */
package unnamed;

import android.content.Context;

class DelayedRateDialogTask extends DelayedTask {

    final RateDialogManager manager;

    DelayedRateDialogTask(RateDialogManager manager, Context context, String key,
            Integer delaySeconds, Integer randomSeconds) {
        super(context, key, delaySeconds, randomSeconds);
        this.manager = manager;
    }

    @Override
    protected void onDelayElapsed() {
        // Skips showing when the activity held by the manager is finishing, so no dialog is put on
        // a closing window.
        if (manager.activityRef.get().isFinishing()) {
            return;
        }


        // show dialog
        manager.dialog.show();
        // tryShowRate reads this flag after starting the task.
        manager.dialogShown = true;

        // stop the timer
        stop();
    }
}
