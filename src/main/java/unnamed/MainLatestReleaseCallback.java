/*
 * Receives the result of the release check started by MainLatestReleaseTask. When the release
 * should be offered and MainActivity is still alive and not finishing, it shows the update dialog.
 * The dialog is created and stored on the activity the first time and reused on later results.
 * Empty and failed results are ignored.
 */
package unnamed;

import net.appstacks.common.latestrelease.LatestRelease;
import net.appstacks.common.latestrelease.LatestReleaseCallback;
import net.appstacks.common.latestrelease.ReleaseInfo;

import vpn.client.activity.MainActivity;

class MainLatestReleaseCallback implements LatestReleaseCallback {
    final MainLatestReleaseTask owner;

    MainLatestReleaseCallback(MainLatestReleaseTask owner) {
        this.owner = owner;
    }

    @Override
    public void onReleaseLoaded(ReleaseInfo release) {
        // A destroyed activity cannot host a dialog, so the result is dropped.
        if (MainActivity.isDestroyed(owner.activity)) return;
        if (LatestRelease.shouldShowUpdate(owner.activity, release) && !owner.activity.isFinishing()) {
            if (MainActivity.getUpdateDialog(owner.activity) == null) {
                MainActivity.setUpdateDialog(owner.activity, new UpdateDialog(owner.activity));
                MainActivity.getUpdateDialog(owner.activity).show();
            } else {
                // When the stored dialog is already visible, show() is skipped, so it is never
                // shown twice.
                if(MainActivity.getUpdateDialog(owner.activity).isDialogShowing()) return;
                MainActivity.getUpdateDialog(owner.activity).show();
            }
        }
    }

    @Override
    public void onReleaseEmpty() {
    }

    @Override
    public void onReleaseFailed(Throwable error) {
    }
}
