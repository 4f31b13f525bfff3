package unnamed;

import android.content.Context;

import vpn.client.activity.MainActivity;

public class MainCheckConnectionTask extends DelayedAppTask {
    final MainActivity activity;

    public MainCheckConnectionTask(MainActivity activity, Context context, String endpoint, Integer intervalMs, Integer maxIntervalMs) {
        super(context, endpoint, intervalMs, maxIntervalMs);
        this.activity = activity;
    }

    @Override
    protected void execute() {
        // Only sets the pending-permission flag, then marks the task complete.
        MainActivity.setPermissionPending(activity, true);
        complete();
    }
}
