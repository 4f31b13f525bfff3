/*
 * Handles the Base64 server-detail reply requested by VpnConnector.connect. On status 200 it
 * stores the returned server info on the connector and starts the VPN connection with it. The
 * subscription is handed to the connector's disposable, so destroy can cancel a pending request.
 * Failures that reach onError are only printed, so no state change is posted for them.
 */
package unnamed;

import android.app.Activity;
import android.util.Base64;

import appstacks.vpn.core.R;
import appstacks.vpn.core.model.ServerDetailResponse;
import appstacks.vpn.core.model.VpnServerInfo;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

class ServerDetailObserver implements MaybeObserver<String> {
    final VpnConnector connector;
    final Activity activity;

    ServerDetailObserver(VpnConnector connector, Activity activity) {
        this.connector = connector;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        handleResponse(s);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored on the connector, replacing any earlier subscription; VpnConnector.destroy
        // disposes it.
        connector.disposable = d;
    }

    public void handleResponse(String data) {
        try {
            // Decode and parse failures, and the 10001 exception, all end in the catch below, which
            // reports the attempt as not running. Statuses 10002 and 10003 are just logged, and
            // unknown statuses do nothing.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            ServerDetailResponse resp = ServerDetailResponse.parseFrom(bytes);

            // A null parse result ends quietly, without the NOPROCESS state that the catch below
            // would report.
            if (resp == null) {
                return;
            }

            int status = resp.getStatus();

            switch (status) {
                case 200:
                    final VpnServerInfo info = resp.getData();
                    VpnUtils.logInfo("get vpn info: " + info.getCountryName() + " success");
                    // Replaces the server that connect stored with the one in the reply, so
                    // getServerInfo returns the full record, including the config text that
                    // connectVpn parses.
                    connector.serverInfo = info;
                    connector.connectVpn(activity, info);

                    break;
                case 10002:
                    VpnUtils.logInfo("Request timeout!");
                    break;
                case 10003:
                    VpnUtils.logInfo("Something happens to the server!");
                    break;
                case 10001:
                    VpnUtils.logInfo("You made unauthen request!");
                    throw new RuntimeException("You made unauthen request!");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // Publishes NOPROCESS at not-connected level, which VpnConnector.updateState turns
            // into a VpnStateEvent with code 0.
            VpnStatus.updateStateString("NOPROCESS", "", R.string.ovpn_state_noprocess, ConnectionStatus.LEVEL_NOTCONNECTED);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        VpnUtils.logInfo("get Server onComplete();");
    }
}
