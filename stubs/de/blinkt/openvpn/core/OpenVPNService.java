// Stand-in for the OpenVPN engine's service (the engine is a device part, not rebuilt here): no
// tunnel is made; it reports the states a connection passes through to VpnStatus, CONNECTED last,
// and NOPROCESS when stopped.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;

import appstacks.vpn.core.R;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    public static final String EXTRA_PROFILE_UUID = "de.blinkt.openvpn.profileUUID";

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return OpenVPNService.this.stopVPN();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = intent == null ? null
                : ProfileManager.get(this, intent.getStringExtra(EXTRA_PROFILE_UUID));
        if (profile == null) {
            VpnStatus.updateStateString("NOPROCESS", "No profile to start", R.string.ovpn_state_noprocess,
                    ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // With no tunnel made, this stub reports every state up to CONNECTED at once, whereas the
        // real service reports them as its OpenVPN process advances.
        VpnStatus.updateStateString("WAIT", profile.mServerName, R.string.ovpn_state_wait,
                ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        VpnStatus.updateStateString("AUTH", profile.mServerName, R.string.ovpn_state_auth,
                ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
        VpnStatus.updateStateString("GET_CONFIG", profile.mServerName, R.string.ovpn_state_get_config,
                ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
        VpnStatus.updateStateString("CONNECTED", profile.mServerName, R.string.ovpn_state_connected,
                ConnectionStatus.LEVEL_CONNECTED);
        VpnStatus.setConnectedVPN(profile.getUUIDString());
        return START_STICKY;
    }

    boolean stopVPN() {
        VpnStatus.updateStateString("NOPROCESS", "", R.string.ovpn_state_noprocess, ConnectionStatus.LEVEL_NOTCONNECTED);
        stopSelf();
        return true;
    }
}
