// Stand-in for the OpenVPN engine's config parser (the engine is a device part, not rebuilt here):
// reads the directives of an OpenVPN config that a profile needs.
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    private final List<String[]> directives = new ArrayList<>();

    /** Keeps each directive line; inline blocks such as &lt;ca&gt; are skipped whole. */
    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader in = new BufferedReader(reader);
        String line;
        String block = null;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (block != null) {
                if (line.equals("</" + block + ">")) block = null;
                continue;
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            if (line.startsWith("<") && line.endsWith(">")) {
                // This stub drops an inline block's contents, whereas the OpenVPN for Android
                // parser keeps them as inline certificates and keys.
                block = line.substring(1, line.length() - 1);
                continue;
            }
            directives.add(line.split("\\s+"));
        }
        if (block != null) {
            throw new ConfigParseError("Unterminated block <" + block + ">");
        }
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        VpnProfile profile = new VpnProfile();
        for (String[] d : directives) {
            switch (d[0]) {
                case "remote":
                    if (d.length < 2) throw new ConfigParseError("remote needs a host");
                    profile.mServerName = d[1];
                    if (d.length > 2) profile.mServerPort = d[2];
                    if (d.length > 3) profile.mUseUdp = !d[3].startsWith("tcp");
                    break;
                case "port":
                    if (d.length > 1) profile.mServerPort = d[1];
                    break;
                case "proto":
                    if (d.length > 1) profile.mUseUdp = !d[1].startsWith("tcp");
                    break;
                case "auth-user-pass":
                    profile.mUserPassAuth = true;
                    break;
                // Every other directive is ignored here, unlike the engine's parser, which maps
                // many more options onto the profile.
                default:
                    break;
            }
        }
        return profile;
    }
}
