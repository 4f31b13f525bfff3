package unnamed;

import android.content.Context;

public class CacheInitializer {

    public static void initialize(Context context, enb client) {
        // a client without a cache gets a 10 MiB one
        if (client != null && client.h() == null) {
            client = client.A().a(DiskCacheFactory
                    .create(context.getApplicationContext(), 10 * 1024 * 1024, "cache_an"))
                    .a();
        }
        HttpClientHolder.setClient(client);
        RequestQueue.initialize();
        NetworkingSupport.initialize();
    }

    public static void removeFromCache(Object urlTag) {
        RequestQueue.getInstance().remove(urlTag, true);
    }

}
