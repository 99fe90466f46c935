/*
 * Stand-in for the app's backend (platform.example, learner.example and uploads.example), which cannot be had
 * here: a small HTTP server on 127.0.0.1 that serves the ApiService paths the jobs call, on in-memory state seeded
 * from seed.json. Every reply is computed from the request and that state, in the envelope the app reads:
 * ServiceResult {success, code, msg, data}; code "1" = not logged in, "2" = already signed in today,
 * "3" = not enough balance. The app reaches it through the system property wenwen.api.host.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class BackendServer {
    static final Logger LOG = Logger.getLogger("backend");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** What a route answers: the data of a successful envelope, or a {@link Fail}. */
    public interface Route {
        Object handle(Call call);
    }

    /** A failed envelope: success false with its code and message. */
    public static final class Fail {
        final String code;
        final String msg;
        final Object data;

        public Fail(String code, String msg) {
            this(code, msg, null);
        }

        /** A failure that still carries data, for callers that judge by data (zhendiBind reads data false). */
        public Fail(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: its route, JSON body (empty object when none), the logged-in user and the raw bytes. */
    public static final class Call {
        public final String route;
        public final JsonObject body;
        public final State.User user;
        public final byte[] raw;
        public final String contentType;

        Call(String route, JsonObject body, State.User user, byte[] raw, String contentType) {
            this.route = route;
            this.body = body;
            this.user = user;
            this.raw = raw;
            this.contentType = contentType;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int num(String key, int orElse) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                return orElse;
            }
            try {
                return e.getAsInt();
            } catch (RuntimeException notANumber) {
                return orElse;
            }
        }
    }

    public final State state;
    private final HttpServer http;
    /** route (the path after "/action/") -> handler; the routes open without a login are in {@link #open}. */
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();

    private BackendServer(State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        Accounts.register(this);
        ThirdParty.register(this);
        Personal.register(this);
        Payments.register(this);
        Pk.register(this);
        Social.register(this);
        Notes.register(this);
        Uploads.register(this);
        Books.register(this);
        Home.register(this);
        Courses.register(this);
    }

    /** Starts a server with fresh state on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer(State.seeded());
        server.http.start();
        LOG.info("backend replacement on " + server.url());
        return server;
    }

    /** The value for wenwen.api.host. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A route that needs a logged-in user (a request without a known token answers code "1"). */
    void on(String route, Route handler) {
        routes.put(route, handler);
    }

    /** A route open to anyone. */
    void onOpen(String route, Route handler) {
        routes.put(route, handler);
        open.put(route, true);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int at = path.indexOf("/action/");
        String route = at < 0 ? path : path.substring(at + "/action/".length()).replaceAll("^/+", "");
        byte[] raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Object reply;
        Route handler = routes.get(route);
        if (handler == null) {
            send(exchange, 404, "{\"code\":\"error_unknow\",\"info\":\"no such path\",\"summary\":\"" + route + "\"}");
            return;
        }
        State.User user = state.userByToken(exchange.getRequestHeaders().getFirst("token"));
        if (user == null && !open.containsKey(route)) {
            reply = new Fail("1", "请先登录");
        } else {
            JsonObject body = new JsonObject();
            if (type != null && type.startsWith("application/json") && raw.length > 0) {
                JsonElement parsed = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            synchronized (state) {
                reply = handler.handle(new Call(route, body, user, raw, type));
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        if (reply instanceof Fail) {
            envelope.put("success", false);
            envelope.put("code", ((Fail) reply).code);
            envelope.put("msg", ((Fail) reply).msg);
            envelope.put("data", ((Fail) reply).data);
        } else {
            envelope.put("success", true);
            envelope.put("code", "0");
            envelope.put("msg", "");
            envelope.put("data", reply);
        }
        send(exchange, 200, GSON.toJson(envelope));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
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
