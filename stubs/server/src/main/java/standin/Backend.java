// The stand-in server's state: the catalogue read from data.json, and users, devices, tokens, favourites, playlist, progress and codes kept in memory; every answer is built here from them in the JSON shapes the app's models read.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Backend {

    /** An answer with an error: the HTTP status and the envelope's error code, message and fields. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;
        final JsonObject fields = new JsonObject();

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        Fail field(String name, String text) {
            JsonArray a = new JsonArray();
            a.add(text);
            fields.add(name, a);
            return this;
        }
    }

    /** Who is asking: the token (X-SJ-TOKEN or access_token), the X-SJ-* device headers, the address and the origin to link back to. */
    record Caller(String token, Map<String, String> device, String address, String origin) {
        String header(String name) {
            return device.getOrDefault(name, "");
        }
    }

    static final class User {
        int id;
        boolean guest;
        String name, email, phone, salt, hash, avatar, birthdate;
        JsonElement gender = JsonNull.INSTANCE;
        final Set<Integer> serials = new LinkedHashSet<>(), persons = new LinkedHashSet<>(), playlist = new LinkedHashSet<>();
        final Map<Integer, long[]> progress = new HashMap<>(); // video id -> {position in seconds, viewed at}
        final Map<String, Integer> rates = new HashMap<>();
        String transferKey, phoneCode, phoneCodeFor;
        long transferKeyUntil, phoneCodeAt;
    }

    static final class Device {
        int id, userId;
        String key, name, model, type, os;
        long lastSignIn;
    }

    record Token(int userId, int deviceId, long until) {}

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private final SecureRandom random = new SecureRandom();
    private final JsonObject config;
    private final Map<Integer, JsonObject> serials = new LinkedHashMap<>(), seasons = new HashMap<>(), episodes = new HashMap<>(),
            videos = new HashMap<>(), persons = new LinkedHashMap<>(), genres = new LinkedHashMap<>(), periods = new LinkedHashMap<>();
    private final Map<String, JsonObject> countries = new LinkedHashMap<>();
    private final Map<Integer, Integer> seasonSerial = new HashMap<>(), episodeSeason = new HashMap<>(), videoEpisode = new HashMap<>();
    private final List<JsonObject> feed = new ArrayList<>();
    private final JsonArray footer, ads;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Device> devices = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    final List<String> outbox = new ArrayList<>(), marketing = new ArrayList<>();
    private int nextId = 1;

    Backend() {
        JsonObject data;
        try (var in = Backend.class.getResourceAsStream("/standin/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("standin/data.json unreadable", e);
        }
        config = data.getAsJsonObject("config");
        for (JsonElement g : data.getAsJsonArray("genres")) genres.put(id(g), g.getAsJsonObject());
        for (JsonElement p : data.getAsJsonArray("periods")) periods.put(id(p), p.getAsJsonObject());
        for (JsonElement c : data.getAsJsonArray("countries")) countries.put(str(c.getAsJsonObject(), "code"), c.getAsJsonObject());
        for (JsonElement p : data.getAsJsonArray("persons")) persons.put(id(p), p.getAsJsonObject());
        for (JsonElement s : data.getAsJsonArray("serials")) {
            serials.put(id(s), s.getAsJsonObject());
            JsonObject trailer = s.getAsJsonObject().getAsJsonObject("trailer");
            if (trailer != null) videos.put(id(trailer.get("video")), trailer.getAsJsonObject("video"));
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                seasons.put(id(season), season.getAsJsonObject());
                seasonSerial.put(id(season), id(s));
                for (JsonElement e : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    episodes.put(id(e), e.getAsJsonObject());
                    episodeSeason.put(id(e), id(season));
                    videos.put(id(e.getAsJsonObject().get("video")), e.getAsJsonObject().getAsJsonObject("video"));
                    videoEpisode.put(id(e.getAsJsonObject().get("video")), id(e));
                }
            }
        }
        for (JsonElement e : data.getAsJsonArray("events")) feed.add(e.getAsJsonObject());
        // The promo block heads the feed (the apps read it as the first event); the rest run newest first.
        feed.sort(Comparator.comparing((JsonObject e) -> !str(e, "type").equals("PromoEvent"))
                .thenComparing(e -> str(e, "occured_at"), Comparator.reverseOrder()));
        footer = data.getAsJsonArray("footer");
        ads = new JsonArray();
        ads.add(data.getAsJsonObject("ads"));
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject o = u.getAsJsonObject();
            User user = newUser(false, str(o, "name"));
            user.email = str(o, "email");
            user.phone = digits(str(o, "phone"));
            user.gender = o.get("gender");
            setPassword(user, str(o, "password"));
        }
    }

    // ---- accounts and tokens -------------------------------------------------------------

    /** The caller's user; without a token null (or invalid_credentials where one is required); an unknown or expired token is invalid_credentials. */
    User user(Caller c, boolean required) {
        if (c.token() == null || c.token().isEmpty()) {
            if (required) throw invalidCredentials();
            return null;
        }
        Token t = tokens.get(c.token());
        if (t == null || t.until() < now() || !devices.containsKey(t.deviceId())) {
            tokens.remove(c.token());
            throw invalidCredentials();
        }
        return users.get(t.userId());
    }

    /** A signed-in (not guest) user. */
    User member(Caller c) {
        User u = user(c, true);
        if (u.guest) throw new Fail(403, "guest_not_allowed", "Доступно только после входа");
        return u;
    }

    private static Fail invalidCredentials() {
        return new Fail(400, "invalid_credentials", "Unauthenticated");
    }

    JsonObject guest(Caller c) {
        return tokenOn(newUser(true, "Гость"), c);
    }

    JsonObject signUp(Caller c, String kind, String login, String name, String password, boolean merge) {
        String key = login(kind, login);
        if (kind.equals("email") && !key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new Fail(422, "validation_error", "Неверный email").field("email", "неверный формат");
        if (kind.equals("phone") && key.length() < 10)
            throw new Fail(422, "validation_error", "Неверный номер телефона").field("phone", "неверный формат");
        if (find(kind, key) != null)
            throw new Fail(422, "user_exists", kind.equals("email") ? "Аккаунт с таким email уже существует"
                    : "Аккаунт с таким номером телефона уже существует").field(kind, "уже существует");
        checkPassword(password, "new_password");
        if (name == null || name.isBlank()) throw new Fail(422, "validation_error", "Укажите имя").field("name", "обязательное поле");
        User u = newUser(false, name.trim());
        if (kind.equals("email")) u.email = key; else u.phone = key;
        setPassword(u, password);
        JsonObject token = tokenOn(u, c);
        if (merge) merge(c, u);
        return token;
    }

    JsonObject signIn(Caller c, String kind, String login, String password, boolean merge) {
        User u = find(kind, login(kind, login));
        if (u == null) throw new Fail(422, "user_not_found", "Invalid email or password");
        if (!passwordMatches(u, password)) throw new Fail(422, "wrong_password", "Wrong password");
        JsonObject token = tokenOn(u, c);
        if (merge) merge(c, u);
        return token;
    }

    JsonObject exists(String kind, String login) {
        return result(find(kind, login(kind, login)) != null);
    }

    JsonObject resetPassword(String kind, String login) {
        User u = find(kind, login(kind, login));
        if (u == null) throw new Fail(422, "user_not_found", "Пользователь не найден").field(kind, "не найден");
        String password = code(8);
        setPassword(u, password);
        outbox.add(kind + " " + login(kind, login) + ": новый пароль " + password);
        return result(true);
    }

    JsonObject changePassword(Caller c, String current, String next) {
        User u = member(c);
        if (!passwordMatches(u, current))
            throw new Fail(422, "wrong_password", "Неверно введен текущий пароль").field("current_password", "неверный");
        checkPassword(next, "new_password");
        setPassword(u, next);
        return result(true);
    }

    JsonObject transferKey(Caller c) {
        User u = member(c);
        do u.transferKey = code(6); while (users.values().stream().anyMatch(o -> o != u && u.transferKey.equals(o.transferKey)));
        u.transferKeyUntil = now() + config.get("transfer_key_ttl_minutes").getAsLong() * 60_000;
        JsonObject o = typed("TransferKey");
        o.addProperty("key", u.transferKey);
        return o;
    }

    JsonObject signInByTransferKey(Caller c, String key, boolean merge) {
        User u = key == null || key.isBlank() ? null : users.values().stream()
                .filter(o -> key.trim().equals(o.transferKey) && o.transferKeyUntil >= now()).findFirst().orElse(null);
        if (u == null) throw new Fail(422, "invalid_transfer_key", "Invalid or expired code").field("transfer_key", "Invalid or expired code");
        JsonObject token = tokenOn(u, c);
        u.transferKey = null;
        if (merge) merge(c, u);
        return token;
    }

    JsonObject profile(Caller c) {
        return profile(user(c, true));
    }

    JsonObject changeProfile(Caller c, JsonObject body) {
        User u = member(c);
        String name = str(body, "name");
        if (name.isBlank()) throw new Fail(422, "validation_error", "Укажите имя").field("name", "обязательное поле");
        String birthdate = str(body, "birthdate");
        if (!birthdate.isBlank()) u.birthdate = birthdate(birthdate);
        if (body.has("gender")) u.gender = body.get("gender");
        if (body.has("avatar") && !body.get("avatar").isJsonNull()) u.avatar = str(body, "avatar");
        u.name = name.trim();
        return profile(u);
    }

    JsonArray devices(Caller c) {
        User u = user(c, true);
        int current = tokens.get(c.token()).deviceId();
        JsonArray a = new JsonArray();
        devices.values().stream().filter(d -> d.userId == u.id).sorted(Comparator.comparingLong((Device d) -> -d.lastSignIn)).forEach(d -> {
            JsonObject o = typed("Device");
            o.addProperty("id", d.id);
            o.addProperty("is_current", d.id == current);
            o.addProperty("last_sign_in", iso(d.lastSignIn));
            o.addProperty("name", d.name);
            o.addProperty("description", (d.model + " " + d.os).trim());
            o.addProperty("device_type", d.type);
            a.add(o);
        });
        return a;
    }

    boolean deauthorize(Caller c, int deviceId) {
        User u = user(c, true);
        Device d = devices.get(deviceId);
        if (d == null || d.userId != u.id) throw new Fail(404, "device_not_found", "Устройство не найдено");
        devices.remove(deviceId);
        tokens.values().removeIf(t -> t.deviceId() == deviceId);
        return true;
    }

    JsonObject session(Caller c) {
        User u = user(c, true);
        String id = java.util.UUID.randomUUID().toString();
        sessions.put(id, u.id);
        JsonObject o = typed("Session");
        o.addProperty("session_id", id);
        o.addProperty("ticket", HexFormat.of().formatHex(bytes(16)));
        o.addProperty("expires_at", iso(now() + config.get("session_ttl_minutes").getAsLong() * 60_000));
        return o;
    }

    private User newUser(boolean guest, String name) {
        User u = new User();
        u.id = nextId++;
        u.guest = guest;
        u.name = name;
        users.put(u.id, u);
        return u;
    }

    /** A token for the user on the caller's device (X-SJ-DEVICE-ID); a new device past the limit is refused. */
    private JsonObject tokenOn(User u, Caller c) {
        String key = c.header("X-SJ-DEVICE-ID");
        Device d = key.isEmpty() ? null
                : devices.values().stream().filter(x -> x.userId == u.id && x.key.equals(key)).findFirst().orElse(null);
        if (d == null) {
            long count = devices.values().stream().filter(x -> x.userId == u.id).count();
            if (count >= config.get("device_limit").getAsInt())
                throw new Fail(403, "device_limit_exceeded", "device_limit_exceeded");
            d = new Device();
            d.id = nextId++;
            d.userId = u.id;
            d.key = key;
            devices.put(d.id, d);
        }
        d.name = c.header("X-SJ-DEVICE-NAME");
        d.model = c.header("X-SJ-DEVICE-MODEL");
        d.type = c.header("X-SJ-DEVICE-TYPE");
        d.os = (c.header("X-SJ-OS-NAME") + " " + c.header("X-SJ-OS-VERSION")).trim();
        d.lastSignIn = now();
        String value = HexFormat.of().formatHex(bytes(24));
        tokens.put(value, new Token(u.id, d.id, now() + config.get("token_ttl_hours").getAsLong() * 3_600_000));
        JsonObject o = typed("Token");
        o.addProperty("token", value);
        return o;
    }

    /** With merge asked, what the caller's guest session gathered (favourites, playlist, progress) passes to the user signing in. */
    private void merge(Caller c, User into) {
        Token t = c.token() == null ? null : tokens.get(c.token());
        User guest = t == null ? null : users.get(t.userId());
        if (guest == null || !guest.guest || guest == into) return;
        into.serials.addAll(guest.serials);
        into.persons.addAll(guest.persons);
        into.playlist.addAll(guest.playlist);
        guest.progress.forEach(into.progress::putIfAbsent);
    }

    private User find(String kind, String key) {
        return users.values().stream().filter(u -> key.equals(kind.equals("email") ? u.email : u.phone)).findFirst().orElse(null);
    }

    private static String login(String kind, String login) {
        if (login == null) return "";
        return kind.equals("email") ? login.trim().toLowerCase(Locale.ROOT) : digits(login);
    }

    private static void checkPassword(String password, String field) {
        if (password == null || password.length() < 6)
            throw new Fail(422, "validation_error", "Пароль должен быть не короче 6 символов").field(field, "не короче 6 символов");
    }

    private void setPassword(User u, String password) {
        u.salt = HexFormat.of().formatHex(bytes(8));
        u.hash = sha256(u.salt + password);
    }

    private boolean passwordMatches(User u, String password) {
        return u.hash != null && password != null && u.hash.equals(sha256(u.salt + password));
    }

    private JsonObject profile(User u) {
        JsonObject o = typed("User");
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.add("gender", u.gender);
        o.addProperty("birthdate", u.birthdate);
        o.addProperty("avatar_url", u.avatar);
        JsonObject balance = typed("Money");
        balance.addProperty("value", 0);
        balance.addProperty("currency", "RUB");
        o.add("balance", balance);
        o.addProperty("is_guest", u.guest);
        o.addProperty("is_limited", false);
        o.addProperty("phone", u.phone);
        o.addProperty("email", u.email);
        return o;
    }

    // ---- the phone client's account calls (/api/v1/my/auth) --------------------------------

    void changeEmail(Caller c, String email, String current, String password) {
        User u = member(c);
        if (!passwordMatches(u, current))
            throw new Fail(422, "wrong_password", "Неверно введен текущий пароль").field("current_password", "неверный");
        String key = login("email", email);
        if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "validation_error", "Неверный email").field("email", "неверный формат");
        User other = find("email", key);
        if (other != null && other != u) throw new Fail(422, "user_exists", "Аккаунт с таким email уже существует").field("email", "уже существует");
        if (password != null && !password.isEmpty()) {
            checkPassword(password, "password");
            setPassword(u, password);
        }
        u.email = key;
    }

    void phoneCode(Caller c, String phone) {
        User u = member(c);
        String key = login("phone", phone);
        if (key.length() < 10) throw new Fail(422, "validation_error", "Неверный номер телефона").field("phone", "неверный формат");
        User other = find("phone", key);
        if (other != null && other != u) throw new Fail(422, "user_exists", "Аккаунт с таким номером телефона уже существует").field("phone", "уже существует");
        long wait = u.phoneCodeAt + config.get("phone_code_delay_seconds").getAsLong() * 1000 - now();
        if (wait > 0) throw new Fail(422, "minimal_delay", "Повторно получить код можно позже").field("delay", String.valueOf((wait + 999) / 1000));
        u.phoneCode = code(6);
        u.phoneCodeFor = key;
        u.phoneCodeAt = now();
        outbox.add("phone " + key + ": код " + u.phoneCode);
    }

    void changePhone(Caller c, String phone, String code) {
        User u = member(c);
        String key = login("phone", phone);
        boolean fresh = u.phoneCodeAt + 600_000 >= now();
        if (u.phoneCode == null || !fresh || !key.equals(u.phoneCodeFor) || !u.phoneCode.equals(code == null ? "" : code.trim()))
            throw new Fail(422, "invalid_code", "Invalid or expired code").field("code", "Invalid or expired code");
        u.phone = key;
        u.phoneCode = null;
    }

    // ---- catalogue ---------------------------------------------------------------------

    JsonObject serial(Caller c, int id) {
        return serialView(need(serials, id, "serial"), user(c, false), true);
    }

    JsonObject random(Caller c) {
        List<JsonObject> all = new ArrayList<>(serials.values());
        return serialView(all.get(random.nextInt(all.size())), user(c, false), true);
    }

    JsonArray seasons(Caller c, int serialId) {
        User u = user(c, false);
        JsonArray a = new JsonArray();
        for (JsonElement s : need(serials, serialId, "serial").getAsJsonArray("seasons")) a.add(season(s.getAsJsonObject(), u, true, true));
        return a;
    }

    JsonArray relations(Caller c, int serialId) {
        return relations(need(serials, serialId, "serial").getAsJsonArray("_credits"), "SerialRelation", user(c, false));
    }

    /** Serials like this one: those sharing most genres, then the better rated. */
    JsonArray promoted(Caller c, int serialId) {
        JsonObject s = need(serials, serialId, "serial");
        User u = user(c, false);
        Set<Integer> own = ints(s.getAsJsonArray("_genres"));
        JsonArray a = new JsonArray();
        serials.values().stream().filter(o -> o != s)
                .filter(o -> overlap(own, o) > 0)
                .sorted(Comparator.comparingInt((JsonObject o) -> -overlap(own, o)).thenComparing(o -> -o.get("rating_sj").getAsDouble()))
                .forEach(o -> a.add(serialView(o, u, false)));
        return a;
    }

    JsonObject serials(Caller c, int offset, int limit, int periodId, List<Integer> genreIds) {
        JsonObject period = periodId == 0 ? null : need(periods, periodId, "period");
        return page(c, offset, limit, s -> inPeriod(s, period) && anyGenre(s, genreIds));
    }

    JsonObject serialsByFilter(Caller c, int offset, int limit, List<Integer> genreIds, List<String> countryCodes, Boolean subtitles) {
        return page(c, offset, limit, s -> anyGenre(s, genreIds)
                && (countryCodes.isEmpty() || strings(s.getAsJsonArray("_countries")).stream().anyMatch(countryCodes::contains))
                && (subtitles == null || s.get("_subtitles").getAsBoolean() == subtitles));
    }

    private JsonObject page(Caller c, int offset, int limit, Predicate<JsonObject> filter) {
        User u = user(c, false);
        List<JsonElement> all = new ArrayList<>();
        serials.values().stream().filter(filter).forEach(s -> all.add(serialView(s, u, false)));
        return pageList(all, offset, limit);
    }

    JsonArray search(Caller c, String query, int limit, int periodId, List<Integer> genreIds, double minRating) {
        User u = user(c, false);
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        JsonObject period = periodId == 0 ? null : need(periods, periodId, "period");
        List<JsonElement> foundSerials = new ArrayList<>(), foundPersons = new ArrayList<>(), foundEpisodes = new ArrayList<>();
        for (JsonObject s : serials.values())
            if (matches(s, q) && inPeriod(s, period) && anyGenre(s, genreIds) && s.get("rating_sj").getAsDouble() >= minRating)
                foundSerials.add(serialView(s, u, false));
        for (JsonObject p : persons.values()) if (matches(p, q)) foundPersons.add(person(p, u));
        for (JsonObject e : episodes.values()) if (matches(e, q)) foundEpisodes.add(episode(e, u, true));
        JsonArray a = new JsonArray();
        addGroup(a, "Сериалы", foundSerials, limit);
        addGroup(a, "Персоны", foundPersons, limit);
        addGroup(a, "Эпизоды", foundEpisodes, limit);
        return a;
    }

    /** The search screen's footer: the best rated serials, and serials sharing genres with those found (given ids), or with none found the best rated. */
    JsonArray searchFooter(Caller c, List<Integer> serialIds) {
        User u = user(c, false);
        Set<Integer> genresOfFound = new LinkedHashSet<>();
        for (int id : serialIds) if (serials.containsKey(id)) genresOfFound.addAll(ints(serials.get(id).getAsJsonArray("_genres")));
        JsonArray a = new JsonArray();
        for (JsonElement f : footer) {
            JsonObject rule = f.getAsJsonObject();
            List<JsonObject> picked = serials.values().stream()
                    .filter(s -> str(rule, "_rule").equals("popular") || (!serialIds.contains(id(s)) && (genresOfFound.isEmpty() || overlap(genresOfFound, s) > 0)))
                    .sorted(Comparator.comparing((JsonObject s) -> -s.get("rating_sj").getAsDouble()))
                    .limit(rule.get("_size").getAsInt()).toList();
            JsonObject o = wire(rule, "FooterData");
            JsonArray list = new JsonArray();
            picked.forEach(s -> list.add(serialView(s, u, false)));
            o.add("serials", list);
            a.add(o);
        }
        return a;
    }

    JsonArray genres() {
        return wires(genres.values(), "Genre");
    }

    JsonArray periods() {
        return wires(periods.values(), "Period");
    }

    JsonArray countries() {
        return wires(countries.values(), "Country");
    }

    JsonObject person(Caller c, int id) {
        return person(need(persons, id, "person"), user(c, false));
    }

    JsonArray works(Caller c, int personId) {
        need(persons, personId, "person");
        User u = user(c, false);
        JsonArray a = new JsonArray();
        worksOf(personId).forEach(s -> a.add(serialView(s, u, false)));
        return a;
    }

    JsonArray personRelations(Caller c, int personId) {
        return relations(need(persons, personId, "person").getAsJsonArray("_relations"), "RelationResponse", user(c, false));
    }

    JsonObject video(Caller c, long videoId) {
        User u = user(c, false);
        JsonObject v = videoView(need(videos, (int) videoId, "video"));
        Integer episodeId = videoEpisode.get((int) videoId);
        if (episodeId != null) v.add("episode", episode(episodes.get(episodeId), u, true));
        return v;
    }

    boolean watch(Caller c, long videoId, int position) {
        User u = user(c, true);
        need(videos, (int) videoId, "video");
        if (position < 0) throw new Fail(422, "validation_error", "Неверная позиция").field("position", "не меньше 0");
        u.progress.put((int) videoId, new long[] {position, now()});
        return true;
    }

    /** The ad plan of a video: the data's slots, each pointing at this server's VAST answer, mid-rolls only within the video's length. */
    JsonObject ads(Caller c, long videoId, String gaid) {
        user(c, false);
        need(videos, (int) videoId, "video");
        Integer episodeId = videoEpisode.get((int) videoId);
        int duration = episodeId == null ? 0 : episodes.get(episodeId).get("duration").getAsInt();
        JsonObject plan = ads.get(0).getAsJsonObject(), o = new JsonObject();
        for (String roll : List.of("preRoll", "midRoll", "postRoll")) {
            JsonArray slots = new JsonArray();
            for (JsonElement s : plan.getAsJsonArray(roll)) {
                JsonObject slot = s.getAsJsonObject().deepCopy();
                slot.addProperty("url", c.origin() + "/vast/" + str(slot, "provider") + ".xml?slot=" + roll + "&videoId=" + videoId
                        + (slot.has("slot_id") ? "&slot_id=" + str(slot, "slot_id") : ""));
                slots.add(slot);
            }
            o.add(roll, slots);
        }
        JsonArray points = new JsonArray();
        for (JsonElement p : plan.getAsJsonArray("midRollPoints")) if (p.getAsJsonObject().get("offset").getAsInt() < duration) points.add(p);
        o.add("midRollPoints", points);
        for (String k : List.of("preRollMaxCount", "postRollMaxCount", "minEndAdsTime")) o.add(k, plan.get(k));
        o.addProperty("eventsUrl", c.origin() + "/vast/events/");
        return o;
    }

    // ---- favourites and playlist ---------------------------------------------------------

    JsonObject like(Caller c, String kind, int id, boolean add) {
        User u = user(c, true);
        Set<Integer> set = kind.equals("serial") ? u.serials : u.persons;
        need(kind.equals("serial") ? serials : persons, id, kind);
        if (add) {
            set.remove(id); // a liked again item moves to the top
            set.add(id);
        } else {
            set.remove(id);
        }
        return result(true);
    }

    boolean isFavourite(Caller c, String kind, int id) {
        User u = user(c, true);
        need(kind.equals("serial") ? serials : persons, id, kind);
        return (kind.equals("serial") ? u.serials : u.persons).contains(id);
    }

    JsonObject favourites(Caller c, String kind, int offset, int limit) {
        User u = user(c, true);
        List<Integer> ids = new ArrayList<>(kind.equals("serial") ? u.serials : u.persons);
        java.util.Collections.reverse(ids);
        List<JsonElement> all = new ArrayList<>();
        for (int id : ids) all.add(kind.equals("serial") ? serialView(serials.get(id), u, false) : person(persons.get(id), u));
        return pageList(all, offset, limit);
    }

    JsonArray playlist(Caller c) {
        User u = user(c, true);
        JsonArray a = new JsonArray();
        u.playlist.forEach(id -> a.add(serialView(serials.get(id), u, false)));
        return a;
    }

    JsonObject playlistChange(Caller c, int serialId, boolean add) {
        User u = user(c, true);
        need(serials, serialId, "serial");
        if (add) u.playlist.add(serialId); else u.playlist.remove(serialId);
        return result(true);
    }

    /** A rating on the phone client's 1..10 scale, kept per user; the answer carries the user's value and the average of all. */
    JsonObject rate(Caller c, String type, int id, int value) {
        User u = user(c, true);
        switch (type) {
            case "serial_episodes" -> need(episodes, id, "episode");
            case "serials" -> need(serials, id, "serial");
            default -> throw new Fail(404, "not_found", "Не найдено");
        }
        if (value < 1 || value > 10) throw new Fail(422, "validation_error", "Оценка от 1 до 10").field("rate", "от 1 до 10");
        u.rates.put(type + "/" + id, value);
        double average = users.values().stream().map(x -> x.rates.get(type + "/" + id)).filter(java.util.Objects::nonNull)
                .mapToInt(Integer::intValue).average().orElse(value);
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("average", Math.round(average * 10) / 10.0);
        return o;
    }

    // ---- events ------------------------------------------------------------------------

    /** The feed, paged; types (comma-separated) names event types or their kinds (NewsEvent, GroupEvent, PremiereEvent). */
    JsonObject events(Caller c, int offset, int limit, String types) {
        User u = user(c, false);
        Set<String> wanted = new LinkedHashSet<>();
        if (types != null) for (String t : types.split(",")) if (!t.isBlank()) wanted.add(kind(t.trim()));
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject e : feed) if (wanted.isEmpty() || wanted.contains(kind(str(e, "type")))) all.add(event(e, u));
        return pageList(all, offset, limit);
    }

    JsonObject news(Caller c, int offset, int limit) {
        return events(c, offset, limit, "ArticleEvent");
    }

    JsonObject selections(Caller c, int offset, int limit, boolean onlyTop) {
        User u = user(c, false);
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject e : feed)
            if (str(e, "type").equals("SelectionEvent") && (!onlyTop || e.get("_top").getAsBoolean())) all.add(event(e, u));
        return pageList(all, offset, limit);
    }

    JsonArray collections(Caller c, int offset, int limit) {
        user(c, false);
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject e : feed) {
            if (!str(e, "type").equals("SelectionEvent")) continue;
            JsonObject poster = poster("selection", id(e));
            JsonObject o = typed("CollectionSerials");
            o.addProperty("id", id(e));
            o.addProperty("occuredAt", str(e, "occured_at"));
            o.addProperty("title", str(e.getAsJsonObject("selection"), "title"));
            o.addProperty("description", str(e, "description"));
            o.add("dominantColorHorizontal", poster.get("dominant_color_horizontal"));
            o.add("dominantColorVertical", poster.get("dominant_color_vertical"));
            o.add("imgReference", poster.get("url"));
            all.add(o);
        }
        JsonArray a = new JsonArray();
        pageList(all, offset, limit).getAsJsonArray("items").forEach(a::add);
        return a;
    }

    JsonObject event(Caller c, int id) {
        User u = user(c, false);
        return event(feed.stream().filter(e -> id(e) == id).findFirst().orElseThrow(() -> notFound("event")), u);
    }

    private static String kind(String type) {
        return switch (type) {
            case "ArticleEvent" -> "NewsEvent";
            case "SelectionEvent" -> "GroupEvent";
            case "SerialPremiereEvent", "SeasonPremiereEvent" -> "PremiereEvent";
            default -> type;
        };
    }

    private JsonObject event(JsonObject e, User u) {
        String type = str(e, "type");
        JsonObject o = wire(e, type);
        switch (type) {
            case "PromoEvent" -> o.add("items", serialList(e.getAsJsonArray("_serials"), u));
            case "SelectionEvent" -> {
                JsonObject selection = wire(e.getAsJsonObject("selection"), "Selection");
                selection.add("poster", poster("selection", id(e)));
                selection.add("items", serialList(e.getAsJsonArray("_serials"), u));
                o.add("selection", selection);
            }
            case "SerialPremiereEvent" -> o.add("serial", serialView(need(serials, id(e.get("_serial")), "serial"), u, false));
            case "SeasonPremiereEvent" -> o.add("season", season(need(seasons, id(e.get("_season")), "season"), u, false, true));
            case "PersonEvent" -> {
                JsonObject p = need(persons, id(e.get("_person")), "person");
                JsonObject born = p.getAsJsonObject("birth_date");
                LocalDate day = LocalDate.parse(str(e, "occured_at").substring(0, 10));
                o.addProperty("birthday", born != null && born.get("month").getAsInt() == day.getMonthValue()
                        && born.get("day").getAsInt() == day.getDayOfMonth());
                o.add("person", person(p, u));
            }
            case "ArticleEvent" -> {
                JsonObject article = wire(e.getAsJsonObject("article"), "Article");
                article.add("poster", poster("article", id(article)));
                JsonArray subjects = new JsonArray();
                for (JsonElement ref : e.getAsJsonArray("_subjects")) subjects.add(subject(ref.getAsString(), u));
                article.add("subjects", subjects);
                o.add("article", article);
            }
            case "FactEvent" -> {
                JsonObject fact = wire(e.getAsJsonObject("fact"), "Fact");
                fact.add("subject", subject(str(e, "_subject"), u));
                o.add("fact", fact);
            }
            case "QuoteEvent" -> {
                JsonObject quote = wire(e.getAsJsonObject("quote"), "Quote");
                quote.add("author", person(need(persons, id(e.get("_author")), "person"), u));
                quote.add("subject", subject(str(e, "_subject"), u));
                o.add("quote", quote);
            }
            default -> { }
        }
        return o;
    }

    /** A reference "Serial:1" or "Person:201" as the object, labelled by its type for the apps' BaseObject adapter. */
    private JsonObject subject(String ref, User u) {
        String[] p = ref.split(":");
        int id = Integer.parseInt(p[1]);
        return p[0].equals("Serial") ? serialView(need(serials, id, "serial"), u, false) : person(need(persons, id, "person"), u);
    }

    // ---- views -------------------------------------------------------------------------

    private JsonObject serialView(JsonObject s, User u, boolean full) {
        int id = id(s);
        JsonObject o = wire(s, "Serial");
        o.remove("seasons");
        o.add("poster", poster("serial", id));
        o.add("tposter", poster("serial-t", id));
        JsonArray g = new JsonArray();
        for (int gid : ints(s.getAsJsonArray("_genres"))) g.add(wire(genres.get(gid), "Genre"));
        o.add("genres", g);
        JsonArray cs = new JsonArray();
        for (String code : strings(s.getAsJsonArray("_countries"))) cs.add(wire(countries.get(code), "Country"));
        o.add("countries", cs);
        JsonArray pictures = new JsonArray();
        for (JsonElement p : s.getAsJsonArray("pictures")) {
            JsonObject pic = wire(p.getAsJsonObject(), "Picture");
            pic.add("poster", poster("picture", id(p)));
            pictures.add(pic);
        }
        o.add("pictures", pictures);
        if (s.has("trailer")) {
            JsonObject trailer = wire(s.getAsJsonObject("trailer"), "Trailer");
            trailer.add("poster", poster("trailer", id(trailer)));
            trailer.add("video", videoView(s.getAsJsonObject("trailer").getAsJsonObject("video")));
            o.add("trailer", trailer);
        }
        o.addProperty("favorite", u != null && u.serials.contains(id));
        o.addProperty("seasons_count", s.getAsJsonArray("seasons").size());
        if (full) {
            o.add("relations", relations(s.getAsJsonArray("_credits"), "SerialRelation", u));
            JsonArray ss = new JsonArray();
            for (JsonElement season : s.getAsJsonArray("seasons")) ss.add(season(season.getAsJsonObject(), u, true, false));
            o.add("seasons", ss);
        }
        return o;
    }

    /** The persons of the links grouped by their key; a serial's groups (SerialRelation) carry a title too. */
    private JsonArray relations(JsonArray links, String type, User u) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement l : links) {
            JsonObject link = l.getAsJsonObject();
            JsonObject item = typed("PersonRelation");
            item.add("person", person(need(persons, id(link.get("person")), "person"), u));
            item.addProperty("title", str(link, "title"));
            groups.computeIfAbsent(str(link, "key"), k -> new JsonArray()).add(item);
        }
        JsonArray a = new JsonArray();
        groups.forEach((key, items) -> {
            JsonObject o = typed(type);
            o.addProperty("key", key);
            if (type.equals("SerialRelation")) o.addProperty("title", key.substring(0, 1).toUpperCase(Locale.ROOT) + key.substring(1));
            o.addProperty("total", items.size());
            o.add("items", items);
            a.add(o);
        });
        return a;
    }

    private JsonObject season(JsonObject s, User u, boolean withEpisodes, boolean withSerial) {
        int id = id(s);
        JsonObject o = wire(s, "Season");
        o.remove("episodes");
        o.add("poster", poster("season", id));
        o.addProperty("episodes_count", s.getAsJsonArray("episodes").size());
        if (withEpisodes) {
            JsonArray es = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("episodes")) es.add(episode(e.getAsJsonObject(), u, false));
            o.add("episodes", es);
        }
        if (withSerial) o.add("serial", serialView(serials.get(seasonSerial.get(id)), u, false));
        return o;
    }

    private JsonObject episode(JsonObject e, User u, boolean withSeason) {
        int id = id(e);
        JsonObject o = wire(e, "Episode");
        o.add("poster", poster("episode", id));
        o.add("rights", typed("Right"));
        JsonObject video = videoView(e.getAsJsonObject("video"));
        o.add("video", video);
        long[] seen = u == null ? null : u.progress.get(id(video));
        if (seen != null) {
            JsonObject p = typed("Progress");
            p.add("duration", e.get("duration"));
            p.addProperty("start_from", seen[0]);
            p.addProperty("viewed_at", iso(seen[1]));
            o.add("progress", p);
        }
        if (withSeason) o.add("season", season(seasons.get(episodeSeason.get(id)), u, false, true));
        return o;
    }

    private JsonObject videoView(JsonObject v) {
        JsonObject o = wire(v, "Video");
        if (!o.has("url")) o.addProperty("url", config.get("stream_base").getAsString() + id(v) + "/enc/wv/fhd/hd_audio/" + id(v) + ".ism/.mpd");
        if (!o.has("warning")) o.addProperty("warning", false);
        return o;
    }

    private JsonObject person(JsonObject p, User u) {
        int id = id(p);
        JsonObject o = wire(p, "Person");
        o.add("poster", poster("person", id));
        o.addProperty("favorite", u != null && u.persons.contains(id));
        o.addProperty("works_count", worksOf(id).size());
        return o;
    }

    private List<JsonObject> worksOf(int personId) {
        return serials.values().stream().filter(s -> {
            for (JsonElement cr : s.getAsJsonArray("_credits")) if (id(cr.getAsJsonObject().get("person")) == personId) return true;
            return false;
        }).toList();
    }

    private JsonArray serialList(JsonArray ids, User u) {
        JsonArray a = new JsonArray();
        for (int id : ints(ids)) a.add(serialView(need(serials, id, "serial"), u, false));
        return a;
    }

    private JsonObject poster(String kind, int id) {
        int h = (kind + id).hashCode();
        JsonObject o = typed("Poster");
        o.addProperty("url", config.get("image_base").getAsString() + kind + "-" + id);
        o.addProperty("dominant_color_horizontal", String.format("#%06X", h & 0x7F7F7F));
        o.addProperty("dominant_color_vertical", String.format("#%06X", (h >>> 8) & 0x7F7F7F));
        return o;
    }

    private static void addGroup(JsonArray a, String key, List<JsonElement> items, int limit) {
        if (items.isEmpty()) return;
        JsonObject o = typed("SearchModel");
        o.addProperty("key", key);
        o.addProperty("total", items.size());
        JsonArray list = new JsonArray();
        items.stream().limit(Math.max(limit, 0)).forEach(list::add);
        o.add("items", list);
        a.add(o);
    }

    private static JsonObject pageList(List<JsonElement> all, int offset, int limit) {
        if (offset < 0 || limit < 0) throw new Fail(422, "validation_error", "Неверные параметры страницы").field(offset < 0 ? "offset" : "limit", "не меньше 0");
        JsonArray items = new JsonArray();
        all.stream().skip(offset).limit(limit).forEach(items::add);
        JsonObject meta = new JsonObject();
        meta.addProperty("offset", offset);
        meta.addProperty("limit", limit);
        meta.addProperty("total", all.size());
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("meta", meta);
        return o;
    }

    private boolean inPeriod(JsonObject s, JsonObject period) {
        if (period == null) return true;
        JsonElement from = s.get("production_date_from");
        if (from == null || from.isJsonNull()) return false;
        int year = from.getAsJsonObject().get("year").getAsInt();
        return year >= period.get("_from").getAsInt() && year <= period.get("_to").getAsInt();
    }

    private static boolean anyGenre(JsonObject s, List<Integer> genreIds) {
        return genreIds.isEmpty() || ints(s.getAsJsonArray("_genres")).stream().anyMatch(genreIds::contains);
    }

    private static int overlap(Set<Integer> genreIds, JsonObject s) {
        return (int) ints(s.getAsJsonArray("_genres")).stream().filter(genreIds::contains).count();
    }

    private static boolean matches(JsonObject o, String q) {
        return !q.isEmpty() && (str(o, "title").toLowerCase(Locale.ROOT).contains(q) || str(o, "original_title").toLowerCase(Locale.ROOT).contains(q));
    }

    // ---- helpers -----------------------------------------------------------------------

    /** A copy of a data record as the wire shows it: without the stand-in's own _ keys, labelled with its type. */
    private static JsonObject wire(JsonObject src, String type) {
        JsonObject o = typed(type);
        src.entrySet().forEach(en -> {
            if (!en.getKey().startsWith("_") && !en.getKey().equals("type")) o.add(en.getKey(), en.getValue().deepCopy());
        });
        return o;
    }

    private static JsonArray wires(Iterable<JsonObject> all, String type) {
        JsonArray a = new JsonArray();
        all.forEach(o -> a.add(wire(o, type)));
        return a;
    }

    private static JsonObject typed(String type) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        return o;
    }

    private static JsonObject result(boolean value) {
        JsonObject o = new JsonObject();
        o.addProperty("result", value);
        return o;
    }

    private static <T> T need(Map<Integer, T> map, int id, String what) {
        T t = map.get(id);
        if (t == null) throw notFound(what);
        return t;
    }

    private static Fail notFound(String what) {
        return new Fail(404, what + "_not_found", "Запрашиваемый контент не найден");
    }

    private static int id(JsonElement e) {
        return e.isJsonObject() ? e.getAsJsonObject().get("id").getAsInt() : e.getAsInt();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Set<Integer> ints(JsonArray a) {
        Set<Integer> s = new LinkedHashSet<>();
        if (a != null) a.forEach(e -> s.add(e.getAsInt()));
        return s;
    }

    private static List<String> strings(JsonArray a) {
        List<String> s = new ArrayList<>();
        if (a != null) a.forEach(e -> s.add(e.getAsString()));
        return s;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /** A birth date as the client sends it (yyyy-MM-dd, dd.MM.yyyy or a full ISO time) as the ISO time the profile answers with. */
    private static String birthdate(String s) {
        try {
            String t = s.trim();
            LocalDate d = t.matches("\\d{2}\\.\\d{2}\\.\\d{4}") ? LocalDate.parse(t, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                    : LocalDate.parse(t.length() > 10 ? t.substring(0, 10) : t);
            return iso(d.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
        } catch (RuntimeException e) {
            throw new Fail(422, "validation_error", "Неверная дата рождения").field("birthdate", "неверный формат");
        }
    }

    private static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis));
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    boolean videoIpAllowed(String address) {
        for (JsonElement p : config.getAsJsonArray("video_ip_prefixes")) if (address.startsWith(p.getAsString())) return true;
        return false;
    }

    static JsonPrimitive bool(boolean b) {
        return new JsonPrimitive(b);
    }
}
