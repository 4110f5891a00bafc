// Stands in for the app's backend server (not available): a small local replacement written from
// the app's callers, on the JDK's HttpServer. POST <baseUrl>portal/... with a JSON object body and
// the header "sessionId" once logged in; the answer is the envelope app/net/HttpCallback reads:
// {"success", "code", "message", "entity"} or, for pages, {"success", "code", "message", "rows", "total"}.
package backend;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final String P = "portal/motorNoiseAnalyzer/service/";
    private static final List<BackendServer> RUNNING = new CopyOnWriteArrayList<>();

    interface Handler {
        Object handle(Call c);
    }

    static final class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    /** A failure answered as {"success": false, "code": code, "message": <messages.json text>}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code) {
            super(code);
            this.code = code;
        }
    }

    /** A paged answer: top-level rows and total. */
    static final class Page {
        final List<?> rows;
        final int total;

        Page(List<?> rows, int total) {
            this.rows = rows;
            this.total = total;
        }

        static Page of(List<?> all, int pageNo, int pageSize) {
            int size = Math.max(1, Math.min(pageSize, 100));
            int from = Math.max(0, (Math.max(pageNo, 1) - 1) * size);
            List<Object> rows = new ArrayList<>();
            for (int i = from; i < Math.min(all.size(), from + size); i++) {
                rows.add(all.get(i));
            }
            return new Page(rows, all.size());
        }
    }

    /** One request: its body, the logged-in user (or null), the language and headers. */
    static final class Call {
        final BackendServer server;
        final String path;
        final Map<String, Object> body;
        final State.User user;
        final String sessionId;
        final String lang;
        final Headers headers;

        Call(BackendServer server, String path, Map<String, Object> body, State.User user, String sessionId, String lang,
                Headers headers) {
            this.server = server;
            this.path = path;
            this.body = body;
            this.user = user;
            this.sessionId = sessionId;
            this.lang = lang;
            this.headers = headers;
        }

        String str(String key) {
            return Json.str(body, key);
        }

        String required(String key) {
            String s = str(key);
            if (s == null || s.isEmpty()) {
                throw new Fail("PARAM_ERROR");
            }
            return s;
        }

        int integer(String key, int fallback) {
            return Json.integer(body, key, fallback);
        }

        /** A path relative to the server ("static/x.png") made absolute; absolute URLs stay. */
        String url(String u) {
            return u == null || u.isEmpty() || u.startsWith("http") ? u : server.baseUrl() + u;
        }
    }

    final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private final Goods goods;
    private final NonBusiness nonBusiness;
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(int port) throws IOException {
        new Accounts(state).routes(routes);
        new Benefits(state).routes(routes);
        new Design(state).routes(routes);
        goods = new Goods(state);
        goods.routes(routes);
        nonBusiness = new NonBusiness(state);
        nonBusiness.routes(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            RUNNING.add(s);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        RUNNING.remove(this);
        http.stop(0);
        pool.shutdownNow();
    }

    /** For tests only: marks an unpaid order paid and gives its package to the buyer. */
    public static boolean markPaid(String orderNo) {
        for (BackendServer s : RUNNING) {
            if (s.goods.markPaid(orderNo)) {
                return true;
            }
        }
        return false;
    }

    /** For tests only: the code this server last sent to a phone number or mail address and not yet used, or null. */
    public String codeSentTo(String target) {
        synchronized (state) {
            for (Map.Entry<String, Object[]> e : state.codes.entrySet()) {
                if (e.getKey().endsWith(":" + target)) {
                    return (String) e.getValue()[0];
                }
            }
            return null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Taken from the raw request target: "//portal/..." (base URL + "/portal/...") would
            // otherwise be read as a host name.
            String path = ex.getRequestURI().toString();
            if (path.startsWith("http")) {
                path = ex.getRequestURI().getPath();
            }
            if (path.indexOf('?') >= 0) {
                path = path.substring(0, path.indexOf('?'));
            }
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] page = path.contains("..") ? null : nonBusiness.file(path);
                send(ex, page == null ? 404 : 200, type(path), page == null ? new byte[0] : page);
                return;
            }
            byte[] in = ex.getRequestBody().readAllBytes();
            Route route = routes.get(path);
            Map<String, Object> answer = route == null ? null : call(route, path, in, ex.getRequestHeaders());
            if (answer == null) {
                answer = failure("NOT_FOUND", language(ex.getRequestHeaders(), null));
            }
            System.out.println("[backend] " + path + " -> " + answer.get("code"));
            send(ex, route == null ? 404 : 200, "application/json;charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> call(Route route, String path, byte[] in, Headers headers) {
        String text = new String(in, StandardCharsets.UTF_8).trim();
        String sessionId = headers.getFirst("sessionId");
        synchronized (state) {
            State.User user = sessionId == null ? null : state.users.get(state.sessions.get(sessionId));
            String lang = language(headers, user);
            try {
                Object body = text.isEmpty() || "null".equals(text) ? new LinkedHashMap<String, Object>() : Json.parse(text);
                if (!(body instanceof Map)) {
                    throw new Fail("PARAM_ERROR");
                }
                if (route.login && user == null) {
                    throw new Fail("UNAUTHENTICATED_ERROR");
                }
                Object result = route.handler.handle(new Call(this, path, Json.map(body), user, sessionId, lang, headers));
                Map<String, Object> answer = envelope(true, "SUCCESS", "");
                if (result instanceof Page) {
                    answer.put("rows", ((Page) result).rows);
                    answer.put("total", ((Page) result).total);
                } else {
                    answer.put("entity", result);
                }
                return answer;
            } catch (Fail f) {
                return failure(f.code, lang);
            } catch (JsonParseException e) {
                return failure("PARAM_ERROR", lang);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return failure("INTERNAL_ERROR", lang);
            }
        }
    }

    /** "zh" or "en": the app's header "language" (ZH_CN or EN_US), else the user's language, else "zh". */
    private static String language(Headers headers, State.User user) {
        String h = headers.getFirst("language");
        if ("ZH_CN".equals(h)) {
            return "zh";
        }
        if ("EN_US".equals(h)) {
            return "en";
        }
        return user != null && user.userLanguage != null && user.userLanguage.startsWith("en") ? "en" : "zh";
    }

    private static Map<String, Object> envelope(boolean success, String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    private Map<String, Object> failure(String code, String lang) {
        Map<String, Object> m = envelope(false, code, State.text(state.messages.get(code), lang));
        m.put("entity", null);
        return m;
    }

    private static String type(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        return path.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
