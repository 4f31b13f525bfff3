/*
 * Reads the server list from the cache's preferences anew each time a Single subscribes.
 */
package unnamed;

import android.util.Base64;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Emits the cached server-list bytes, decoded from the Base64 that ServerListCache stored.
 */
class ServerCacheSource implements SingleOnSubscribe<byte[]> {
    final ServerListCache cache;

    ServerCacheSource(ServerListCache cache) {
        this.cache = cache;
    }

    @Override
    public void subscribe(SingleEmitter<byte[]> emitter) {
        String stored = cache.prefs.getString("server_list", null);
        // A missing key ends in onError, not an empty array, so subscribers must handle that
        // error.
        if (stored == null) {
            emitter.onError(new IllegalStateException("No cached server list"));
            return;
        }
        emitter.onSuccess(Base64.decode(stored, Base64.NO_WRAP));
    }
}
