/*
 * Static helpers used by the app's screens. They check network status, open the store page or
 * Wi-Fi settings, share text to a chosen app or a chooser, compute small numbers, and start ad
 * flows whose finish callback opens a follow-up screen. The network helpers return null or false
 * instead of throwing when the context, the service or an active network is missing. The store and
 * share helpers check the target package through PackageManager and fall back to a web URL or a
 * toast. The ad helpers configure the shared AdFlowManager instance, and its finish listener picks
 * the next activity and finishes the ad activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;


import java.util.Random;

import vpn.client.activity.WifiBoosterResultActivity;
import vpn.client.activity.WifiProtectorActivity;

public class AppUtils {

    /**
     * Returns null for a null context, for a missing connectivity service, or when no network is
     * active, so callers must null-check the result.
     */
    public static NetworkInfo getActiveNetworkInfo(Context ctx) {
        if (ctx == null)
            return null;

        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMgr == null)
            return null;

        return connMgr.getActiveNetworkInfo();
    }

    /**
     * Any null from getActiveNetworkInfo reads as disconnected, including a null context.
     */
    public static boolean isNetworkConnected(Context ctx) {
        NetworkInfo ni = getActiveNetworkInfo(ctx);
        return ni != null && ni.isConnected();
    }


    public static void openPlayStore(final Context ctx, String pckName) {
        if (TextUtils.isEmpty(pckName)) {
            return;
        }

        // NEW_TASK lets a context that is not an Activity start the store page.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Play Store
        if (isPackageInstalled("com.android.vending", ctx)) {
            // setClassName makes the intent explicit, so the market URI goes straight to that
            // handler activity and no chooser is shown.
            intent.setClassName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
            intent.setData(Uri.parse("market://details?id=" + pckName));
        }
        // Google Market (Old)
        else if (isPackageInstalled("com.google.market", ctx)) {
            intent.setClassName("com.google.market", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
            intent.setData(Uri.parse("market://details?id=" + pckName));
        }
        // Market fallback
        else {
            // Neither store package is installed, so the implicit https view intent goes to
            // whatever app handles web links.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pckName));
        }
        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            // If the first launch fails for any reason, such as a missing pinned component, the
            // method retries with a fresh intent that carries only the web URL. An exception from
            // this second launch is not caught and reaches the caller.
            intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pckName));
            ctx.startActivity(intent);
            e.printStackTrace();
        }
    }

    /**
     * GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their data. A
     * NameNotFoundException maps to false.
     */
    public static boolean isPackageInstalled(String pckName, Context ctx) {
        try {
            PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(pckName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (pkgInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    public static void shareToFacebook(Context context, String extraText) {
        String pkg = "com.facebook.katana";
        // The string resource becomes the toast text that shareToApp shows when the target package
        // has no launch intent.
        String hint = context.getString(2131886563);
        shareToApp(context, pkg, extraText, hint);
    }

    public static void shareToTwitter(Context context, String extraText) {
        String pkg = "com.twitter.android";
        String hint = context.getString(2131886565);
        shareToApp(context, pkg, extraText, hint);
    }

    public static void shareToWeChat(Context context, String extraText) {
        String pkg = "com.tencent.mm";
        String hint = context.getString(2131886566);
        shareToApp(context, pkg, extraText, hint);
    }

    /**
     * The launch intent is used only as an installed check. The share itself is an ACTION_SEND
     * pinned to pkgName with setPackage, so no chooser appears. If that package has no activity
     * accepting text/plain, startActivity throws, and the catch only prints the trace.
     */
    private static void shareToApp(Context context, String pkgName, String extraText, String notFoundText) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            if (launchIntent != null) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage(pkgName);
                sendIntent.putExtra(Intent.EXTRA_TEXT, extraText);
                context.startActivity(sendIntent);
            } else {
                Toast.makeText(context, notFoundText, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareText(Context ctx, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setType("text/plain");
        // The chooser title is a string resource. The send intent carries no NEW_TASK flag here.
        ctx.startActivity(Intent.createChooser(shareIntent, ctx.getResources().getText(2131886564)));
    }

    /**
     * The result lies in [min, max). For example, randomInt(3, 7) calls nextInt(4), which gives 0
     * to 3, so the result is 3 to 6. max must be greater than min, because nextInt throws
     * IllegalArgumentException for a bound of zero or less.
     */
    public static int randomInt(int min, int max) {
        return min + new Random().nextInt(max - min);
    }

    /**
     * Returns the screen's density scale.
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static void openWifiSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // If no activity handles the Wi-Fi settings action, the exception is printed and
            // nothing else happens.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showNativeAd(Context context) {
        // A context whose application context is null starts no ad flow.
        if (context.getApplicationContext() == null) {
            return;
        }
        try {
            // Request code 3 tags this flow, and the native ad request gets a NativeAdViewListener
            // bound to this context. On finish, the result screen opens whatever the displayed and
            // clicked flags are.
            AdFlowManager.getInstance().setRequestCode(3)
                    .setShowAd(true)
                    .setAdRequest(new AdRequestBuilder()
                            .setListener(new NativeAdViewListener(context))
                            .setNativeAdBuilder(null))
                    .setOnFinishListener((activity, displayed, clicked) -> {
                        openWifiBoosterResult(activity, displayed, clicked);
                    })
                    .start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the result screen with speed_test set to true, then finishes the activity handed back
     * by the ad flow so it leaves the back stack.
     */
    private static void openWifiBoosterResult(Activity activity, boolean displayed, boolean clicked) {
        Intent intent = new Intent(activity, WifiBoosterResultActivity.class);
        intent.putExtra("speed_test", true);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void showAd(Context context, int requestId) {
        if (context.getApplicationContext() == null) {
            return;
        }
        try {
            // Unlike showNativeAd, this attaches no ad request. requestId also serves as the key
            // that openFeature uses to choose the next screen.
            AdFlowManager.getInstance().setRequestCode(requestId)
                    .setShowAd(true)
                    .setOnFinishListener((activity, displayed, clicked) -> {
                        onAdClosed(context, requestId, activity, displayed, clicked);
                    })
                    .start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The feature screen is started from the original context before the ad activity is finished.
     * The displayed and clicked flags are not consulted.
     */
    private static void onAdClosed(Context context, int requestId, Activity activity, boolean displayed, boolean clicked) {
        openFeature(context, requestId);
        activity.finish();
    }

    private static void openFeature(Context context, int requestId) {
        // 1 opens WifiProtectorActivity and 2 opens WifiBoosterResultActivity. Any other id opens
        // nothing, so onAdClosed only finishes the ad activity.
        switch (requestId) {
            case 1: {
                context.startActivity(new Intent(context, WifiProtectorActivity.class));
                break;
            }
            case 2: {
                context.startActivity(new Intent(context, WifiBoosterResultActivity.class));
                break;
            }
        }
    }

}
