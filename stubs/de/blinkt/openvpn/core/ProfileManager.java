// Stand-in for the OpenVPN engine's profile store (the engine is a device part, not rebuilt here):
// holds the temporary profile and the one last connected.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

public class ProfileManager {
    private static VpnProfile temporaryProfile;
    private static VpnProfile lastConnected;

    public static void setTemporaryProfile(Context context, VpnProfile profile) {
        temporaryProfile = profile;
    }

    public static void updateLRU(Context context, VpnProfile profile) {
        lastConnected = profile;
    }

    public static VpnProfile get(Context context, String uuid) {
        if (temporaryProfile != null && temporaryProfile.getUUIDString().equals(uuid)) return temporaryProfile;
        if (lastConnected != null && lastConnected.getUUIDString().equals(uuid)) return lastConnected;
        return null;
    }

    public static void setConntectedVpnProfileDisconnected(Context context) {
        lastConnected = null;
    }
}
