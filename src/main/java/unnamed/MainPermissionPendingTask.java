/*
 * A DelayedAppTask that, when run, marks the given MainActivity as having a permission request
 * pending.
 */
package unnamed;

import android.content.Context;

import vpn.client.activity.MainActivity;

public class MainPermissionPendingTask extends DelayedAppTask {
    final MainActivity activity;

    public MainPermissionPendingTask(MainActivity activity, Context context, String key, Integer delaySeconds, Integer randomSeconds) {
        // Context, key and both timing values go unchanged to DelayedAppTask.
        super(context, key, delaySeconds, randomSeconds);
        this.activity = activity;
    }

    @Override
    protected void execute() {
        // Only sets the pending-permission flag, then marks the task complete.
        MainActivity.setPermissionPending(activity, true);
        complete();
    }
}
