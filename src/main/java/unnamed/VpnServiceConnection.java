/*
 * Tracks the binding to the VPN service for VpnConnector. It stores the service interface when the
 * service connects and clears it when the service disconnects, so the connector skips stopVPN
 * while unbound.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

class VpnServiceConnection implements ServiceConnection {
    final VpnConnector connector;

    VpnServiceConnection(VpnConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        connector.vpnService = IOpenVPNServiceInternal.Stub.asInterface(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        connector.vpnService = null;
    }
}
