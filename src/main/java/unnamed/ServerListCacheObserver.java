/*
 * Handles server-list bytes read from the cache. It parses them and posts the server list sticky
 * on EventBus, or posts the parse error instead. When the cache yields null it falls back to a
 * network fetch through the fetcher.
 */
package unnamed;

import android.content.Context;

import appstacks.vpn.core.model.ServerListResponse;
import appstacks.vpn.core.model.VpnServerInfo;

import com.google.protobuf.InvalidProtocolBufferException;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class ServerListCacheObserver extends DisposableSingleObserver<byte[]> {
    final VpnServerFetcher fetcher;
    final Context context;

    ServerListCacheObserver(VpnServerFetcher fetcher, Context context) {
        this.fetcher = fetcher;
        this.context = context;
    }

    @Override
    public void onSuccess(byte[] bytes) {
        handleCachedList(bytes);
    }

    public void handleCachedList(byte[] bytes) {

        if (bytes == null) {
            fetcher.fetchServersFromNetwork(context);
            return;
        }

        try {
            ServerListResponse serversResp = ServerListResponse.parseFrom(bytes);

            List<VpnServerInfo> serverInfos = serversResp.getData().getServersList();
            // Sticky, as the cached list can arrive before the screen that asked has registered.
            EventBus.getDefault().postSticky(serverInfos);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            // Posted non-sticky, unlike the list, so only subscribers registered at this moment
            // receive the error.
            EventBus.getDefault().post(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failure to read the cache is posted as it is, with no fallback to the network.
        EventBus.getDefault().post(e);
    }
}
