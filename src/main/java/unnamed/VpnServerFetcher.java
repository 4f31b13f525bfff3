/*
 * Loads the VPN server list from the preference cache while it is unexpired, and from the network
 * otherwise. Results reach subscribers through ServerListCacheObserver or ServerListObserver,
 * which post them on EventBus instead of returning them. One disposable field holds the latest
 * cache read or network request, so cancel can stop it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.androidnetworking.common.Priority;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;

public class VpnServerFetcher {
    Disposable disposable;
    private final String tag = "VPNServerFetcher";
    ServerListCache cache;

    public VpnServerFetcher() {
    }

    public void fetchServers(Context context) {
        // The cache is built on first use with the first context given, and reused afterwards.
        if (cache == null) {
            cache = new ServerListCache(context);
        }

        if (!cache.isExpired()) {
            // lấy danh sách từ cache lưu lại
            loadFromCache(context, cache);
            return;
        }

        // lấy danh sách server từ server
        fetchServersFromNetwork(context);
    }

    final void fetchServersFromNetwork(Context context) {
        Log.i(tag, "getServerListFromServer: ");

        byte[] data = VpnUtils.getSignature();
        String url = "";

        try {
            // The list URL comes from a static getServerLink method found by name; on any
            // reflection failure the exception is printed and url stays empty.
            Class<?> clazz = Class.forName("app.utils.APIUtils");
            Method method = clazz.getDeclaredMethod("getServerLink");
            url = (String) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkRequests.post(url)
                .addBodyParameter("appId", context.getPackageName())
                .addByteBody(data)
                .addHeader("X-TIME", System.currentTimeMillis() + "")
                .setPriority(Priority.MEDIUM)
                .build()
                .getStringMaybe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerListObserver(this));
    }


    private void loadFromCache(Context context, ServerListCache cache) {
        Log.i(tag, "getServerListFromCache: ");

        // subscribeWith returns the observer, which is itself a Disposable, so cancel can end the
        // cache read. No observeOn is set, so the observer runs on the computation thread.
        disposable = cache.getServerList()
                // Run on a background thread
                .subscribeOn(Schedulers.computation())
                .subscribeWith(new ServerListCacheObserver(this, context));
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
