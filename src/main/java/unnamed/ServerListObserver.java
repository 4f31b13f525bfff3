/*
 * Handles the Base64 server-list reply fetched by VpnServerFetcher.fetchServersFromNetwork. A
 * status-200 reply with at least one server is saved to the cache, which restarts its expiry, and
 * the list is posted on EventBus. Statuses 10001 to 10003, an empty list, and decode or parse
 * failures each end in a posted Throwable, while any other status posts nothing. The subscription
 * is stored on the fetcher so cancel can stop a pending request.
 */
package unnamed;

import android.util.Base64;

import appstacks.vpn.core.model.ServerListResponse;
import appstacks.vpn.core.model.VpnServerInfo;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class ServerListObserver implements MaybeObserver<String> {
    final VpnServerFetcher fetcher;

    ServerListObserver(VpnServerFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onSuccess(String s) {
        handleServerList(s);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Replaces fetcher.disposable, which may still hold an earlier cache read, so cancel then
        // stops this request.
        fetcher.disposable = d;
    }

    public void handleServerList(String data) {
        List<VpnServerInfo> infoList = null;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            ServerListResponse resp = ServerListResponse.parseFrom(bytes);

            if (resp == null) {
                final String err = "Something happens to the server!";
                VpnUtils.logInfo(err);
                EventBus.getDefault().post(new NullPointerException("ListServerResp is null. " + err));
                return;
            }

            VpnUtils.logInfo("Status: " + resp.getStatus());
            int status = resp.getStatus();

            switch (status) {
                case 200:
                    infoList = resp.getData().getServersList();
                    if (infoList == null || infoList.isEmpty()) {
                        EventBus.getDefault().post(new Throwable("Not found any servers."));
                        break;
                    }

                    // Saves the decoded bytes, which saveServerList encodes again for storage, so
                    // the cache path can later parse them with the same ServerListResponse parser.
                    fetcher.cache.saveServerList(bytes);
                    // Posted non-sticky, unlike the cached list, so a screen must already be
                    // registered when the reply arrives to receive it.
                    EventBus.getDefault().post(infoList);
                    break;
                case 10002:
                    VpnUtils.logInfo("Request timeout!");
                    EventBus.getDefault().post(new Throwable("Request timeout!"));
                    break;
                case 10003:
                    VpnUtils.logInfo("Something happens to the server!");
                    EventBus.getDefault().post(new Throwable("Something happens to the server!"));
                    break;
                case 10001:
                    VpnUtils.logInfo("You made unauthen request!");
                    // Thrown so that the catch below posts it as an error, the same way as a
                    // decode failure.
                    throw new RuntimeException("You made unauthen request!");
            }
        } catch (Exception ex) {
            VpnUtils.logInfo("We face an issue in main server 2");
            EventBus.getDefault().post(ex);
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        VpnUtils.logInfo("We face an issue in main server 2. " + e.getMessage());
        // Request failures are posted as the throwable itself, matching what the catch does for
        // parse failures.
        EventBus.getDefault().post(e);
    }

    @Override
    public void onComplete() {
        VpnUtils.logInfo("onComplete();");
    }
}
