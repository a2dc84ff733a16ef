// The stand-in server: a small working replacement of the streaming backend the app talks to (the SDK's /api/v2.1, the tablet's Retrofit, the phone's RoboSpice /api/v1, the marketing events, the OAuth page, the ad plan and the speed-test files), on 127.0.0.1, over JDK's HTTP server.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    private static final String V2 = "/api/v2\\.1/", V1 = "/api/v1/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private record Route(String method, Pattern path, Function<Call, Object> handler) {}

    /** An answer that is not a JSON envelope: a status, a body and its type, and a redirect target. */
    private record Raw(int status, String type, byte[] body, String location) {
        static Raw empty() {
            return new Raw(200, "text/plain", new byte[0], null);
        }
    }

    /** A v1 answer: its JSON goes out as it is, without the v2.1 envelope. */
    private record Plain(JsonElement json) {}

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    private final Backend backend = new Backend();
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean log;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        routes();
    }

    /** Starts a server on 127.0.0.1 at the port (0: any free one). */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The origin to put in the galbevo.server property, e.g. http://127.0.0.1:8085. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** What the server "sent" to people: new passwords and phone codes, oldest first. */
    public List<String> outbox() {
        synchronized (backend) {
            return List.copyOf(backend.outbox);
        }
    }

    /** The marketing events received (EventType and UserId of each), oldest first. */
    public List<String> marketingEvents() {
        synchronized (backend) {
            return List.copyOf(backend.marketing);
        }
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        s.log = true;
        System.out.println("Stand-in server at " + s.url() + "  (run the app with -Dgalbevo.server=" + s.url() + ")");
    }

    // ---- the endpoints -----------------------------------------------------------------

    private void routes() {
        Backend b = backend;
        // The SDK (ru.galbevo.api) and the tablet's own Retrofit: {"data": ..., "error": ...}
        on("POST", V2 + "auth/as/guest\\.json", c -> b.guest(c.caller));
        on("GET", V2 + "auth/by/(email|phone)/check\\.json", c -> b.exists(c.group(1), c.q(c.group(1))));
        on("POST", V2 + "auth/by/(email|phone)/signup\\.json", c -> b.signUp(c.caller, c.group(1), c.field(c.group(1)),
                c.field("name"), c.field("new_password"), c.flag("merge")));
        on("POST", V2 + "auth/by/(email|phone)/signin\\.json", c -> b.signIn(c.caller, c.group(1), c.field(c.group(1)),
                c.field("password"), c.flag("merge")));
        on("POST", V2 + "auth/by/(email|phone)/reset\\.json", c -> b.resetPassword(c.group(1), c.field(c.group(1))));
        on("POST", V2 + "auth/by/password/set\\.json", c -> b.changePassword(c.caller, c.field("password"), c.field("new_password")));
        on("POST", V2 + "auth/by/transfer_key\\.json", c -> b.signInByTransferKey(c.caller, c.field("transfer_key"), c.flag("merge")));
        on("GET", V2 + "my\\.json", c -> b.profile(c.caller));
        on("PATCH", V2 + "my/identity\\.json", c -> b.changeProfile(c.caller, c.body));
        on("GET", V2 + "my/devices\\.json", c -> b.devices(c.caller));
        on("POST", V2 + "my/devices/(\\d+)/actions/deauthorize\\.json", c -> Backend.bool(b.deauthorize(c.caller, c.id(1))));
        on("GET", V2 + "my/transfer_key\\.json", c -> b.transferKey(c.caller));
        on("GET", V2 + "my/favorite/serials\\.json", c -> b.favourites(c.caller, "serial", c.qi("offset", 0), c.qi("limit", 20)));
        on("GET", V2 + "my/favorite/persons\\.json", c -> b.favourites(c.caller, "person", c.qi("offset", 0), c.qi("limit", 20)));
        on("GET", V2 + "events\\.json", c -> b.events(c.caller, c.qi("offset", 0), c.qi("limit", 20), c.q("types")));
        on("GET", V2 + "events/news\\.json", c -> b.news(c.caller, c.qi("offset", 0), c.qi("limit", 20)));
        on("GET", V2 + "events/collections\\.json", c -> b.collections(c.caller, c.qi("offset", 0), c.qi("limit", 20)));
        on("GET", V2 + "events/(\\d+)\\.json", c -> b.event(c.caller, c.id(1)));
        on("GET", V2 + "selection\\.json", c -> b.selections(c.caller, c.qi("offset", 0), c.qi("limit", 20), "true".equals(c.q("only_top"))));
        on("GET", V2 + "serials\\.json", c -> b.serials(c.caller, c.qi("offset", 0), c.qi("limit", 20), c.qi("period_id", 0), c.ints("genre_id")));
        on("GET", V2 + "serials-by-filter\\.json", c -> b.serialsByFilter(c.caller, c.qi("offset", 0), c.qi("limit", 20),
                c.ints("genres"), c.all("countries"), c.q("subtitles") == null ? null : Boolean.valueOf(c.q("subtitles"))));
        on("GET", V2 + "serials/random\\.json", c -> b.random(c.caller));
        on("GET", V2 + "serials/playlist\\.json", c -> b.playlist(c.caller));
        on("POST", V2 + "serials/playlist/add/(\\d+)\\.json", c -> b.playlistChange(c.caller, c.id(1), true));
        on("GET", V2 + "serials/(\\d+)\\.json", c -> b.serial(c.caller, c.id(1)));
        on("GET", V2 + "serials/(\\d+)/relations\\.json", c -> b.relations(c.caller, c.id(1)));
        on("GET", V2 + "serials/(\\d+)/promoted\\.json", c -> b.promoted(c.caller, c.id(1)));
        on("GET", V2 + "serials/(\\d+)/seasons\\.json", c -> b.seasons(c.caller, c.id(1)));
        on("POST", V2 + "serials/(\\d+)/actions/(like|unlike)\\.json", c -> b.like(c.caller, "serial", c.id(1), c.group(2).equals("like")));
        on("POST", V2 + "serials/(\\d+)/actions/removefromplaylist\\.json", c -> b.playlistChange(c.caller, c.id(1), false));
        on("GET", V2 + "persons/(\\d+)\\.json", c -> b.person(c.caller, c.id(1)));
        on("GET", V2 + "persons/(\\d+)/works\\.json", c -> b.works(c.caller, c.id(1)));
        on("GET", V2 + "persons/(\\d+)/relations\\.json", c -> b.personRelations(c.caller, c.id(1)));
        on("POST", V2 + "persons/(\\d+)/actions/(like|unlike)\\.json", c -> b.like(c.caller, "person", c.id(1), c.group(2).equals("like")));
        on("GET", V2 + "search\\.json", c -> b.search(c.caller, c.q("query"), c.qi("limit", 20), c.qi("period_id", 0),
                c.ints("genre_ids[]"), c.q("min_rating_sj") == null ? 0 : Double.parseDouble(c.q("min_rating_sj"))));
        on("GET", V2 + "search/footer\\.json", c -> b.searchFooter(c.caller, c.ints("serialIds[]")));
        on("GET", V2 + "genres\\.json", c -> b.genres());
        on("GET", V2 + "periods\\.json", c -> b.periods());
        on("GET", V2 + "countries\\.json", c -> b.countries());
        on("POST", V2 + "sessions\\.json", c -> b.session(c.caller));
        on("GET", V2 + "videos/(\\d+)\\.json", c -> b.video(c.caller, c.id(1)));
        on("POST", V2 + "videos/(\\d+)/actions/watch\\.json", c -> Backend.bool(b.watch(c.caller, c.id(1), c.body.has("position") ? c.body.get("position").getAsInt() : 0)));
        on("GET", V2 + "ads\\.json", c -> b.ads(c.caller, Long.parseLong(c.need("videoId")), c.q("gaid")));
        on("GET", V2 + "geo/videoip\\.json", c -> Backend.bool(b.videoIpAllowed(c.caller.address())));
        on("GET", V2 + "geo/myip\\.json", c -> new JsonPrimitive(c.caller.address()));

        // The OAuth page (a sign-in service stand-in: it reports failure) and the VAST answers (no ad).
        on("GET", V2 + "oauth/failed", c -> new Raw(200, "text/html; charset=utf-8", ("<html><body><p>Вход через "
                + escape(c.q("provider")) + " недоступен (" + escape(c.q("error")) + ").</p></body></html>").getBytes(StandardCharsets.UTF_8), null));
        // Unlike a working OAuth provider, which signs the user in on success, this route never
        // completes a sign-in: every provider name gets a 302 to the failure page. The error is
        // provider_unavailable when the caller resolves, and the failure's own code when it does
        // not.
        on("GET", V2 + "oauth/(\\w+)", c -> {
            String error = "provider_unavailable";
            try {
                b.user(c.caller, true);
            } catch (Backend.Fail f) {
                error = f.code;
            }
            return new Raw(302, "text/plain", new byte[0], c.caller.origin() + "/api/v2.1/oauth/failed?provider="
                    + URLEncoder.encode(c.group(1), StandardCharsets.UTF_8) + "&error=" + error);
        });
        on("GET", "/vast/(\\w+)\\.xml", c -> new Raw(200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"3.0\"/>"
                .getBytes(StandardCharsets.UTF_8), null));
        on("*", "/vast/events/.*", c -> Raw.empty());

        // The phone's RoboSpice client (/api/v1, token in access_token): plain JSON.
        on("PUT", V1 + "(\\w+)/(\\d+)/rate\\.json", c -> new Plain(b.rate(c.caller, c.group(1), c.id(2), Integer.parseInt(c.need("rate[value]")))));
        on("GET|POST|DELETE", V1 + "(serials|people|persons)/(\\d+)/favorite\\.json", c -> {
            String kind = c.group(1).equals("serials") ? "serial" : "person";
            if (!c.method.equals("GET")) b.like(c.caller, kind, c.id(2), c.method.equals("POST"));
            JsonObject o = new JsonObject();
            o.addProperty("favorite", b.isFavourite(c.caller, kind, c.id(2)));
            return new Plain(o);
        });
        on("PUT", V1 + "my/auth/email\\.json", c -> {
            b.changeEmail(c.caller, c.field("email"), c.field("current_password"), c.field("password"));
            return Raw.empty();
        });
        on("POST", V1 + "my/auth/phone/code\\.json", c -> {
            b.phoneCode(c.caller, c.field("phone"));
            return Raw.empty();
        });
        on("PUT", V1 + "my/auth/phone\\.json", c -> {
            b.changePhone(c.caller, c.field("phone"), c.field("code"));
            return Raw.empty();
        });
        on("GET", V1 + "genres\\.json", c -> {
            JsonObject o = new JsonObject();
            o.add("genres", b.genres());
            return new Plain(o);
        });

        // The marketing events host: GET /userEvents?UserId&DeviceUUID&EventType...
        on("GET", "/userEvents", c -> {
            b.marketing.add(c.need("EventType") + " " + c.q("UserId"));
            return Raw.empty();
        });

        // The speed-test files: test-1.ts .. test-8.ts, n x 128 KiB of MPEG-TS null packets, with a length.
        on("GET", "/test-([1-8])\\.ts", c -> {
            byte[] data = new byte[c.id(1) * 131_072 / 188 * 188];
            for (int i = 0; i < data.length; i += 188) {
                data[i] = 0x47;
                data[i + 1] = 0x1F;
                data[i + 2] = (byte) 0xFF;
                data[i + 3] = 0x10;
            }
            return new Raw(200, "video/mp2t", data, null);
        });
    }

    private void on(String method, String path, Function<Call, Object> handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    // ---- HTTP --------------------------------------------------------------------------

    private void serve(HttpExchange ex) {
        int status = 500;
        try (ex) {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            Object answer;
            try {
                Route route = null;
                Matcher m = null;
                boolean pathKnown = false;
                for (Route r : routes) {
                    Matcher rm = r.path.matcher(path);
                    if (!rm.matches()) continue;
                    pathKnown = true;
                    if (r.method.equals("*") || List.of(r.method.split("\\|")).contains(method)) {
                        route = r;
                        m = rm;
                        break;
                    }
                }
                if (route == null) throw pathKnown ? new Backend.Fail(405, "method_not_allowed", "Метод не поддерживается")
                        : new Backend.Fail(404, "not_found", "Запрашиваемый контент не найден");
                Call call = new Call(ex, m);
                synchronized (backend) {
                    answer = route.handler.apply(call);
                }
            } catch (Backend.Fail f) {
                answer = f;
            } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException | com.google.gson.JsonParseException e) {
                answer = new Backend.Fail(400, "bad_request", "Ошибка в параметре запроса: " + e.getMessage());
            }
            status = send(ex, answer);
        } catch (IOException | RuntimeException e) {
            if (log) e.printStackTrace();
        } finally {
            if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
    }

    private static int send(HttpExchange ex, Object answer) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (answer instanceof Raw raw) {
            status = raw.status;
            type = raw.type;
            body = raw.body;
            if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location);
        } else if (answer instanceof Backend.Fail f) {
            status = f.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", f.code);
            error.addProperty("message", f.getMessage());
            error.add("fields", f.fields);
            JsonObject o = new JsonObject();
            o.add("error", error);
            body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        } else if (answer instanceof Plain plain) {
            body = GSON.toJson(plain.json).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject o = new JsonObject();
            o.add("data", (JsonElement) answer);
            body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        return status;
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** One request: its path groups, query, body (JSON or form) and caller. */
    private static final class Call {
        final String method;
        final Matcher m;
        final Map<String, List<String>> query, form;
        final JsonObject body;
        final Backend.Caller caller;

        Call(HttpExchange ex, Matcher m) throws IOException {
            this.method = ex.getRequestMethod();
            this.m = m;
            query = parse(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            boolean isForm = contentType.startsWith("application/x-www-form-urlencoded");
            form = isForm ? parse(text) : Map.of();
            body = !isForm && !text.isBlank() ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            Map<String, String> device = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> {
                if (k.toUpperCase().startsWith("X-SJ-") && !v.isEmpty()) device.put(k.toUpperCase(), v.get(0));
            });
            String token = device.containsKey("X-SJ-TOKEN") ? device.get("X-SJ-TOKEN") : first(query, "access_token");
            String host = ex.getRequestHeaders().getFirst("Host");
            String address = ex.getRemoteAddress().getAddress().getHostAddress();
            caller = new Backend.Caller(token, device, address,
                    "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()));
        }

        String group(int i) {
            return m.group(i);
        }

        int id(int i) {
            return Integer.parseInt(m.group(i));
        }

        String q(String name) {
            return first(query, name);
        }

        String need(String name) {
            String v = first(query, name) != null ? first(query, name) : first(form, name);
            if (v == null) throw new Backend.Fail(422, "validation_error", "Не указан параметр " + name).field(name, "обязательное поле");
            return v;
        }

        int qi(String name, int fallback) {
            String v = q(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        /** Every value of a repeated parameter, each also split at commas. */
        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) for (String p : v.split(",")) if (!p.isBlank()) out.add(p.trim());
            return out;
        }

        List<Integer> ints(String name) {
            return all(name).stream().map(Integer::valueOf).toList();
        }

        /** A field of the JSON body or of the form. */
        String field(String name) {
            if (body.has(name) && !body.get(name).isJsonNull()) return body.get(name).getAsString();
            return first(form, name);
        }

        boolean flag(String name) {
            return "true".equals(field(name));
        }

        private static String first(Map<String, List<String>> map, String name) {
            List<String> v = map.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        private static Map<String, List<String>> parse(String raw) {
            Map<String, List<String>> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return map;
        }
    }
}
