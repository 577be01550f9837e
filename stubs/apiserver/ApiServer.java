/*
 * Replacement of the shop's API server for local runs and tests: an HTTP server on 127.0.0.1 (the
 * JDK's com.sun.net.httpserver) that answers the relative paths of the app's CommonService
 * ("login/auth" is requested as "/login/auth") from an in-memory Store loaded from seed.json.
 * Replies are the envelope that the app's BaseData<T> reads (ApiServer.Reply), written with Gson:
 * code "200" on success (the code the screens compare with), code "500" and a msg when refused;
 * an unknown path gets HTTP 404 with code "404".
 * Request parameters come from the query, a form body or a multipart/form-data body (whose file
 * parts, e.g. an uploaded image, are kept as bytes in Request.files). A handler may answer a Page
 * (a web page or an image), which is sent as it is instead of the envelope.
 * Paths containing "not-anonym" (and those routed with routeWithLogin) need the token that
 * login/auth issued, sent as "Authorization: Bearer <token>" (a "token" header is accepted too);
 * without it the reply is HTTP 401 with code "401".
 * Endpoint groups register themselves in the constructor (AccountApi, AppApi, ...).
 */
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    public static final String OK = "200";
    public static final String FAIL = "500";
    public static final String NOT_LOGGED_IN = "401";
    public static final String NOT_FOUND = "404";

    /** Answers one path: returns the reply's data (or a whole Reply), or throws Fail. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** A refused request: answered with HTTP 200 and the envelope {code, msg}. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String msg) {
            this(FAIL, msg);
        }

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The reply envelope; its field names are those of the app's BaseData<T>. */
    public static class Reply {
        public String code;
        public String msg;
        public Object data;
        /** Total of a paged list (BaseData.getCount), 0 when there is none. */
        public int count;
    }

    /** A reply sent as it is instead of the envelope (a web page, an uploaded image). */
    public static class Page {
        final String contentType;
        final byte[] body;

        public Page(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One parsed request; params holds the query, the form body and any {name} path segments. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The file parts of a multipart/form-data body (those with a filename), by part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String token;
        /** The logged-in user, or null on an anonymous path without a valid token. */
        public Store.User user;

        public String param(String name) {
            return params.get(name);
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> loginPaths = new HashSet<>();
    private final Store store;
    private static final Gson GSON = new Gson();
    private final int requestedPort;
    private final Map<Class<?>, Object> parts = new HashMap<>();
    private HttpServer http;

    public ApiServer(int port) {
        this.requestedPort = port;
        this.store = Store.load("/apiserver/seed.json", Store.class);
        AccountApi.register(this);
        AppApi.register(this);
        UserApi.register(this);
        HomeApi.register(this);
        MallApi.register(this);
        OrderApi.register(this);
        BusinessApi.register(this);
        OrderStateApi.register(this);
        ForumApi.register(this);
        WalletApi.register(this);
    }

    /**
     * An endpoint group's own data (e.g. a MallApi loaded from its own seed file), registered by
     * the group and reached by the others through part(MallApi.class).
     */
    public <T> T addPart(T part) {
        parts.put(part.getClass(), part);
        return part;
    }

    public <T> T part(Class<T> type) {
        return type.cast(parts.get(type));
    }

    /** Path as written in CommonService, e.g. "login/auth" or "goods/get/{id}". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Like route, for a path without "not-anonym" that still needs a logged-in user. */
    public void routeWithLogin(String path, Handler handler) {
        routes.put(path, handler);
        loginPaths.add(path);
    }

    public Store store() {
        return store;
    }

    /** The last SMS code made for the phone (SMS sending is an outside service; tests read it here). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app (the api.base.url setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** A reply with a chosen code and message, for handlers whose callers read msg. */
    public static Reply reply(String code, String msg, Object data) {
        Reply r = new Reply();
        r.code = code;
        r.msg = msg;
        r.data = data;
        return r;
    }

    /**
     * Makes one of the app's entity classes (they have getters only) from name/value pairs,
     * through Gson, e.g. entity(LoginData.class, "token", t, "refreshToken", r).
     */
    public static <T> T entity(Class<T> type, Object... namesAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            fields.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return GSON.fromJson(GSON.toJsonTree(fields), type);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            Request req = new Request();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), req.params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type, readAll(ex.getRequestBody()), req);
            }
            String route = findRoute(req);
            synchronized (store) {
                req.token = token(ex);
                req.user = store.userByToken(req.token);
                if (req.user == null && (req.path.contains("not-anonym") || loginPaths.contains(route))) {
                    status = 401;
                    body = reply(NOT_LOGGED_IN, "请先登录", null);
                } else if (route == null) {
                    status = 404;
                    body = reply(NOT_FOUND, "接口不存在: " + req.path, null);
                } else {
                    Object result = routes.get(route).handle(req);
                    body = result instanceof Reply || result instanceof Page ? result : reply(OK, "成功", result);
                }
            }
        } catch (Fail f) {
            body = reply(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = reply(FAIL, "服务器错误: " + e, null);
        }
        byte[] bytes;
        if (body instanceof Page) {
            bytes = ((Page) body).body;
            ex.getResponseHeaders().set("Content-Type", ((Page) body).contentType);
        } else {
            bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The route key for the request path; {name} segments of a route are put into params. */
    private String findRoute(Request req) {
        if (routes.containsKey(req.path)) {
            return req.path;
        }
        String[] parts = req.path.split("/");
        for (String route : routes.keySet()) {
            String[] pattern = route.split("/");
            if (pattern.length != parts.length || !route.contains("{")) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), decode(parts[i]));
                } else {
                    match = pattern[i].equals(parts[i]);
                }
            }
            if (match) {
                req.params.putAll(found);
                return route;
            }
        }
        return null;
    }

    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer")) {
            return auth.substring("Bearer".length()).trim();
        }
        return ex.getRequestHeaders().getFirst("token");
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                into.put(decode(pair), "");
            } else {
                into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    /**
     * The parts of a multipart/form-data body: a part with a filename goes into req.files as bytes,
     * any other part into req.params as text.
     */
    private static void parseMultipart(String type, byte[] body, Request req) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) {
            return;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headersEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // after the delimiter's CRLF ("--" ends the body)
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, headersEnd, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                return;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2); // without the CRLF before the delimiter
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (name != null && filename != null) {
                req.files.put(name, content);
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    /** A quoted parameter of a part's Content-Disposition header, e.g. name="file". */
    private static String headerValue(String headers, String param) {
        Matcher m = Pattern.compile(";\\s*" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("API server replacement listening on " + server.baseUrl());
    }
}
