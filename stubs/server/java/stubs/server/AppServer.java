/*
 * Stand-in for the app's server: a small HTTP server on this machine's loopback that answers the
 * *.jsp endpoints the app calls, in the forms their listeners parse. It keeps what the app sends
 * in memory (Store) and serves its seed lists from the data files beside it (stubs/server/data).
 * It runs on its own (main) or in-process for the tests and the launcher.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AppServer {
    /** The port that the app's server setting (R.string.server_url) points at. */
    public static final int PORT = 8765;
    static final Gson GSON = new Gson();
    private static AppServer running;

    /**
     * One endpoint: the request's parameters (query and form body) in, the reply's body out: text
     * (JSON), or the bytes of a JPEG file, or null when there is no such file. An endpoint named
     * "folder/" answers every "folder/name", with the name as the parameter "file".
     */
    interface Endpoint {
        Object answer(Map<String, String> params);
    }

    public Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;

    AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        on("emergencyAlert.jsp", p -> data("notice.json"));
        on("getDiaryNum.jsp", p -> String.valueOf(store.diaries.size()));
        on("getTravelerNum.jsp", p -> String.valueOf(store.accounts.size() - 1)); // less the shared board
        on("getBlockedPhoneNum.jsp", p -> data("blocked_numbers.json"));
        DiaryEndpoints.register(this);
        ReviewEndpoints.register(this);
        AddonsEndpoints.register(this);
        DrawingEndpoints.register(this);
        Library.register(this);
        SettingsEndpoints.register(this);
    }

    /** Starts the server once per process, on PORT, and returns it. */
    public static synchronized AppServer start() throws IOException {
        if (running == null) {
            running = new AppServer(PORT);
            running.http.start();
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("app server stand-in on http://127.0.0.1:" + PORT + "/");
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put("/" + path, endpoint);
    }

    /** A data file from stubs/server/data, as text. */
    static String data(String name) {
        try (InputStream in = AppServer.class.getResourceAsStream("/stubs/" + name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    static String json(Object... keysAndValues) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            obj.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return obj.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path);
        Map<String, String> params = new HashMap<>();
        if (endpoint == null) {
            endpoint = endpoints.get(path.substring(0, path.lastIndexOf('/') + 1));
            params.put("file", path.substring(path.lastIndexOf('/') + 1));
        }
        Object reply = null;
        if (endpoint != null) {
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            synchronized (store) {
                reply = endpoint.answer(params);
            }
        }
        int status = reply == null ? 404 : 200;
        byte[] body = reply instanceof byte[] ? (byte[]) reply
                : String.valueOf(reply == null ? "not found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply instanceof byte[] ? "image/jpeg" : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
