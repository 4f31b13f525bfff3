/*
 * Task that starts the latest-release check for MainActivity and hands the outcome to
 * MainLatestReleaseCallback, which keeps a reference back to this task for the activity.
 */
package unnamed;

import android.content.Context;

import net.appstacks.common.latestrelease.LatestRelease;

import vpn.client.activity.MainActivity;

public class MainLatestReleaseTask extends AppTask {
    final MainActivity activity;

    public MainLatestReleaseTask(MainActivity activity, Context context, String key, int delaySeconds) {
        super(context, key, delaySeconds);
        this.activity = activity;
    }

    @Override
    protected void execute() {
        LatestRelease.getInstance().check(activity, new MainLatestReleaseCallback(this));
        // complete() is called straight after the check starts, without waiting for its callback.
        complete();
    }
}
