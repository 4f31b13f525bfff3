/*
 * Callback through which VpnServerListAdapter reports a tapped server row together with the
 * selected server name.
 */
package unnamed;

import appstacks.vpn.core.model.VpnServerInfo;

public interface VpnServerItemListener {
    void onItemClick(VpnServerInfo info, String selectedServerName);
}
