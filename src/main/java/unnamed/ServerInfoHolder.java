/*
 * Wraps one VpnServerInfo in a package-private field set at construction.
 */
package unnamed;

import appstacks.vpn.core.model.VpnServerInfo;

public class ServerInfoHolder {
    VpnServerInfo serverInfo;

    public ServerInfoHolder(VpnServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }
}
