/*
 * Wraps one AlertDialog built at construction: the positive button opens settings, then dismisses
 * this dialog, while the negative button or a cancel reports onFailed to the callback.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.norretor.runtimepermission.R;

/**
 * Told after a permission was refused for good: opens the app's settings, or reports the failure.
 */
public class PermissionDialog {
    private final AlertDialog dialog;

    public PermissionDialog(Activity activity, PermissionCallback callback) {
        // Passing this lets the action dismiss the dialog; it runs only on click, once dialog is
        // assigned.
        ActivityAction openSettings = new OpenSettingsAction(activity, this);
        Action fail = new ReportFailedAction(callback);
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.rtp_settings_message)
                .setPositiveButton(R.string.rtp_settings_open, (d, which) -> openSettings.execute())
                .setNegativeButton(android.R.string.cancel, (d, which) -> fail.execute())
                .setOnCancelListener(d -> fail.execute())
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
