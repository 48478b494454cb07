/*
 * Stand-in of the main REST API (the app's MainNetworkModule host: AuthService, UserService,
 * SmartGardenService) and of the app-version check (GET /app-version, header X-Version-Status).
 * Keeps users, tokens, sign-in codes, gardens, share keys, hub accessories and RTC timers in memory
 * and answers from what was stored. Sign-in mail is not sent: the code that would be mailed is
 * written to the log ("[main-api] mail to <address>: sign-in code NNNN"), and only the last code
 * mailed to an address logs in with it (POST /user/login).
 *
 * Tokens: "Authorization: <access token>" (raw, no "Bearer"); an unknown or expired access token
 * gets 401, and POST /auth/refresh trades the refresh token for a new pair (401 if unknown), as
 * TokenInterceptor and TokenAuthenticator expect. Errors carry no body; the app reads codes only:
 * 409 e-mail already used (register, PUT /user/me), 404 unknown or expired share key, 409 garden
 * already joined, 401 wrong sign-in code.
 */
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import standins.JsonHttp.Request;
import standins.JsonHttp.Response;
import standins.JsonHttp.Status;

public final class MainApi {

    /** JSON names of the app's Token (domain.model.Token): access and refresh token. */
    static final String TOKEN_ACCESS = "authorization";
    static final String TOKEN_REFRESH = "refresh";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String KEY_CHARS = "0123456789";

    private static final class User {
        final String id = newId();
        String email;
        String newEmail;
        boolean hasVerifiedEmail;
        boolean receiveNewsLetter;
        String language;
        String country;
        final Set<String> gardenIds = new LinkedHashSet<>();
    }

    private static final class Session {
        final String userId;
        String access;
        String refresh;
        Instant accessExpires;

        Session(String userId) {
            this.userId = userId;
        }
    }

    private static final class Code {
        final String code;
        final String userId;
        final Instant expires;

        Code(String code, String userId, Instant expires) {
            this.code = code;
            this.userId = userId;
            this.expires = expires;
        }
    }

    private static final class Garden {
        final String id;
        JsonObject body;
        final Set<String> members = new LinkedHashSet<>();
        /** Per hub deviceId (as in the path): the lists last PUT for it. */
        final Map<String, JsonArray> accessories = new LinkedHashMap<>();
        final Map<String, JsonArray> rtcTimers = new LinkedHashMap<>();

        Garden(String id, JsonObject body) {
            this.id = id;
            this.body = body;
        }
    }

    private static final class ShareKey {
        final String gardenId;
        final Instant expires;

        ShareKey(String gardenId, Instant expires) {
            this.gardenId = gardenId;
            this.expires = expires;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Garden> gardens = new LinkedHashMap<>();
    private final Map<String, ShareKey> shareKeys = new LinkedHashMap<>();
    private final List<Consumer<String>> gardenRemovedListeners = new ArrayList<>();

    private Duration accessTokenLifetime = Duration.ofHours(1);
    private Duration codeLifetime = Duration.ofMinutes(15);
    private Duration shareKeyLifetime = Duration.ofHours(24);
    private String minimumVersion = System.getProperty("standins.appversion.minimum", "2.0.0");
    private String recommendedVersion = System.getProperty("standins.appversion.recommended", "2.0.1");

    private final JsonHttp http = new JsonHttp("main-api");

    MainApi() {
        http.route("POST", "/auth/refresh", this::refresh)
                .route("POST", "/user/authorize-register", this::register)
                .route("POST", "/user/send-code", this::sendCode)
                .route("POST", "/users/authorize", this::authorize)
                .route("POST", "/user/login", this::login)
                .route("DELETE", "/users/delete", this::deleteUser)
                .route("GET", "/users", this::getUser)
                .route("PUT", "/user/me", this::updateMe)
                .route("POST", "/garden", this::createGarden)
                .route("POST", "/garden/share", this::shareGarden)
                .route("POST", "/garden/join", this::joinGarden)
                .route("PUT", "/garden/{id}", this::updateGarden)
                .route("DELETE", "/garden/{id}", this::deleteGarden)
                .route("PUT", "/gardens/{id}/smart-hubs/{deviceId}/accessories", r -> putHubList(r, true))
                .route("PUT", "/gardens/{id}/smart-hubs/{deviceId}/rtc-timers", r -> putHubList(r, false))
                .route("GET", "/app-version", this::appVersion);
    }

    void start(int port) throws java.io.IOException {
        http.start(port, null);
    }

    void stop() {
        http.stop();
    }

    /** Base URL of the API, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + http.port() + "/";
    }

    // ---- settings and look-ups for tests and the other stand-ins -------------------------------

    /** The last sign-in code "mailed" to this address (as logged), or null. */
    public synchronized String lastMailedCode(String email) {
        Code code = codes.get(norm(email));
        return code == null ? null : code.code;
    }

    /** Below the minimum version the check answers "invalid", below the recommended one "deprecated". */
    public synchronized void setVersions(String minimum, String recommended) {
        minimumVersion = minimum;
        recommendedVersion = recommended;
    }

    /** The garden as stored, in the API's form (APIGarden JSON), or null. */
    public synchronized JsonObject garden(String gardenId) {
        Garden garden = gardens.get(gardenId);
        return garden == null ? null : apiGarden(garden);
    }

    /** The user with this e-mail address in the API's form (SmartUser JSON, no token), or null. */
    public synchronized JsonObject user(String email) {
        User user = userByEmail(email);
        return user == null ? null : userJson(user, null);
    }

    /** The user id an access token belongs to, or null if it is unknown or expired. */
    synchronized String userIdForAccessToken(String token) {
        Session session = token == null ? null : byAccess.get(token);
        if (session == null || session.accessExpires.isBefore(Instant.now())) {
            return null;
        }
        return session.userId;
    }

    synchronized boolean isMember(String userId, String gardenId) {
        Garden garden = gardens.get(gardenId);
        return garden != null && garden.members.contains(userId);
    }

    synchronized void onGardenRemoved(Consumer<String> listener) {
        gardenRemovedListeners.add(listener);
    }

    // ---- accounts --------------------------------------------------------------------------------

    private synchronized Response register(Request r) {
        JsonObject body = object(r.json());
        String email = string(body, "email");
        if (email == null || email.isBlank()) {
            throw new Status(400, "no email");
        }
        if (emailTaken(email, null)) {
            throw new Status(409, "email already registered: " + email);
        }
        User user = new User();
        user.email = email.trim();
        user.receiveNewsLetter = bool(body, "receiveNewsLetter", false);
        user.language = string(body, "language");
        user.country = string(body, "country");
        users.put(user.id, user);
        JsonElement list = body.get("gardens");
        if (list != null && list.isJsonArray()) {
            for (JsonElement g : list.getAsJsonArray()) {
                if (g.isJsonObject()) {
                    JsonObject gardenBody = g.getAsJsonObject();
                    String id = string(gardenBody, "_id");
                    Garden existing = id == null ? null : gardens.get(id);
                    if (existing == null) {
                        storeNewGarden(user, gardenBody);
                    } else {
                        join(user, existing);
                    }
                }
            }
        }
        mailCode(user, user.email);
        Session session = newSession(user);
        http.log("registered " + user.email + " (user " + user.id + ", " + user.gardenIds.size() + " garden(s))");
        return Response.ok(userJson(user, session));
    }

    private synchronized Response sendCode(Request r) {
        JsonObject body = object(r.json());
        String email = string(body, "email");
        User user = userByEmailOrNew(email);
        if (user == null) {
            throw new Status(404, "no user for " + email);
        }
        mailCode(user, email.trim());
        return Response.empty();
    }

    private synchronized Response authorize(Request r) {
        JsonObject body = object(r.json());
        String email = string(body, "email");
        User user = userByEmail(email);
        if (user == null) {
            throw new Status(404, "no user for " + email);
        }
        mailCode(user, user.email);
        return Response.empty();
    }

    private synchronized Response login(Request r) {
        JsonObject body = object(r.json());
        String email = string(body, "email");
        String given = string(body, "code");
        Code code = email == null ? null : codes.get(norm(email));
        if (code == null || given == null || !code.code.equals(given.trim()) || code.expires.isBefore(Instant.now())) {
            throw new Status(401, "wrong or expired code for " + email);
        }
        User user = users.get(code.userId);
        if (user == null) {
            throw new Status(401, "user gone");
        }
        codes.remove(norm(email));
        if (user.newEmail != null && norm(user.newEmail).equals(norm(email))) {
            http.log("e-mail of user " + user.id + " changed from " + user.email + " to " + user.newEmail);
            user.email = user.newEmail;
            user.newEmail = null;
        }
        user.hasVerifiedEmail = true;
        Session session = newSession(user);
        http.log("logged in " + user.email);
        return Response.ok(userJson(user, session));
    }

    private synchronized Response refresh(Request r) {
        JsonObject body = object(r.json());
        String refresh = string(body, TOKEN_REFRESH);
        Session session = refresh == null ? null : byRefresh.get(refresh);
        if (session == null || !users.containsKey(session.userId)) {
            throw new Status(401, "unknown refresh token");
        }
        byAccess.remove(session.access);
        byRefresh.remove(session.refresh);
        issue(session);
        http.log("refreshed the tokens of user " + session.userId);
        return Response.ok(tokenJson(session));
    }

    private synchronized Response getUser(Request r) {
        return Response.ok(userJson(caller(r), null));
    }

    private synchronized Response updateMe(Request r) {
        User user = caller(r);
        JsonObject body = object(r.json());
        String email = string(body, "email");
        if (email != null) {
            if (emailTaken(email, user)) {
                throw new Status(409, "email already used: " + email);
            }
            email = email.trim();
            user.newEmail = norm(email).equals(norm(user.email)) ? null : email;
            mailCode(user, email);
        }
        if (body.has("receiveNewsLetter") && !body.get("receiveNewsLetter").isJsonNull()) {
            user.receiveNewsLetter = body.get("receiveNewsLetter").getAsBoolean();
        }
        if (string(body, "language") != null) {
            user.language = string(body, "language");
        }
        if (string(body, "country") != null) {
            user.country = string(body, "country");
        }
        return Response.empty();
    }

    private synchronized Response deleteUser(Request r) {
        User user = caller(r);
        users.remove(user.id);
        byAccess.values().removeIf(s -> s.userId.equals(user.id));
        byRefresh.values().removeIf(s -> s.userId.equals(user.id));
        codes.values().removeIf(c -> c.userId.equals(user.id));
        for (String gardenId : new ArrayList<>(user.gardenIds)) {
            leave(user, gardens.get(gardenId));
        }
        http.log("deleted user " + user.email);
        return Response.empty();
    }

    // ---- gardens ---------------------------------------------------------------------------------

    private synchronized Response createGarden(Request r) {
        User user = caller(r);
        JsonObject body = object(r.json());
        String id = string(body, "_id");
        Garden garden = id == null ? null : gardens.get(id);
        if (garden == null) {
            garden = storeNewGarden(user, body);
        } else if (garden.members.contains(user.id)) {
            garden.body = body;
        } else {
            throw new Status(409, "garden " + id + " exists");
        }
        http.log("garden " + garden.id + " \"" + string(garden.body, "name") + "\" created by " + user.email);
        return new Response(201, smartGardenJson(garden));
    }

    private synchronized Response updateGarden(Request r) {
        User user = caller(r);
        Garden garden = memberGarden(user, r.param("id"));
        garden.body = object(r.json());
        garden.body.addProperty("_id", garden.id);
        return Response.ok(smartGardenJson(garden));
    }

    private synchronized Response deleteGarden(Request r) {
        User user = caller(r);
        Garden garden = memberGarden(user, r.param("id"));
        leave(user, garden);
        return Response.empty();
    }

    private synchronized Response shareGarden(Request r) {
        User user = caller(r);
        JsonObject body = object(r.json());
        Garden garden = memberGarden(user, string(body, "_id"));
        garden.body = body;
        String key;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
            }
            key = sb.toString();
        } while (shareKeys.containsKey(key));
        Instant expires = Instant.now().plus(shareKeyLifetime);
        shareKeys.put(key, new ShareKey(garden.id, expires));
        http.log("share key " + key + " for garden " + garden.id + " until " + expires);
        JsonObject share = new JsonObject();
        share.addProperty("key", key);
        share.add("garden", apiGarden(garden));
        share.addProperty("expiration_date", DateTimeFormatter.ISO_INSTANT.format(expires));
        return Response.ok(share);
    }

    private synchronized Response joinGarden(Request r) {
        String token = r.header("Authorization");
        User user = null;
        if (token != null) {
            user = caller(r);
        }
        JsonObject body = object(r.json());
        String key = string(body, "key");
        ShareKey share = key == null ? null : shareKeys.get(key.trim().toUpperCase(Locale.ROOT));
        Garden garden = share == null ? null : gardens.get(share.gardenId);
        if (garden == null || share.expires.isBefore(Instant.now())) {
            throw new Status(404, "unknown or expired share key " + key);
        }
        if (user != null) {
            if (garden.members.contains(user.id)) {
                throw new Status(409, user.email + " already has garden " + garden.id);
            }
            join(user, garden);
            http.log(user.email + " joined garden " + garden.id);
        } else {
            http.log("garden " + garden.id + " handed out without an account for key " + key);
        }
        return Response.ok(apiGarden(garden));
    }

    private synchronized Response putHubList(Request r, boolean accessories) {
        User user = caller(r);
        Garden garden = memberGarden(user, r.param("id"));
        JsonElement list = r.json();
        if (!list.isJsonArray()) {
            throw new Status(400, "body is no list");
        }
        String deviceId = r.param("deviceId");
        (accessories ? garden.accessories : garden.rtcTimers).put(deviceId, list.getAsJsonArray());
        http.log((accessories ? "accessories" : "RTC timers") + " of hub " + deviceId + " in garden " + garden.id
                + ": " + list.getAsJsonArray().size());
        return Response.empty();
    }

    // ---- app version -----------------------------------------------------------------------------

    private synchronized Response appVersion(Request r) {
        String version = r.header("X-Version");
        if (version == null) {
            throw new Status(400, "no X-Version");
        }
        String status;
        if (compareVersions(version, minimumVersion) < 0) {
            status = "invalid";
        } else if (compareVersions(version, recommendedVersion) < 0) {
            status = "deprecated";
        } else {
            status = "valid";
        }
        http.log("app version " + version + " (" + r.header("X-Platform") + "): " + status);
        return Response.empty().header("X-Version-Status", status);
    }

    static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? leadingNumber(pa[i]) : 0;
            int y = i < pb.length ? leadingNumber(pb[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private User caller(Request r) {
        String token = r.header("Authorization");
        String userId = userIdForAccessToken(token);
        User user = userId == null ? null : users.get(userId);
        if (user == null) {
            throw new Status(401, token == null ? "no Authorization" : "unknown or expired access token");
        }
        return user;
    }

    private Garden memberGarden(User user, String gardenId) {
        Garden garden = gardenId == null ? null : gardens.get(gardenId);
        if (garden == null || !garden.members.contains(user.id)) {
            throw new Status(404, "no garden " + gardenId + " for " + user.email);
        }
        return garden;
    }

    private Garden storeNewGarden(User user, JsonObject body) {
        String id = string(body, "_id");
        if (id == null || id.isBlank()) {
            id = newId();
            body.addProperty("_id", id);
        }
        Garden garden = new Garden(id, body);
        gardens.put(id, garden);
        join(user, garden);
        return garden;
    }

    private void join(User user, Garden garden) {
        garden.members.add(user.id);
        user.gardenIds.add(garden.id);
    }

    private void leave(User user, Garden garden) {
        if (garden == null) {
            return;
        }
        garden.members.remove(user.id);
        user.gardenIds.remove(garden.id);
        if (garden.members.isEmpty()) {
            gardens.remove(garden.id);
            shareKeys.values().removeIf(k -> k.gardenId.equals(garden.id));
            http.log("garden " + garden.id + " removed");
            for (Consumer<String> listener : gardenRemovedListeners) {
                listener.accept(garden.id);
            }
        }
    }

    private void mailCode(User user, String address) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.put(norm(address), new Code(code, user.id, Instant.now().plus(codeLifetime)));
        http.log("mail to " + address + ": sign-in code " + code);
    }

    private Session newSession(User user) {
        Session session = new Session(user.id);
        issue(session);
        return session;
    }

    private void issue(Session session) {
        session.access = randomHex(32);
        session.refresh = randomHex(32);
        session.accessExpires = Instant.now().plus(accessTokenLifetime);
        byAccess.put(session.access, session);
        byRefresh.put(session.refresh, session);
    }

    private boolean emailTaken(String email, User except) {
        String n = norm(email);
        for (User u : users.values()) {
            if (u != except && (n.equals(norm(u.email)) || (u.newEmail != null && n.equals(norm(u.newEmail))))) {
                return true;
            }
        }
        return false;
    }

    private User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User u : users.values()) {
            if (norm(email).equals(norm(u.email))) {
                return u;
            }
        }
        return null;
    }

    private User userByEmailOrNew(String email) {
        User user = userByEmail(email);
        if (user != null || email == null) {
            return user;
        }
        for (User u : users.values()) {
            if (u.newEmail != null && norm(email).equals(norm(u.newEmail))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userJson(User user, Session session) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", user.id);
        o.addProperty("hasVerifiedEmail", user.hasVerifiedEmail);
        o.addProperty("needsVerifiedEmail", !user.hasVerifiedEmail || user.newEmail != null);
        o.addProperty("email", user.email);
        o.addProperty("newEmail", user.newEmail);
        if (session != null) {
            o.add("token", tokenJson(session));
        }
        o.addProperty("receiveNewsLetter", user.receiveNewsLetter);
        o.addProperty("language", user.language);
        o.addProperty("country", user.country);
        JsonArray list = new JsonArray();
        for (String id : user.gardenIds) {
            Garden garden = gardens.get(id);
            if (garden != null) {
                list.add(apiGarden(garden));
            }
        }
        o.add("gardens", list);
        return o;
    }

    private static JsonObject tokenJson(Session session) {
        JsonObject token = new JsonObject();
        token.addProperty(TOKEN_ACCESS, session.access);
        token.addProperty(TOKEN_REFRESH, session.refresh);
        return token;
    }

    /** APIGarden: the garden as last sent, with the hub accessories and RTC timers last PUT. */
    private static JsonObject apiGarden(Garden garden) {
        JsonObject o = garden.body.deepCopy();
        o.addProperty("_id", garden.id);
        if (string(o, "name") == null) {
            o.addProperty("name", "");
        }
        if (string(o, "password") == null) {
            o.addProperty("password", "");
        }
        if (!o.has("transformers") || !o.get("transformers").isJsonArray()) {
            o.add("transformers", new JsonArray());
        }
        for (JsonElement hub : o.getAsJsonArray("transformers")) {
            if (!hub.isJsonObject() || !hub.getAsJsonObject().has("deviceId")) {
                continue;
            }
            String deviceId = hub.getAsJsonObject().get("deviceId").getAsString();
            if (garden.accessories.containsKey(deviceId)) {
                hub.getAsJsonObject().add("accessories", garden.accessories.get(deviceId).deepCopy());
            }
            if (garden.rtcTimers.containsKey(deviceId)) {
                hub.getAsJsonObject().add("rtcTimers", garden.rtcTimers.get(deviceId).deepCopy());
            }
        }
        return o;
    }

    /** SmartGarden: id, password, name, active, isOnboarding. */
    private static JsonObject smartGardenJson(Garden garden) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", garden.id);
        o.addProperty("password", string(garden.body, "password") == null ? "" : string(garden.body, "password"));
        o.addProperty("name", string(garden.body, "name") == null ? "" : string(garden.body, "name"));
        o.addProperty("active", false);
        o.addProperty("isOnboarding", false);
        return o;
    }

    static JsonObject object(JsonElement element) {
        if (!element.isJsonObject()) {
            throw new Status(400, "body is no object");
        }
        return element.getAsJsonObject();
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String name, boolean fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsBoolean();
    }

    private static String norm(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    /** A 24-hex-digit id in the form of the ObjectIds the app makes. */
    static String newId() {
        return String.format("%08x", Instant.now().getEpochSecond()) + randomHex(8);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
