package vpn.client.event;

import appstacks.vpn.core.model.VpnServerInfo;

import java.io.Serializable;

/**
 * Serialization succeeds only if VpnServerInfo is serializable too. countryCode and selectedServerName
 * are fixed at construction; only vpnServerInfo has a setter.
 */
public class SelectLocationEvent implements Serializable {
    private VpnServerInfo vpnServerInfo;

    private String countryCode;

    private boolean autoConnect;

    private final String selectedServerName;

    public VpnServerInfo getVpnServerInfo() {
        return vpnServerInfo;
    }

    public void setVpnServerInfo(VpnServerInfo vpnServerInfo) {
        this.vpnServerInfo = vpnServerInfo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public boolean isCountrySelected() {
        // Throws NullPointerException if countryCode is null. Returns false if selectedServerName is
        // null.
        return countryCode.equals(selectedServerName);
    }

    public SelectLocationEvent(VpnServerInfo vpnServerInfo, String countryCode, String selectedServerName, boolean autoConnect) {
        this.vpnServerInfo = vpnServerInfo;
        this.countryCode = countryCode;
        this.autoConnect = autoConnect;
        this.selectedServerName = selectedServerName;
    }
}
