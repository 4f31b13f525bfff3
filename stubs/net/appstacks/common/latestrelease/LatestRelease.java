// Stand-in for the maker's release-check library (not served here): asks the release service
// (address from the app's API setting) for the newest release of this app and compares it with the
// installed version.
package net.appstacks.common.latestrelease;

import android.content.Context;
import android.content.pm.PackageManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import unnamed.NetworkRequests;

public class LatestRelease {
    private static final LatestRelease INSTANCE = new LatestRelease();
    private Disposable request;

    public static LatestRelease getInstance() {
        return INSTANCE;
    }

    public void check(Context context, LatestReleaseCallback callback) {
        cancel();
        request = NetworkRequests.get(app.utils.APIUtils.getBaseUrl() + "/api/release")
                .addQueryParameter("app", context.getPackageName())
                .build()
                .getStringMaybe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (body.trim().isEmpty()) {
                        callback.onReleaseEmpty();
                        return;
                    }
                    JSONObject json = new JSONObject(body);
                    callback.onReleaseLoaded(new ReleaseInfo(json.getInt("versionCode"), json.optString("versionName")));
                }, callback::onReleaseFailed, callback::onReleaseEmpty);
    }

    /** Drops a check still under way; its callback is not called. */
    public static void cancel() {
        if (INSTANCE.request != null) INSTANCE.request.dispose();
    }

    public static boolean shouldShowUpdate(Context context, ReleaseInfo release) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return release != null && release.getVersionCode() > installed;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
