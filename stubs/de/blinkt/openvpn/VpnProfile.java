// Stand-in for the OpenVPN engine's profile (the engine is a device part, not rebuilt here): the
// settings parsed from a config, checked before a launch.
package de.blinkt.openvpn;

import android.content.Context;

import appstacks.vpn.core.R;

import java.util.HashSet;
import java.util.UUID;

public class VpnProfile {
    public String mName;
    public String mUsername;
    public String mPassword;
    public String mProfileCreator;
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();
    public String mServerName;
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    public boolean mUserPassAuth;
    private final UUID uuid = UUID.randomUUID();

    public String getUUIDString() {
        return uuid.toString();
    }

    /** Returns R.string.ovpn_no_error_found for a usable profile, else the string id of the fault. */
    public int checkProfile(Context context) {
        if (mServerName == null || mServerName.isEmpty()) {
            return R.string.ovpn_no_remote_defined;
        }
        try {
            int port = Integer.parseInt(mServerPort);
            if (port < 1 || port > 65535) {
                return R.string.ovpn_invalid_port;
            }
        } catch (NumberFormatException e) {
            return R.string.ovpn_invalid_port;
        }
        return R.string.ovpn_no_error_found;
    }
}
