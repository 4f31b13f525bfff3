// Stand-in for the app's servers (not reachable here): one small HTTP server on loopback. The VPN
// API answers the server list and a server's detail as Base64 of the protobuf responses, built from
// stubs/stubserver/servers.txt; a request without the app's signature gets status 10001. The IP
// lookup places a server's address in its country and any other in the local network; the speed
// test sends 512 KiB; the release check reports releaseVersionCode; feedback is kept as received.
package stubserver;

import appstacks.vpn.core.model.ServerDetailResponse;
import appstacks.vpn.core.model.ServerList;
import appstacks.vpn.core.model.ServerListResponse;
import appstacks.vpn.core.model.VpnServerInfo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {
    /** When not 200, the VPN API answers with this status and no data. */
    public static volatile int status = 200;
    /** When true, the server list comes back empty. */
    public static volatile boolean emptyList;
    /** The newest release of the app; 0 for none. */
    public static volatile int releaseVersionCode = 2;
    /** Each feedback received, as its form fields (webhook, message). */
    public static final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();

    private final HttpServer server;
    private final List<VpnServerInfo> servers;
    private final byte[] signature;

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + stub.baseUrl());
    }

    /** Starts on the given loopback port (0 for any free one) and points the app at it. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        System.setProperty("vpn.api.base", stub.baseUrl());
        return stub;
    }

    private StubServer(int port) throws IOException {
        servers = loadServers();
        signature = app.utils.APIUtils.checkSignature();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/servers", this::serverList);
        server.createContext("/api/server", this::serverDetail);
        server.createContext("/api/ip", this::ipLookup);
        server.createContext("/speedtest", this::speedTest);
        server.createContext("/api/release", this::release);
        server.createContext("/api/feedback", this::feedback);
        server.start();
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serverList(HttpExchange exchange) throws IOException {
        int answer = checkRequest(exchange);
        ServerListResponse.Builder resp = ServerListResponse.newBuilder().setStatus(answer);
        if (answer == 200) {
            ServerList.Builder list = ServerList.newBuilder();
            if (!emptyList) {
                for (VpnServerInfo info : servers) {
                    list.addServers(info.toBuilder().clearConfig().clearUserName().clearPassword());
                }
            }
            resp.setData(list);
        }
        send(exchange, resp.build().toByteArray());
    }

    private void serverDetail(HttpExchange exchange) throws IOException {
        int answer = checkRequest(exchange);
        String id = query(exchange, "id");
        ServerDetailResponse.Builder resp = ServerDetailResponse.newBuilder().setStatus(answer);
        if (answer == 200) {
            VpnServerInfo found = null;
            for (VpnServerInfo info : servers) {
                if (info.getId().equals(id)) found = info;
            }
            if (found == null) {
                resp.setStatus(10003).setMsg("No server " + id);
            } else {
                resp.setData(found);
            }
        }
        send(exchange, resp.build().toByteArray());
    }

    private void ipLookup(HttpExchange exchange) throws IOException {
        String ip = query(exchange, "ip");
        String country = "Local network";
        if (ip.isEmpty()) {
            ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        }
        for (VpnServerInfo info : servers) {
            if (info.getIp().equals(ip)) country = info.getCountryName();
        }
        String json = "{\"ip\":\"" + ip + "\",\"country\":\"" + country + "\"}";
        sendRaw(exchange, json.getBytes(StandardCharsets.UTF_8));
    }

    private void release(HttpExchange exchange) throws IOException {
        int code = releaseVersionCode;
        String json = code > 0 ? "{\"versionCode\":" + code + ",\"versionName\":\"1." + (code - 1) + "\"}" : "";
        sendRaw(exchange, json.getBytes(StandardCharsets.UTF_8));
    }

    private void feedback(HttpExchange exchange) throws IOException {
        feedback.add(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        sendRaw(exchange, "ok".getBytes(StandardCharsets.UTF_8));
    }

    private void speedTest(HttpExchange exchange) throws IOException {
        sendRaw(exchange, new byte[512 * 1024]);
    }

    private int checkRequest(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        return Arrays.equals(body, signature) ? status : 10001;
    }

    private static String query(HttpExchange exchange, String key) {
        String raw = exchange.getRequestURI().getRawQuery();
        return raw == null ? "" : parseForm(raw).getOrDefault(key, "");
    }

    /** The fields of a URL-encoded query or form body. */
    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void send(HttpExchange exchange, byte[] message) throws IOException {
        sendRaw(exchange, Base64.getEncoder().encode(message));
    }

    private static void sendRaw(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static List<VpnServerInfo> loadServers() throws IOException {
        List<VpnServerInfo> list = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/stubserver/servers.txt"))) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|");
            String config = "client\ndev tun\nproto " + f[4] + "\nremote " + f[2] + " " + f[3]
                    + "\nauth-user-pass\n<ca>\n(stand-in certificate)\n</ca>\n";
            list.add(VpnServerInfo.newBuilder().setId(f[0]).setServerName(f[1]).setIp(f[2])
                    .setCountryName(f[5]).setCountryCode(f[6]).setUserName(f[7]).setPassword(f[8])
                    .setPremium(Boolean.parseBoolean(f[9])).setConfig(config).setSource(f[10]).build());
        }
        return list;
    }
}
