package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norretor.runtimepermission.model.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests runtime permissions and hands the outcome to a PermissionCallback.
 */
public class PermissionUtils {

    public static List<Permission> filterMissing(Context context, List<Permission> permissions) {
        List<Permission> missing = new ArrayList<>();
        if (permissions == null) return missing;
        for (Permission p : permissions) {
            if (!isGranted(context, p.getPermission())) missing.add(p);
        }
        return missing;
    }

    public static List<GuideItem> filterUnmet(Context context, List<GuideItem> functions) {
        List<GuideItem> unmet = new ArrayList<>();
        for (GuideItem item : functions) {
            if (!isGranted(context, item.getPermission())) unmet.add(item);
        }
        return unmet;
    }

    public static boolean hasAllGranted(Context context, List<Permission> permissions) {
        return filterMissing(context, permissions).isEmpty();
    }

    /** Hands the missing permissions to the listener; true when there is something to request. */
    public static boolean checkBeforeRequest(Activity activity, List<Permission> permissions,
            PermissionSelectionListener listener) {
        List<Permission> missing = filterMissing(activity, permissions);
        listener.onPermissionsSelected(missing);
        return !missing.isEmpty();
    }

    /** Asks the system for the permissions (only the missing ones when onlyMissing is set). */
    public static void requestNormal(Activity activity, List<Permission> permissions, boolean onlyMissing,
            int requestCode, PermissionCallback callback) {
        List<Permission> asked = onlyMissing ? filterMissing(activity, permissions) : permissions;
        if (asked.isEmpty()) {
            callback.onAlreadyGranted();
            return;
        }
        String[] names = new String[asked.size()];
        for (int i = 0; i < names.length; i++) names[i] = asked.get(i).getPermission();
        ActivityCompat.requestPermissions(activity, names, requestCode);
    }

    /** Reports onGranted when nothing is missing any more; otherwise waits for the user. */
    public static void notifyIfAllGranted(Activity activity, List<Permission> permissions, PermissionCallback callback) {
        if (hasAllGranted(activity, permissions)) {
            callback.onGranted();
        }
    }

    /**
     * All granted reports onGranted. A refusal reports onFailed, unless the system will not ask
     * again: then a dialog offers the app's settings.
     */
    public static void onRequestResult(Activity activity, String[] permissions, int[] grantResults,
            PermissionCallback callback) {
        boolean granted = grantResults.length > 0;
        boolean askAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                askAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (granted) {
            callback.onGranted();
        } else if (askAgain || grantResults.length == 0) {
            callback.onFailed();
        } else {
            new PermissionDialog(activity, callback).show();
        }
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
