package com.nortazo.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend: a small working HTTP server (JDK HttpServer + Gson) that serves
 * the endpoints the app's screens call. Requests are form posts; the endpoint is the last path
 * segment, whatever base URL the app used. Its data comes from the JSON files under stub/ on the
 * classpath; what the app sends (users, answers, enquiries, posts) is kept in memory.
 */
public class StubServer {

    /** One endpoint: the posted form in, the JSON answer out (null answers 404). */
    public interface Endpoint {
        Object answer(Map<String, String> form);
    }

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public final SignIn signIn = new SignIn(this);
    public final Institutes institutes = new Institutes(this);
    public final Readings readings = new Readings(this);
    public final Discussion discussion = new Discussion(this);
    public final FltResults fltResults = new FltResults(this);
    public final Flt flt = new Flt(this);

    /** Starts a server on a free port of this machine. */
    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
        stub.server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    /** The root URL every base URL of the app hangs off. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void register(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** The named data file, stub/NAME.json, read once. */
    public synchronized JsonObject data(String name) {
        return data.computeIfAbsent(name, key -> {
            InputStream in = StubServer.class.getResourceAsStream("/stub/" + key + ".json");
            if (in == null) {
                throw new IllegalArgumentException("no stub data file " + key);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Endpoint endpoint = endpoints.get(name);
        Object answer = null;
        int status = 404;
        try {
            if (endpoint != null) {
                answer = endpoint.answer(form(exchange));
                status = answer == null ? 404 : 200;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = null;
        }
        byte[] body = answer instanceof byte[] ? (byte[]) answer : (answer == null ? "{}" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String text : new String[]{query, body}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** A JSON object built from key, value pairs. */
    public JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    /** The user of the data file (or added since) with this id and hash, or null. */
    public JsonObject user(Map<String, String> form) {
        return signIn.user(form.get("user_id"), form.get("user_hash"));
    }
}
