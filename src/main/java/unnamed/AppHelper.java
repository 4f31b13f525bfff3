/*
 * Small static helpers for opening a store page, composing a feedback email, and reading the app's
 * version name and label. The feedback email fills its localized subject and body from
 * getVersionName, getAppName and build information. Both readers return an empty string instead of
 * throwing when every lookup fails.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public class AppHelper {

    /**
     * Passes the running app's own package name, so this opens this app's listing.
     */
    public static void openStoreListing(Context context) {
        openStorePage(context, context.getPackageName());
    }

    public static void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the activity start even when the context is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        String uriString = "market://details?id=" + packageName;

        Uri uri = Uri.parse(uriString);
        // If no app handles the market scheme, the exception is only printed and nothing else is
        // opened.
        try {
            intent.setData(uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    public static void sendFeedbackEmail(Context context, String email) {
        String packageName = context.getPackageName();
        String appVersion = getVersionName(context);
        String appName = getAppName(context);
        String osVersion = Build.VERSION.RELEASE;
        String deviceModel = Build.BRAND + " - " + Build.MODEL;

        // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme, with the
        // address already filled in.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        // The subject's format arguments are package, version and OS release, in that order. The
        // body's are app name, version, brand-model and OS release, so the string resources must
        // use matching positions.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(ResourceHelper.getStringId(context, "asr_feedback_subject"),
                        packageName, appVersion, osVersion));
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                context.getString(ResourceHelper.getStringId(context, "asr_feedback_content"),
                        appName, appVersion, deviceModel, osVersion));

        context.startActivity(Intent.createChooser(emailIntent,
                ResourceHelper.getString(context, "asr_feedback_title_chooser")));
    }

    public static String getVersionName(Context context) {
        String versionName = "";

        try {
            // Reads VERSION_NAME by reflection from the BuildConfig class under the package name.
            // If that class or field is absent, the PackageManager's version name is used. If both
            // fail, the initial empty value is returned.
            Class<?> buildConfig = Class.forName(context.getPackageName() + ".BuildConfig");
            versionName = (String) buildConfig.getField("VERSION_NAME").get(null);
        } catch (Exception e) {
            e.printStackTrace();

            try {
                PackageInfo pInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return versionName;
    }

    public static String getAppName(Context context) {
        try {
            final PackageManager pm = context.getPackageManager();
            // The visible label comes from the application info fetched for this package. Any
            // failure falls through to an empty name.
            return pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
