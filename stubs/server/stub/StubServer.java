// Stand-in for the app's servers (account management, individual e-services, notification engine,
// person photos): one small HTTP server on 127.0.0.1 that answers the paths the app's Retrofit
// interfaces call, computing each answer from the request and the in-memory State.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start it on its own with {@code java -cp <classes>:<gson.jar> stub.StubServer [port] [seedDir]}
 * (port 0 picks a free one), or in-process with {@link #start(int)}.
 * Each area (accounts, user, dashboard, devices, ...) is one {@link Area} class that registers its
 * routes; they all share one {@link State}.
 */
public final class StubServer {

    /** Path prefixes, as the Retrofit interfaces write them (no leading or trailing slash). */
    public static final String AM = "evdara/common/account-management/api/{version}";
    public static final String U = "evdara/individual/eservices/api/v3/User/{userId}";
    public static final String AU = "evdara/individual/eservices/api/v3/AnonymousUser/{userId}";
    public static final String NE = "evdara/common/notification-engine/drm/api/v1/User/{userId}";
    /** The other service prefix that the interfaces write for System/..., User and PersonPhoto: any first segment. */
    public static final String X = "{service}/individual/eservices/api/v3";
    public static final String EV = "evdara/individual/eservices/api/v3";

    /** Handles one matched request. Throw {@link Reply.Failure} to answer with an error. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One area of the servers: registers its routes on start. */
    public interface Area {
        void register(StubServer server);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = expand(pattern.split("/"));
            this.handler = handler;
        }

        /** Path parameters when the path fits this route's pattern, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final State state;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(State state) {
        this.state = state;
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with the seed found by {@link Seed#locate()}. */
    public static StubServer start(int port) throws IOException {
        return start(port, Seed.locate());
    }

    public static StubServer start(int port, Path seedDir) throws IOException {
        StubServer server = new StubServer(new State(Seed.load(seedDir)));
        for (Area area : areas()) area.register(server);
        server.listen(port);
        return server;
    }

    /** Every area the server answers for; later areas add themselves here. */
    private static List<Area> areas() {
        List<Area> list = new ArrayList<>();
        list.add(new AccountArea());
        list.add(new UserArea());
        list.add(new DashboardArea());
        list.add(new DevicesArea());
        list.add(new ServicesArea());
        list.add(new IqamaArea());
        list.add(new PassportArea());
        list.add(new AppointmentsArea());
        list.add(new FamilyArea());
        list.add(new VisasArea());
        list.add(new AuthorizationsArea());
        list.add(new RequestsArea());
        list.add(new LookupsArea());
        list.add(new SponsoreesArea());
        list.add(new VehiclesArea());
        list.add(new CardsArea());
        list.add(new SettingsArea());
        list.add(new RecordsArea());
        return list;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        server.state.log = true;
        System.out.println(server.baseUrl());
    }

    /** Registers a route. The pattern may use the prefixes above and {name} path parameters. */
    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    public State state() {
        return state;
    }

    /** Base URL ending in "/", e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One thread: requests are handled one after another, so the state needs no locking.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            reply = dispatch(method, path, ex, body);
        } catch (Reply.Failure f) {
            reply = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "The service is not available now. Try again later.",
                    "الخدمة غير متاحة حاليا. حاول مرة أخرى لاحقا.");
        }
        String query = ex.getRequestURI().getRawQuery();
        state.record(method + " /" + path + (query == null ? "" : "?" + query) + " -> " + reply.status);
        send(ex, reply);
    }

    private Reply dispatch(String method, String path, HttpExchange ex, byte[] body) throws Exception {
        String[] segments = path.split("/");
        for (int i = 0; i < segments.length; i++) {
            segments[i] = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(segments);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            Call call = new Call(state, method, path, params, query(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), body);
            state.checkAppVersion(call);
            return route.handler.handle(call);
        }
        return pathKnown
                ? Reply.error(405, "This request is not supported.", "هذا الطلب غير مدعوم.")
                : Reply.error(404, "The requested item was not found.", "لم يتم العثور على العنصر المطلوب.");
    }

    /** Replaces the prefix names (AM, U, ...) that a pattern may start with. */
    private static String[] expand(String[] segments) {
        String first = segments[0];
        String prefix;
        switch (first) {
            case "AM": prefix = AM; break;
            case "U": prefix = U; break;
            case "AU": prefix = AU; break;
            case "NE": prefix = NE; break;
            case "X": prefix = X; break;
            case "EV": prefix = EV; break;
            default: return segments;
        }
        List<String> out = new ArrayList<>(List.of(prefix.split("/")));
        out.addAll(List.of(segments).subList(1, segments.length));
        return out.toArray(new String[0]);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        byte[] bytes = reply.body;
        if (bytes != null) ex.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean noBody = bytes == null || reply.status == 204;
        ex.sendResponseHeaders(reply.status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}
