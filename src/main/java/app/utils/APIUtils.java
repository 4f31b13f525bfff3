package app.utils;

import java.nio.charset.StandardCharsets;

/**
 * The VPN API's addresses and the request signature, which the app loads by reflection. The base
 * address comes from the "vpn.api.base" setting and the signature from "vpn.api.key".
 */
public class APIUtils {

    public static String getBaseUrl() {
        return System.getProperty("vpn.api.base", "http://localhost:8080");
    }

    public static String getServerLink() {
        return getBaseUrl() + "/api/servers";
    }

    public static String getServerDetail() {
        return getBaseUrl() + "/api/server";
    }

    public static byte[] checkSignature() {
        return System.getProperty("vpn.api.key", "vpn.client").getBytes(StandardCharsets.UTF_8);
    }
}
