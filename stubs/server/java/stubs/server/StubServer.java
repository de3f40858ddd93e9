// Stand-in for the app's server: a small working replacement of the REST services that the app's
// Retrofit interfaces call, run on this machine (JDK HttpServer + Gson), state in memory only.
// Start: StubServer.start() returns the base URL; `main` starts it and prints the URL.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The setting that points the app at this server. */
    public static final String BASE_URL_PROPERTY = "mivemex.baseUrl";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    final Store store;
    final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        Api.register(this);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server with a fresh state from the seed file on a free port; returns its base URL. */
    public static String start() {
        return startServer(0).baseUrl();
    }

    /** Starts a server on the given port (0: a free one) of the loopback address. */
    public static StubServer startServer(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http, Store.load());
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** The base URL, ending in "/", as the app's Retrofit clients need it. */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts the server (port from the first argument, else a free one), prints its URL and runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = startServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- requests and replies

    interface Handler {
        Reply handle(Call call);
    }

    /** One endpoint: method, path pattern ({name} matches one segment), handler, options. */
    static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        boolean open;
        String implied;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.replaceAll("^/", "").split("/");
            this.handler = handler;
        }

        /** Reachable without a session (sign in, sign up, public lists). */
        Route open() {
            open = true;
            return this;
        }

        /** The signed-in account's own patient/professional id stands in for a path parameter. */
        Route implied(String param) {
            implied = param;
            return this;
        }

        Map<String, String> match(String[] parts) {
            if (parts.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** One request as the handlers see it. */
    static final class Call {
        String method;
        Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        /** Uploaded files by part name: filename, content_type and the bytes (base64). */
        final Map<String, JsonObject> files = new LinkedHashMap<>();
        Headers headers;
        JsonObject account;
        JsonObject session;

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** The last path parameter: the id of the record that the path names. */
        /** The address the client used for this server, ending in "/". */
        String base() {
            return "http://" + (headers == null ? "localhost" : headers.getFirst("Host")) + "/";
        }

        String lastParam() {
            String last = null;
            for (String v : params.values()) {
                last = v;
            }
            return last;
        }
    }

    static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] raw;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        /** A reply of raw bytes (a file) with its content type. */
        static Reply file(byte[] bytes, String contentType) {
            Reply reply = new Reply(200, null);
            reply.raw = bytes;
            reply.headers.put("Content-Type", contentType);
            return reply;
        }
    }

    /** An error reply, thrown from anywhere in a handler: {"error": code, "code": code, "errors": [message]}. */
    static final class Failure extends RuntimeException {
        final int status;
        final JsonObject body;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.body = new JsonObject();
            body.addProperty("error", code);
            body.addProperty("code", code);
            JsonArray errors = new JsonArray();
            errors.add(message);
            body.add("errors", errors);
        }
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    static String token() {
        byte[] bytes = new byte[18];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---------------------------------------------------------------- dispatch

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call call = read(ex);
            synchronized (store) {
                reply = dispatch(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), call);
            }
        } catch (Failure f) {
            reply = new Reply(f.status, f.body);
        } catch (RuntimeException e) {
            reply = new Reply(500, new Failure(500, "server_error", String.valueOf(e)).body);
        }
        byte[] bytes = reply.raw != null ? reply.raw
                : reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        reply.headers.forEach(ex.getResponseHeaders()::set);
        if (reply.body != null) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(String method, String rawPath, Call call) {
        String[] parts = rawPath.replaceAll("^/+|/+$", "").split("/");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(parts);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            call.method = method;
            call.params = params;
            authenticate(route, call);
            return route.handler.handle(call);
        }
        throw pathKnown ? new Failure(405, "method_not_allowed", method + " is not allowed here")
                : new Failure(404, "not_found", "No route matches " + method + " " + rawPath);
    }

    /** Devise-style token auth: Access-Token (with Client and Uid when sent) or "Authorization: Bearer". */
    private void authenticate(Route route, Call call) {
        String token = call.headers.getFirst("Access-Token");
        String auth = call.headers.getFirst("Authorization");
        if (token == null && auth != null && auth.startsWith("Bearer ")) {
            token = auth.substring(7).trim();
        }
        JsonObject session = token == null ? null : sessions.get(token);
        String client = call.headers.getFirst("Client");
        if (session != null && client != null && !client.equals(Store.text(session, "client"))) {
            session = null;
        }
        if (session != null) {
            call.session = session;
            call.account = store.get("accounts", session.get("account_id").getAsLong());
        }
        if (call.account == null && !route.open) {
            throw new Failure(401, "unauthorized", "You need to sign in or sign up before continuing.");
        }
        if (route.implied != null && call.account != null) {
            String own = Store.text(call.account, route.implied + "_id");
            if (own == null) {
                throw new Failure(403, "forbidden", "This account has no " + route.implied);
            }
            for (String named : new String[] {route.implied, route.implied + "_id"}) {
                if (call.params.containsKey(named) && !call.params.get(named).equals(own)) {
                    throw new Failure(403, "forbidden", "No access to " + route.implied + " " + call.params.get(named));
                }
            }
            Map<String, String> params = new LinkedHashMap<>();
            params.put(route.implied, own);
            params.putAll(call.params);
            call.params = params;
        }
        String patient = call.params.containsKey("patient") ? call.params.get("patient") : call.params.get("patient_id");
        if (patient != null && call.account != null) {
            JsonObject record = Store.isNumber(patient) ? store.get("patients", Long.parseLong(patient)) : null;
            if (record == null || Store.isDeleted(record)) {
                throw new Failure(404, "patient_not_found", "Patient " + patient + " not found");
            }
            String pro = Store.text(call.account, "professional_id");
            if (!patient.equals(Store.text(call.account, "patient_id"))
                    && (pro == null || !Store.matches(record, "professional_id", pro))) {
                throw new Failure(403, "forbidden", "No access to patient " + patient);
            }
        }
    }

    private static Call read(HttpExchange ex) throws IOException {
        Call call = new Call();
        call.headers = ex.getRequestHeaders();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8).replace("[]", "");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                call.query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        byte[] data = ex.getRequestBody().readAllBytes();
        String text = new String(data, StandardCharsets.UTF_8);
        String type = String.valueOf(call.headers.getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.body.add(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            Store.value(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8)));
                }
            }
        } else if (type.startsWith("multipart/")) {
            // Text parts become fields; a file part goes to files (its field holds the file name).
            // ISO-8859-1 keeps every byte of a file part as one char.
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(data, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                String head = split < 0 ? part : part.substring(0, split);
                String name = head.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
                if (split < 0 || name.equals(head)) {
                    continue;
                }
                byte[] content = part.substring(split + 4).replaceAll("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    JsonObject file = new JsonObject();
                    file.addProperty("filename", head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                    file.addProperty("content_type", head.matches("(?si).*content-type:.*")
                            ? head.replaceAll("(?si).*content-type:\\s*([^\\r\\n;]+).*", "$1").trim() : "application/octet-stream");
                    file.addProperty("content", Base64.getEncoder().encodeToString(content));
                    call.files.put(name, file);
                    call.body.add(name, file.get("filename"));
                } else {
                    call.body.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        } else if (!text.isBlank()) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                call.body = json.getAsJsonObject();
            } else {
                call.body.add("items", json);
            }
        }
        return call;
    }
}
