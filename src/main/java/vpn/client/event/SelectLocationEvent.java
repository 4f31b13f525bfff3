package vpn.client.event;

import appstacks.vpn.core.model.VpnServerInfo;

import java.io.Serializable;

/**
 * Serialization succeeds only if VpnServerInfo is serializable too. countryName and currentCountry
 * are fixed at construction; only vpnServerInfo has a setter.
 */
public class SelectLocationEvent implements Serializable {
    private VpnServerInfo vpnServerInfo;

    private String countryName;

    private boolean autoConnect;

    private final String currentCountry;

    public VpnServerInfo getVpnServerInfo() {
        return vpnServerInfo;
    }

    public void setVpnServerInfo(VpnServerInfo vpnServerInfo) {
        this.vpnServerInfo = vpnServerInfo;
    }

    public String getCountryName() {
        return countryName;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public boolean isCountrySelected() {
        // Throws NullPointerException if countryName is null. Returns false if currentCountry is
        // null.
        return countryName.equals(currentCountry);
    }

    public SelectLocationEvent(VpnServerInfo vpnServerInfo, String countryName, String currentCountry, boolean autoConnect) {
        this.vpnServerInfo = vpnServerInfo;
        this.countryName = countryName;
        this.autoConnect = autoConnect;
        this.currentCountry = currentCountry;
    }
}
