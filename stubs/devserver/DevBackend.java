// Stand-in for the app's own backend hosts and its Firebase callables (none reachable here): the
// logic behind devserver.DevServer and the local FirebaseFunctions. It stores what it is sent (check-ins,
// phases, families, chats, events, mails, purchase records, imports, uploads, ratings, coupon redemptions) in memory and
// answers from that, each user's records to that user alone (the caller read from the call's ID
// token), and answers searches from the food/recipe/exercise data file dev-data.json shipped beside it; the
// exports are documents made of what was sent (CSV, PDF). What would outgrow its callers (AI planner,
// coach replies, photo and voice recognition) gets a plain stand-in answer (a coach reply also offers the
// app's chat action that the user's message names). It never reports a user
// as premium.
package devserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class DevBackend {
    /** Thrown for a callable or route the backend does not know. */
    public static final class NotFound extends RuntimeException {
        NotFound(String what) {
            super(what);
        }
    }

    /** An HTTP answer: status, content type and body. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static volatile DevBackend instance;

    private final JsonArray foods;
    private final JsonArray recipes;
    private final JsonArray exercises;
    /** The coupons redeemCode knows: each one's code and the premium months it gives. */
    private final JsonArray coupons;
    /** Stored records: store name ("checkins/<user>", "families", "chats", ...) to id to record. */
    private final Map<String, LinkedHashMap<String, JsonObject>> stores = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1);

    private DevBackend(JsonObject data) {
        this.foods = data.getAsJsonArray("foods");
        this.recipes = data.getAsJsonArray("recipes");
        this.exercises = data.getAsJsonArray("exercises");
        this.coupons = data.has("coupons") ? data.getAsJsonArray("coupons") : new JsonArray();
    }

    public static DevBackend get() {
        DevBackend b = instance;
        if (b == null) {
            synchronized (DevBackend.class) {
                if (instance == null) instance = new DevBackend(loadData());
                b = instance;
            }
        }
        return b;
    }

    /** Forgets every stored record, as a backend started anew does (the food and recipe data stay). */
    public synchronized void reset() {
        stores.clear();
        ids.set(1);
    }

    /**
     * dev-data.json is read from the path in the system property "draleto.devdata", else from the
     * class path (devserver/dev-data.json), else from stubs/devserver/dev-data.json under the working
     * directory or one of its parents.
     */
    private static JsonObject loadData() {
        try {
            String prop = System.getProperty("draleto.devdata");
            if (prop != null) return parse(Files.newInputStream(new File(prop).toPath()));
            InputStream res = DevBackend.class.getResourceAsStream("/devserver/dev-data.json");
            if (res != null) return parse(res);
            for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/devserver/dev-data.json");
                if (f.isFile()) return parse(Files.newInputStream(f.toPath()));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read dev-data.json", e);
        }
        throw new IllegalStateException("dev-data.json not found (set -Ddraleto.devdata=<path>)");
    }

    private static JsonObject parse(InputStream in) throws java.io.IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------ callables (FirebaseFunctions)

    /** Answers a Firebase callable; data and result are plain maps, lists, strings, numbers. */
    public Object callable(String name, Object data) {
        return callable(name, data, null);
    }

    /**
     * Answers a Firebase callable for the signed-in user {@code uid} (null: none), as the real
     * callables read it from the call's auth context.
     */
    public synchronized Object callable(String name, Object data, String uid) {
        JsonObject in = data instanceof Map ? GSON.toJsonTree(data).getAsJsonObject() : new JsonObject();
        switch (name) {
            case "rateRegularItem": {
                // One rating a user and item: a second one replaces the first.
                String objectId = str(in, "objectId");
                if (objectId == null || !in.has("rating")) throw new IllegalArgumentException("objectId and rating are required");
                int rating = in.get("rating").getAsInt();
                JsonObject r = new JsonObject();
                r.addProperty("rating", rating);
                if (str(in, "review") != null) r.addProperty("review", str(in, "review"));
                r.addProperty("userId", uid);
                store("ratings/" + objectId, uid, r);
                return toPlain(ratingOf(objectId));
            }
            case "getRegularItemRating": {
                String objectId = str(in, "objectId");
                if (objectId == null) throw new IllegalArgumentException("objectId is required");
                return toPlain(ratingOf(objectId));
            }
            case "validatePromoCode": {
                // No promo codes are issued on the local backend, so no code is valid.
                JsonObject out = new JsonObject();
                out.addProperty("code", str(in, "code"));
                out.addProperty("valid", find("promoCodes", String.valueOf(str(in, "code"))) != null);
                return toPlain(out);
            }
            case "getPromoCode": {
                JsonObject code = find("promoCodes", String.valueOf(str(in, "code")));
                if (code == null) throw new NotFound("promo code " + str(in, "code"));
                return toPlain(code);
            }
            case "redeemCode": {
                // A coupon of the data file, redeemed once a user: codeResponse 1 with its months the
                // first time, 0 once that user has used it up. Nothing is written to the user's account,
                // so whether the user is premium stays as it was.
                if (uid == null) throw new IllegalArgumentException("redeemCode needs a signed-in user");
                String code = String.valueOf(str(in, "code"));
                JsonObject coupon = null;
                for (JsonElement e : coupons) {
                    if (code.equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) coupon = e.getAsJsonObject();
                }
                if (coupon == null) throw new NotFound("coupon " + code);
                String store = "redeemedCodes/" + str(coupon, "code");
                boolean usedUp = find(store, uid) != null;
                if (!usedUp) {
                    JsonObject record = new JsonObject();
                    record.add("type", in.get("type"));
                    store(store, uid, record);
                }
                JsonObject out = new JsonObject();
                out.addProperty("code", str(coupon, "code"));
                out.addProperty("codeResponse", usedUp ? 0 : 1);
                out.addProperty("months", coupon.get("months").getAsInt());
                return toPlain(out);
            }
            case "setPurchaseReferralPaymentProgram":
            case "barcodeNotFound":
            case "userUpload": {
                JsonObject record = in.deepCopy();
                if (uid != null) record.addProperty("callerId", uid);
                JsonObject stored = store("uploads/" + name, null, record);
                JsonObject out = new JsonObject();
                out.addProperty("success", true);
                out.addProperty("id", stored.get("id").getAsString());
                return toPlain(out);
            }
            case "tallariaVoice":
            case "scanFoodPackage":
            case "scanNutritionLabel": {
                // Stand-in: no voice or photo recognition runs on the local backend.
                JsonObject out = new JsonObject();
                out.addProperty("success", false);
                out.addProperty("message", "Recognition is not available on the local backend.");
                return toPlain(out);
            }
            case "generalSearch":
            case "generalSearchCached":
            case "generalSearchTest":
            case "generalSearchV3":
            case "generalSearchReloaded":
                return toPlain(generalSearch(in));
            case "universalSearchV2":
                return toPlain(universalSearch(in));
            case "getElasticFood":
                return toPlain(findById(foods, str(in, "id"), language(in)));
            case "getElasticRecipe":
                return toPlain(findById(recipes, str(in, "id"), language(in)));
            case "fetchJsonRecipes":
                return toPlain(recipePage(in));
            case "searchExercises": {
                // The catalogue's exercises whose name in any language holds the query.
                String query = str(in, "query") == null ? "" : str(in, "query").toLowerCase(Locale.ROOT);
                JsonArray out = new JsonArray();
                for (JsonElement e : exercises) {
                    JsonObject x = e.getAsJsonObject();
                    for (String k : new String[] {"name", "nameEN", "nameES", "namePT", "nameFR"}) {
                        if (str(x, k) != null && str(x, k).toLowerCase(Locale.ROOT).contains(query)) { out.add(x); break; }
                    }
                }
                return toPlain(out);
            }
            case "userSend":
            case "userProductUpload":
            case "uploadBarcode": {
                JsonObject stored = store("uploads/" + name, null, in);
                JsonObject out = new JsonObject();
                out.addProperty("success", true);
                out.addProperty("id", stored.get("id").getAsString());
                return toPlain(out);
            }
            case "FechaFunction": {
                JsonObject out = new JsonObject();
                out.addProperty("date", isoNow());
                out.addProperty("timestamp", System.currentTimeMillis());
                return toPlain(out);
            }
            case "createWithAi":
            case "scanPhotoFallback": {
                // Stand-in: no recognition model runs here.
                JsonObject out = new JsonObject();
                out.addProperty("success", false);
                out.addProperty("message", "Recognition is not available on the local backend.");
                out.add("foods", new JsonArray());
                return toPlain(out);
            }
            default:
                throw new NotFound(name);
        }
    }

    /** An item's ratings: their average ("score", one decimal; absent without ratings) and count. */
    private JsonObject ratingOf(String objectId) {
        JsonObject out = new JsonObject();
        out.addProperty("objectId", objectId);
        int count = 0;
        double sum = 0;
        for (JsonObject r : storeOf("ratings/" + objectId).values()) {
            count++;
            sum += r.get("rating").getAsDouble();
        }
        out.addProperty("count", count);
        if (count > 0) out.addProperty("score", Math.round(sum / count * 10.0) / 10.0);
        return out;
    }

    // ------------------------------------------------------------------ HTTP routes (DevServer)

    /** The caller of the call being answered (from its ID token; null: none or unreadable) and this server's base URL. */
    private String caller;
    private String callerProblem;
    private String self;

    /** Answers one HTTP call (headers unknown: no caller). */
    public Reply handle(String host, String method, String path, Map<String, String> query, String contentType, byte[] body) {
        Map<String, String> headers = new HashMap<>();
        if (contentType != null) headers.put("content-type", contentType);
        return handle(host, method, path, query, headers, body);
    }

    /**
     * Answers one HTTP call for the host whose original base URL is {@code host}. {@code path} is
     * the request path (with the base URL's own path, if any, left in front); {@code headers} are
     * keyed by lower-case name. Calls about a user are answered only to that user: the caller is
     * read from the "Authorization: Bearer <ID token>" header (the local Firebase Auth's tokens).
     */
    public synchronized Reply handle(String host, String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
        String contentType = headers.get("content-type");
        JsonElement json = parseBody(contentType, body);
        String[] seg = segments(path);
        String h = hostKey(host);
        readCaller(headers.get("authorization"));
        String hostHeader = headers.get("host");
        self = hostHeader == null ? "" : "http://" + hostHeader;
        try {
            switch (h) {
                case "backend": return backend(method, seg, json);
                case "elastic": return elastic(method, seg, json);
                case "memberships": return memberships(method, seg, json, query);
                case "coach":
                case "coach-internal": return coach(method, seg, json, query);
                case "health-io": return healthIo(method, seg, json, body);
                case "events":
                case "mailing":
                case "revenue": return recorder(h, method, seg, json);
                case "planner":
                case "planner-api": return planner(method, seg, json);
                case "functions": return functions(method, seg, json, contentType, body);
                case "blog": return blog(method, seg);
                case "ip-api": return ipApi();
                default: return notFound(method, path);
            }
        } catch (NotFound e) {
            return notFound(method, path);
        }
    }

    /**
     * Reads the user id ("user_id", else "sub") of a "Bearer <JWT>" header; a token that can't be
     * read leaves no caller, with the reason kept.
     */
    private void readCaller(String authorization) {
        caller = null;
        callerProblem = "No ID token was sent";
        if (authorization == null || !authorization.startsWith("Bearer ")) return;
        String[] parts = authorization.substring(7).trim().split("\\.");
        callerProblem = "The ID token can't be read";
        if (parts.length < 2) return;
        try {
            JsonObject claims = JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            String user = firstString(claims, "user_id", "sub");
            if (user == null || user.isEmpty()) return;
            caller = user;
            callerProblem = null;
        } catch (RuntimeException e) {
            // not a JWT: no caller
        }
    }

    /** 401 when the call names no caller (the answer AuthInterceptor signs the call again on); else null. */
    private Reply refuseWithoutCaller() {
        return caller == null ? error(401, callerProblem) : null;
    }

    /** "https://backend.service-host.example" → "backend"; the blog's address → "blog". */
    static String hostKey(String host) {
        String h = host.replaceFirst("^[a-z]+://", "");
        int slash = h.indexOf('/');
        if (slash >= 0) h = h.substring(0, slash);
        int colon = h.indexOf(':');
        if (colon >= 0) h = h.substring(0, colon);
        if (h.matches("[0-9.]+")) return "blog";
        if (h.endsWith("ip-api.com")) return "ip-api";
        if (h.startsWith("proxy.")) return "blog";
        if (h.startsWith("planner-api")) return "planner-api";
        int dot = h.indexOf('.');
        return dot < 0 ? h : h.substring(0, dot);
    }

    private Reply backend(String method, String[] s, JsonElement body) {
        // /api/v1/users/{userID}/check-in[/{date}] and /api/v1/users/{userID}/phases
        if (s.length >= 5 && s[0].equals("api") && s[2].equals("users")) {
            String user = s[3];
            Reply refused = refuseWithoutCaller();
            if (refused != null) return refused;
            if (s[4].equals("check-in")) {
                String store = "checkins/" + user;
                if (s.length == 5 && method.equals("POST")) {
                    JsonObject o = obj(body);
                    String date = firstString(o, "date", "checkInDate", "day");
                    // One check-in a day: a second one for the day adds its measures to the first
                    // (a value it sends replaces the stored one; one it leaves null or empty keeps it).
                    JsonObject earlier = date == null ? null : find(store, date);
                    if (earlier != null) {
                        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                            JsonElement v = e.getValue();
                            if (!v.isJsonNull() && !(v.isJsonArray() && v.getAsJsonArray().isEmpty())) earlier.add(e.getKey(), v);
                        }
                        earlier.addProperty("updatedAt", isoNow());
                        return Reply.json(200, earlier);
                    }
                    return Reply.json(201, store(store, date, o));
                }
                if (s.length == 5 && method.equals("GET")) return Reply.json(200, sortedBy(list(store), "date"));
                if (s.length == 6) {
                    String date = s[5];
                    JsonObject found = find(store, date);
                    if (found == null) return error(404, "Check-in " + date + " not found");
                    if (method.equals("GET")) return Reply.json(200, found);
                    if (method.equals("DELETE")) {
                        stores.get(store).remove(date);
                        return Reply.json(200, found);
                    }
                    if (method.equals("PUT")) {
                        JsonObject update = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                        for (Map.Entry<String, JsonElement> e : update.entrySet()) found.add(e.getKey(), e.getValue());
                        found.addProperty("updatedAt", isoNow());
                        return Reply.json(200, found);
                    }
                }
            }
            if (s[4].equals("phases") && s.length == 5) {
                String store = "phases/" + user;
                if (method.equals("POST")) return Reply.json(201, store(store, null, obj(body)));
                if (method.equals("GET")) return Reply.json(200, list(store));
            }
        }
        throw new NotFound(method);
    }

    /** The records ordered by the text of their {@code key} (ISO days sort by time). */
    private static JsonArray sortedBy(JsonArray records, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : records) l.add(e.getAsJsonObject());
        l.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, key))));
        JsonArray out = new JsonArray();
        for (JsonObject o : l) out.add(o);
        return out;
    }

    private Reply elastic(String method, String[] s, JsonElement body) {
        if (!method.equals("POST") || s.length != 2 || !s[0].equals("elastic")) throw new NotFound(method);
        JsonObject in = obj(body);
        if (s[1].equals("general-search")) return Reply.json(200, generalSearch(in));
        if (s[1].equals("recipe-search")) {
            JsonObject out = new JsonObject();
            JsonArray hits = new JsonArray();
            for (JsonElement e : search(recipes, str(in, "search"), size(in), language(in))) hits.add(recipeHit(e.getAsJsonObject()));
            out.add("recipes", hits);
            out.addProperty("total", hits.size());
            return Reply.json(200, out);
        }
        throw new NotFound(method);
    }

    /** People a family plan takes, its owner included (the app's PriveRiaRepository.FAMILY_MAX_MEMBERS). */
    private static final int FAMILY_CAPACITY = 6;

    private Reply memberships(String method, String[] s, JsonElement body, Map<String, String> query) {
        // /api/v1/families[/{id}[/metadata | /members[/{memberID}]]], /api/v1/users/{id}/subscription|family
        if (s.length >= 3 && s[2].equals("families")) {
            // An invite's preview is read before its reader has an account (the invite link that
            // opens the app): its invite code is what it asks for.
            boolean invitePreview = s.length == 5 && s[4].equals("metadata") && method.equals("GET");
            if (caller == null && !invitePreview) return error(401, callerProblem);
            if (s.length == 3 && method.equals("POST")) {
                JsonObject family = obj(body).deepCopy();
                if (str(family, "ownerId") == null) family.addProperty("ownerId", caller);
                long id = ids.getAndIncrement();
                family.addProperty("id", id);
                family.addProperty("inviteCode", UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase(Locale.ROOT));
                family.add("members", new JsonArray());
                family.addProperty("createdAt", isoNow());
                storeWithId("families", Long.toString(id), family);
                return Reply.json(201, family);
            }
            if (s.length >= 4) {
                JsonObject family = find("families", s[3]);
                if (family == null) return error(404, "Family " + s[3] + " not found");
                JsonArray members = family.getAsJsonArray("members");
                if (s.length == 4 && method.equals("GET")) return Reply.json(200, family);
                if (s.length == 4 && method.equals("DELETE")) {
                    stores.get("families").remove(s[3]);
                    return Reply.json(200, family);
                }
                String code = s.length == 5 && s[4].equals("metadata") ? query.get("inviteCode") : str(obj(body), "inviteCode");
                boolean invited = code != null && code.equalsIgnoreCase(family.get("inviteCode").getAsString());
                if (s.length == 5 && s[4].equals("metadata") && method.equals("GET")) {
                    if (!invited) return error(403, "Invite code does not match");
                    JsonObject meta = new JsonObject();
                    meta.addProperty("familyId", family.get("id").getAsLong());
                    meta.add("name", family.get("name"));
                    meta.addProperty("membersCount", members.size());
                    meta.add("owner", family.get("ownerId"));
                    meta.addProperty("maxCapacity", FAMILY_CAPACITY);
                    meta.addProperty("currentCapacity", members.size() + 1);
                    meta.addProperty("isJoined", caller != null && memberIndex(members, "userId", caller) >= 0);
                    return Reply.json(200, meta);
                }
                if (s.length == 5 && s[4].equals("members") && method.equals("POST")) {
                    String user = str(obj(body), "userId");
                    if (!invited) return error(403, "Invite code does not match");
                    JsonObject member = new JsonObject();
                    member.addProperty("id", ids.getAndIncrement());
                    member.addProperty("userId", user);
                    member.addProperty("joinedAt", isoNow());
                    members.add(member);
                    return Reply.json(201, family);
                }
                if (s.length == 6 && s[4].equals("members") && method.equals("DELETE")) {
                    int i = memberIndex(members, "id", s[5]);
                    if (i < 0) return error(404, "Member " + s[5] + " not found");
                    members.remove(i);
                    return Reply.json(200, family);
                }
            }
        }
        if (s.length == 5 && s[2].equals("users") && method.equals("GET")) {
            String user = s[3];
            Reply refused = refuseWithoutCaller();
            if (refused != null) return refused;
            JsonObject family = familyOf(user);
            if (s[4].equals("family")) {
                return family == null ? error(404, "User " + user + " has no family") : Reply.json(200, family);
            }
            if (s[4].equals("subscription")) {
                // No purchase can be made here, so no family membership carries premium.
                JsonObject sub = new JsonObject();
                sub.addProperty("userId", user);
                sub.addProperty("premium", false);
                sub.addProperty("isOwner", family != null && user.equals(str(family, "ownerId")));
                if (family != null) sub.addProperty("familyId", family.get("id").getAsLong());
                else sub.add("familyId", null);
                return Reply.json(200, sub);
            }
        }
        throw new NotFound(method);
    }

    /** Position of the member whose {@code key} reads {@code value}, or -1. */
    private static int memberIndex(JsonArray members, String key, String value) {
        for (int i = 0; i < members.size(); i++) {
            if (value.equals(str(members.get(i).getAsJsonObject(), key))) return i;
        }
        return -1;
    }

    private JsonObject familyOf(String user) {
        for (JsonObject f : storeOf("families").values()) {
            if (user.equals(str(f, "ownerId")) || user.equals(str(f, "userId"))) return f;
            for (JsonElement m : f.getAsJsonArray("members")) {
                JsonObject mo = m.getAsJsonObject();
                if (user.equals(str(mo, "userId")) || user.equals(str(mo, "userID"))) return f;
            }
        }
        return null;
    }

    private Reply coach(String method, String[] s, JsonElement body, Map<String, String> query) {
        // /api/v1/ai/chats, /api/v1/ai/chats/{id}/messages, /api/v1/ai/suggested-questions,
        // /api/v1/chats[/{id}[/messages[/{mid}/(confirm|type)]]], /api/v1/jobs/{id}
        // Each user sees only their own chats.
        if (caller == null) return error(401, callerProblem);
        String chats = "chats/" + caller;
        if (s.length >= 3 && s[2].equals("ai")) {
            if (s.length == 4 && s[3].equals("chats") && method.equals("POST")) {
                JsonObject in = obj(body);
                JsonObject chat = new JsonObject();
                long chatId = ids.getAndIncrement();
                chat.addProperty("id", chatId);
                String text = firstString(in, "message", "content", "text", "question");
                chat.addProperty("title", text == null ? "Chat" : (text.length() > 40 ? text.substring(0, 40) : text));
                chat.addProperty("createdAt", isoNow());
                storeWithId(chats, Long.toString(chatId), chat);
                JsonArray replies = exchange(chatId, in);
                JsonObject out = new JsonObject();
                out.add("chat", chat);
                out.addProperty("chatId", chatId);
                out.add("replies", replies);
                return Reply.json(201, s.length == 4 && in.has("mealPlan") ? replies : out);
            }
            if (s.length == 6 && s[3].equals("chats") && s[5].equals("messages") && method.equals("POST")) {
                if (find(chats, s[4]) == null) return error(404, "Chat " + s[4] + " not found");
                return Reply.json(201, exchange(Long.parseLong(s[4]), obj(body)));
            }
            if (s.length == 4 && s[3].equals("suggested-questions") && method.equals("GET")) {
                JsonArray out = new JsonArray();
                for (int i = 0; i < recipes.size() && out.size() < 3; i++) {
                    out.add("How do I make " + recipes.get(i).getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT) + "?");
                }
                return Reply.json(200, out);
            }
        }
        if (s.length >= 3 && s[2].equals("chats")) {
            if (s.length == 3 && method.equals("GET")) {
                JsonObject out = new JsonObject();
                out.add("chats", list(chats));
                out.add("nextCursor", null);
                return Reply.json(200, out);
            }
            JsonObject chat = s.length >= 4 ? find(chats, s[3]) : null;
            if (chat == null) return error(404, "Chat not found");
            if (s.length == 4 && method.equals("DELETE")) {
                stores.get(chats).remove(s[3]);
                storeOf("messages/" + s[3]).clear();
                return Reply.json(200, chat);
            }
            if (s.length == 5 && s[4].equals("messages") && method.equals("GET")) {
                JsonObject out = new JsonObject();
                out.add("messages", list("messages/" + s[3]));
                out.add("nextCursor", null);
                return Reply.json(200, out);
            }
            if (s.length == 7 && s[4].equals("messages")) {
                JsonObject msg = find("messages/" + s[3], s[5]);
                if (msg == null) return error(404, "Message not found");
                if (s[6].equals("confirm") && method.equals("POST")) {
                    msg.addProperty("confirmed", true);
                    JsonObject out = new JsonObject();
                    out.add("message", msg);
                    out.add("replies", exchange(Long.parseLong(s[3]), null));
                    return Reply.json(200, out);
                }
                if (s[6].equals("type") && method.equals("PATCH")) {
                    for (Map.Entry<String, JsonElement> e : obj(body).entrySet()) msg.add(e.getKey(), e.getValue());
                    return Reply.json(200, coachReply(Long.parseLong(s[3])));
                }
            }
        }
        if (s.length == 4 && s[2].equals("jobs") && method.equals("GET")) {
            JsonObject job = new JsonObject();
            job.addProperty("id", Long.parseLong(s[3]));
            job.addProperty("status", "completed");
            return Reply.json(200, job);
        }
        throw new NotFound(method);
    }

    /** Stores the user's message (if any) and the coach's stand-in reply; returns the replies. */
    private JsonArray exchange(long chatId, JsonObject in) {
        String store = "messages/" + chatId;
        if (in != null) {
            JsonObject userMessage = in.deepCopy();
            userMessage.addProperty("role", "user");
            userMessage.addProperty("type", "text");
            String text = firstString(in, "message", "content", "text", "question");
            if (text != null) userMessage.addProperty("content", text);
            userMessage.addProperty("chatId", chatId);
            userMessage.addProperty("createdAt", isoNow());
            store(store, null, userMessage);
        }
        JsonArray replies = new JsonArray();
        replies.add(coachReply(chatId));
        // A message that names one of the app's chat actions ("checkInListMode", ...) gets that
        // action offered as an open-view reply, so the app's routes for it can run.
        String named = in == null ? null : namedChatAction(firstString(in, "message", "content", "text", "question"));
        if (named != null) {
            JsonObject action = new JsonObject();
            action.addProperty("role", "assistant");
            action.addProperty("chatId", chatId);
            action.addProperty("type", "action");
            action.addProperty("action", "open_view");
            JsonObject data = new JsonObject();
            data.addProperty("view", named);
            action.add("data", data);
            action.addProperty("content", named);
            action.addProperty("createdAt", isoNow());
            replies.add(store("messages/" + chatId, null, action));
        }
        return replies;
    }

    /** The app's chat action (its value) that [text] names as a word, or null. */
    private static String namedChatAction(String text) {
        if (text == null) return null;
        for (String word : text.split("[^A-Za-z0-9]+")) {
            for (coachdata.ChatAction action : coachdata.ChatAction.values()) {
                if (action.getValue().equals(word)) return action.getValue();
            }
        }
        return null;
    }

    private JsonObject coachReply(long chatId) {
        JsonObject reply = new JsonObject();
        reply.addProperty("role", "assistant");
        reply.addProperty("chatId", chatId);
        reply.addProperty("type", "text");
        // Stand-in: the AI coach does not run on the local backend.
        reply.addProperty("content", "The coach is not available on the local backend.");
        reply.addProperty("createdAt", isoNow());
        return store("messages/" + chatId, null, reply);
    }

    /** Events, mails and purchase records: stored and acknowledged. */
    private Reply recorder(String host, String method, String[] s, JsonElement body) {
        String path = String.join("/", s);
        if (!method.equals("POST") && !method.equals("PUT")) throw new NotFound(method);
        if (s.length >= 4 && s[2].equals("users")) {
            Reply refused = refuseWithoutCaller();
            if (refused != null) return refused;
        }
        JsonObject record = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (body != null && !body.isJsonObject()) record.add("body", body);
        JsonObject stored = store(host + "/" + path, null, record);
        if (host.equals("revenue")) {
            // The purchase is recorded but not validated: no Play Store is reachable to confirm it.
            stored.addProperty("validated", false);
        }
        return Reply.json(201, stored);
    }

    /**
     * The weight import of a health app's export file: POST .../import/sessions opens a session
     * and names the address the file is put to (PUT .../import/sessions/{objectId}/file, the
     * session id standing in for a signed upload address); .../import/file/validate reads the
     * file's columns and days and which days already hold a check-in or an imported weight;
     * .../import/file/validate/conflict-dates tells which of the given days do; .../import/file
     * turns the rows of the chosen days into the user's weight entries (pounds to kilograms,
     * days that hold data kept as they are with the "keep" strategy).
     */
    private Reply healthIo(String method, String[] s, JsonElement body, byte[] raw) {
        // api/v1/users/{userID}/import/...
        if (s.length < 6 || !s[2].equals("users") || !s[4].equals("import")) throw new NotFound(method);
        String user = s[3];
        String sessions = "imports/" + user;
        if (s.length == 8 && s[5].equals("sessions") && s[7].equals("file") && method.equals("PUT")) {
            JsonObject session = storeOf(sessions).computeIfAbsent(s[6], k -> new JsonObject());
            session.addProperty("file", new String(raw == null ? new byte[0] : raw, StandardCharsets.UTF_8));
            session.addProperty("status", "uploaded");
            return Reply.json(200, session);
        }
        Reply refused = refuseWithoutCaller();
        if (refused != null) return refused;
        if (!method.equals("POST")) throw new NotFound(method);
        JsonObject in = obj(body);
        if (s.length == 6 && s[5].equals("sessions")) {
            String objectId = UUID.randomUUID().toString();
            JsonObject session = new JsonObject();
            session.addProperty("objectId", objectId);
            session.addProperty("status", "created");
            session.addProperty("url", self + "/api/v1/users/" + user + "/import/sessions/" + objectId + "/file");
            store(sessions, objectId, session);
            JsonObject out = new JsonObject();
            out.addProperty("url", session.get("url").getAsString());
            out.addProperty("objectId", objectId);
            return Reply.json(201, out);
        }
        if (s.length == 8 && s[5].equals("file") && s[6].equals("validate") && s[7].equals("conflict-dates")) {
            JsonArray out = new JsonArray();
            boolean weight = !in.has("validateWeight") || in.get("validateWeight").getAsBoolean();
            boolean fat = in.has("validateBodyFat") && in.get("validateBodyFat").getAsBoolean();
            if (in.has("dates")) {
                for (JsonElement d : in.getAsJsonArray("dates")) {
                    if (holdsData(user, d.getAsString(), weight, fat)) out.add(d.getAsString());
                }
            }
            return Reply.json(200, out);
        }
        String objectId = str(in, "objectId");
        JsonObject session = objectId == null ? null : find(sessions, objectId);
        // Without an uploaded file there is nothing to read: as a file without days.
        ImportFile file = ImportFile.read(session != null && session.has("file") ? session.get("file").getAsString() : "");
        if (file.dateColumn < 0) return error(422, "Import session " + objectId + " holds no file with a date column");
        if (s.length == 7 && s[5].equals("file") && s[6].equals("validate")) {
            JsonObject out = new JsonObject();
            JsonArray dates = new JsonArray();
            JsonArray conflicts = new JsonArray();
            for (String d : file.dates()) {
                dates.add(d);
                if (holdsData(user, d, file.weightColumn >= 0, file.fatColumn >= 0)) conflicts.add(d);
            }
            // The data the file holds, by the keys the import names them ("weight", "bodyFat").
            JsonArray fields = new JsonArray();
            if (file.weightColumn >= 0) fields.add("weight");
            if (file.fatColumn >= 0) fields.add("bodyFat");
            out.add("dates", dates);
            out.add("conflictDates", conflicts);
            out.add("fields", fields);
            return Reply.json(200, out);
        }
        if (s.length == 6 && s[5].equals("file")) {
            JsonArray wanted = in.has("fields") && in.get("fields").isJsonArray() ? in.getAsJsonArray("fields") : new JsonArray();
            boolean weights = wanted.contains(new JsonPrimitive("weight")) && file.weightColumn >= 0;
            boolean fats = wanted.contains(new JsonPrimitive("bodyFat")) && file.fatColumn >= 0;
            if (!weights && !fats) return error(422, "The file holds none of the fields asked for");
            String start = str(in, "startDate");
            String end = str(in, "endDate");
            // "lb" or the app's unit sheet's "pounds".
            boolean pounds = str(in, "weightUnit") != null && str(in, "weightUnit").toLowerCase(Locale.ROOT).matches("lb.*|pound.*");
            boolean keep = "keep".equalsIgnoreCase(str(in, "conflictStrategy"));
            String source = str(in, "source");
            JsonArray out = new JsonArray();
            for (String[] row : file.rows) {
                String day = file.day(row);
                Double weight = weights ? file.number(row, file.weightColumn) : null;
                Double fat = fats ? file.number(row, file.fatColumn) : null;
                if (day == null || (weight == null && fat == null)) continue;
                if (start != null && day.compareTo(start.substring(0, Math.min(10, start.length()))) < 0) continue;
                if (end != null && day.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
                if (keep && holdsData(user, day, weights, fats)) continue;
                // The imported measures become the day's check-in (added to one the day holds).
                JsonObject checkIn = find("checkins/" + user, day);
                if (checkIn == null) {
                    JsonObject fresh = new JsonObject();
                    fresh.addProperty("date", day);
                    fresh.add("photos", new JsonArray());
                    checkIn = store("checkins/" + user, day, fresh);
                } else {
                    checkIn.addProperty("updatedAt", isoNow());
                }
                checkIn.addProperty("source", source);
                if (fat != null) checkIn.addProperty("bodyFat", fat);
                if (weight != null) {
                    double kg = Math.round((pounds ? weight * 0.45359237 : weight) * 100.0) / 100.0;
                    checkIn.addProperty("weight", kg);
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", user + "-" + day);
                    entry.addProperty("userId", user);
                    entry.add("images", new JsonArray());
                    entry.addProperty("weightKg", kg);
                    entry.addProperty("source", source);
                    entry.addProperty("registerAt", day);
                    out.add(entry);
                }
            }
            session.addProperty("status", "imported");
            return Reply.json(200, out);
        }
        throw new NotFound(method);
    }

    /** Whether the user's check-in of {@code day} holds a weight (when asked) or a body fat (when asked). */
    private boolean holdsData(String user, String day, boolean weight, boolean fat) {
        JsonObject checkIn = find("checkins/" + user, day);
        return checkIn != null && ((weight && str(checkIn, "weight") != null) || (fat && str(checkIn, "bodyFat") != null));
    }

    /** A CSV export (comma or semicolon separated, a header row): its date, weight and body fat columns. */
    private static final class ImportFile {
        String[] header = new String[0];
        final List<String[]> rows = new ArrayList<>();
        int dateColumn = -1;
        int weightColumn = -1;
        int fatColumn = -1;

        static ImportFile read(String text) {
            ImportFile f = new ImportFile();
            String[] lines = text.replace("\r", "").split("\n");
            String sep = lines.length > 0 && lines[0].contains(";") && !lines[0].contains(",") ? ";" : ",";
            for (String line : lines) {
                if (line.trim().isEmpty()) continue;
                String[] cells = line.split(sep, -1);
                for (int i = 0; i < cells.length; i++) cells[i] = cells[i].trim().replaceAll("^\"|\"$", "");
                if (f.header.length == 0) f.header = cells;
                else f.rows.add(cells);
            }
            for (int i = 0; i < f.header.length; i++) {
                String h = normalize(f.header[i]);
                if (f.dateColumn < 0 && (h.contains("date") || h.contains("fecha") || h.equals("day") || h.equals("dia"))) f.dateColumn = i;
                else if (f.fatColumn < 0 && (h.contains("fat") || h.contains("grasa"))) f.fatColumn = i;
                else if (f.weightColumn < 0 && (h.contains("weight") || h.contains("peso"))) f.weightColumn = i;
            }
            return f;
        }

        /** The row's day as yyyy-MM-dd (from yyyy-MM-dd..., yyyy/MM/dd or dd/MM/yyyy), or null. */
        String day(String[] row) {
            if (dateColumn >= row.length) return null;
            String v = row[dateColumn];
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})").matcher(v);
            if (m.find()) return String.format(Locale.ROOT, "%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            m = java.util.regex.Pattern.compile("^(\\d{1,2})/(\\d{1,2})/(\\d{4})").matcher(v);
            if (m.find()) return String.format(Locale.ROOT, "%s-%02d-%02d", m.group(3), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
            return null;
        }

        Double number(String[] row, int column) {
            if (column < 0 || column >= row.length || row[column].isEmpty()) return null;
            try {
                return Double.parseDouble(row[column].replace(',', '.'));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** The distinct days of the rows, in order. */
        List<String> dates() {
            java.util.TreeSet<String> out = new java.util.TreeSet<>();
            for (String[] row : rows) {
                String d = day(row);
                if (d != null) out.add(d);
            }
            return new ArrayList<>(out);
        }
    }

    private Reply planner(String method, String[] s, JsonElement body) {
        if (!method.equals("POST")) throw new NotFound(method);
        JsonObject in = obj(body);
        String last = s.length == 0 ? "" : s[s.length - 1];
        if (last.contains("recipe-suggestions")) return Reply.json(200, suggestionLists(recipes, in));
        if (last.contains("food-suggestions")) return Reply.json(200, foodSuggestions(in));
        if (last.equals("planner") || last.equals("yuki")) return Reply.json(200, plannerDay(in));
        throw new NotFound(method);
    }

    /**
     * The planner's generation (postPlanner, postYuki...): one day, one meal per requested meal, in
     * its order, each one of the five data-file foods whose share of calories from proteins, carbs
     * and fats is closest to the meal's (the one whose amount for the meal's calories is nearest a
     * 300 g plate), in that amount (a stand-in for the planner model, which no small replacement has).
     */
    private JsonArray plannerDay(JsonObject in) {
        JsonArray day = new JsonArray();
        if (in.has("meals") && in.get("meals").isJsonArray()) for (JsonElement m : in.getAsJsonArray("meals")) {
            JsonObject best = null;
            for (JsonElement e : foodSuggestions(m.getAsJsonObject()).get(0).getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                if (best == null || Math.abs(num(f, "selectedSize") - 300) < Math.abs(num(best, "selectedSize") - 300)) best = f;
            }
            JsonObject meal = new JsonObject();
            meal.addProperty("meal", "");
            JsonArray items = new JsonArray();
            if (best != null) {
                // The planner's food record in full: no cooking state, icon or macro type, no pairing rules.
                for (String k : new String[] {"cookingState", "iconURL", "macroType"}) best.addProperty(k, "");
                for (String k : new String[] {"neverWith", "onlyWith", "recommendations", "servingSettings"}) best.add(k, new JsonArray());
                items.add(best);
            }
            meal.add("mealItems", items);
            day.add(meal);
        }
        JsonArray out = new JsonArray();
        out.add(day);
        return out;
    }

    /**
     * A recipe hit as the recipe index keeps recipes (the "_source" of a hit): the nutrients of
     * one portion, the portions the recipe makes (servingsPerRecipe), one portion logged
     * (numberOfServings), its meals as tags, the minutes it takes (preparationTime), its
     * ingredients as the data file's foods with the amount used as their serving (foods).
     */
    private JsonObject recipeHit(JsonObject r) {
        JsonObject c = r.deepCopy();
        JsonArray used = new JsonArray();
        if (c.has("ingredients")) for (JsonElement i : c.getAsJsonArray("ingredients")) {
            JsonObject food = findById(foods, str(i.getAsJsonObject(), "foodId"), "en");
            if (food == null) continue;
            double grams = num(i.getAsJsonObject(), "grams");
            food.addProperty("servingName", (grams == Math.rint(grams) ? String.valueOf((long) grams) : String.valueOf(grams)) + " g");
            food.addProperty("servingGrams", grams);
            used.add(food);
        }
        c.add("foods", used);
        c.addProperty("collection", "recipes");
        double portions = c.has("servings") && c.get("servings").isJsonPrimitive() ? c.get("servings").getAsDouble() : 1.0;
        c.remove("servings");
        c.addProperty("servingsPerRecipe", portions);
        c.addProperty("numberOfServings", 1.0);
        if (c.has("mealTypes")) c.add("recipeTags", c.get("mealTypes"));
        if (c.has("minutes")) c.addProperty("preparationTime", c.get("minutes").getAsInt());
        return c;
    }

    /**
     * Food suggestions (planner .../food-suggestions): per requested meal up to five data-file
     * foods, leaving out "excludeFoods", whose share of calories from proteins, carbs and fats is
     * closest to the share the meal asks for, each with the amount (selectedSize, in grams) that
     * gives the meal's calories; in the planner-food shape (per-gram values, names by language).
     */
    private JsonArray foodSuggestions(JsonObject in) {
        java.util.Set<String> excluded = new java.util.HashSet<>();
        if (in.has("excludeFoods") && in.get("excludeFoods").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("excludeFoods")) excluded.add(e.getAsString());
        }
        double calories = num(in, "calories");
        double[] wanted = shares(num(in, "proteins"), num(in, "carbs"), num(in, "fats"));
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonElement e : foods) {
            JsonObject f = e.getAsJsonObject();
            if (!excluded.contains(str(f, "objectId")) && num(f, "calories") > 0) candidates.add(f);
        }
        candidates.sort(Comparator.comparingDouble(f -> {
            double[] has = shares(num(f, "proteins"), num(f, "carbs"), num(f, "fats"));
            return Math.abs(has[0] - wanted[0]) + Math.abs(has[1] - wanted[1]) + Math.abs(has[2] - wanted[2]);
        }));
        int meals = in.has("meals") && in.get("meals").isJsonArray() ? Math.max(1, in.getAsJsonArray("meals").size()) : 1;
        JsonArray out = new JsonArray();
        for (int m = 0; m < meals; m++) {
            JsonArray list = new JsonArray();
            for (JsonObject f : candidates) {
                if (list.size() >= 5) break;
                JsonObject p = plannerFood(f);
                if (calories > 0) p.addProperty("selectedSize", (double) Math.round(calories / p.get("caloriesPerGram").getAsDouble()));
                list.add(p);
            }
            out.add(list);
        }
        return out;
    }

    /** Shares of calories from proteins, carbs and fats (4, 4 and 9 kcal a gram). */
    private static double[] shares(double proteins, double carbs, double fats) {
        double total = 4 * proteins + 4 * carbs + 9 * fats;
        if (total <= 0) return new double[] {1 / 3.0, 1 / 3.0, 1 / 3.0};
        return new double[] {4 * proteins / total, 4 * carbs / total, 9 * fats / total};
    }

    /** A data-file food (values per 100 g) as a planner food (values per gram, names by language). */
    private static JsonObject plannerFood(JsonObject f) {
        JsonObject p = new JsonObject();
        p.addProperty("uniqueID", str(f, "objectId"));
        p.addProperty("firestoreDocId", str(f, "objectId"));
        p.addProperty("caloriesPerGram", num(f, "calories") / 100.0);
        p.addProperty("proteinPerGram", num(f, "proteins") / 100.0);
        p.addProperty("carbsPerGram", num(f, "carbs") / 100.0);
        p.addProperty("fatPerGram", num(f, "fats") / 100.0);
        p.addProperty("fiberPerGram", num(f, "fiber") / 100.0);
        p.addProperty("category", str(f, "category"));
        p.addProperty("plannerCategory", str(f, "category"));
        JsonArray names = new JsonArray();
        for (String[] n : new String[][] {{"en", str(f, "name")}, {"es", str(f, "name_es")}}) {
            if (n[1] == null) continue;
            JsonObject name = new JsonObject();
            name.addProperty("language", n[0]);
            name.addProperty("name", n[1]);
            name.add("tropicalizedName", null);
            names.add(name);
        }
        p.add("name", names);
        p.addProperty("isVisible", true);
        p.addProperty("energyUnit", "kcal");
        return p;
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsDouble() : 0.0;
    }

    /** One list of data-file items per requested meal, the items fitting that meal first. */
    private JsonArray suggestionLists(JsonArray items, JsonObject in) {
        JsonArray out = new JsonArray();
        JsonArray meals = in.has("meals") && in.get("meals").isJsonArray() ? in.getAsJsonArray("meals") : null;
        int count = meals == null ? 1 : Math.max(1, meals.size());
        String lang = language(in);
        for (int m = 0; m < count; m++) {
            String meal = meals == null ? null : meals.get(m).isJsonPrimitive() ? meals.get(m).getAsString() : str(meals.get(m).getAsJsonObject(), "name");
            JsonArray list = new JsonArray();
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                boolean fits = meal == null || !o.has("mealTypes") || o.getAsJsonArray("mealTypes").contains(new JsonPrimitive(meal.toLowerCase(Locale.ROOT)));
                if (fits) list.add(localized(o, lang));
                if (list.size() >= 5) break;
            }
            out.add(list);
        }
        return out;
    }

    /**
     * Recipe suggestions for one meal (the cloud functions' yukiRecipeSuggestions and its model variant): the
     * data file's recipes tagged with the request's meal, leaving out those already shown (recipesA to recipesE,
     * rechangeObjectIds, pendingRecipes), the closest in calories to the meal's first, five at a time, as the
     * recipe index keeps them (recipeHit) with the name in the request's language.
     */
    private JsonObject recipeSuggestions(JsonObject in) {
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (String k : new String[] {"recipesA", "recipesB", "recipesC", "recipesD", "recipesE", "rechangeObjectIds", "pendingRecipes"}) {
            if (in.has(k) && in.get(k).isJsonArray()) for (JsonElement e : in.getAsJsonArray(k)) shown.add(e.getAsString());
        }
        String meal = str(in, "meal");
        double calories = num(in, "calories");
        List<JsonObject> fit = new ArrayList<>();
        for (JsonElement e : recipes) {
            JsonObject r = e.getAsJsonObject();
            if (shown.contains(str(r, "objectId"))) continue;
            if (meal != null && !meal.isEmpty() && r.has("mealTypes")
                    && !r.getAsJsonArray("mealTypes").contains(new JsonPrimitive(meal.toLowerCase(Locale.ROOT)))) continue;
            fit.add(r);
        }
        fit.sort(Comparator.comparingDouble(r -> Math.abs(num(r, "calories") - calories)));
        JsonArray out = new JsonArray();
        for (JsonObject r : fit.subList(0, Math.min(5, fit.size()))) out.add(recipeHit(localized(r, language(in))));
        JsonObject answer = new JsonObject();
        answer.add("recipes", out);
        answer.addProperty("total", out.size());
        answer.addProperty("canLoadMoreRecipes", fit.size() > out.size());
        answer.add("nonOptimizableObjectIds", new JsonArray());
        answer.addProperty("shouldResetRecommendedObjectIds", false);
        answer.addProperty("shouldForceExtendedRangeQuery", false);
        return answer;
    }

    private Reply functions(String method, String[] s, JsonElement body, String contentType, byte[] raw) {
        if (!method.equals("POST") || s.length == 0) throw new NotFound(method);
        String fn = s[s.length - 1].isEmpty() && s.length > 1 ? s[s.length - 2] : s[s.length - 1];
        switch (fn) {
            case "exportData":
                // The spreadsheet of the sent rows (one CSV section a sheet: meals, bodies, fasts).
                return new Reply(200, "text/csv; charset=utf-8", spreadsheet(obj(body)).getBytes(StandardCharsets.UTF_8));
            case "exportPlan":
                return new Reply(200, "application/pdf", Pdf.document(planLines(obj(body))));
            case "exportShoppingList": {
                List<String> lines = new ArrayList<>();
                outline(body, "", lines);
                return new Reply(200, "application/pdf", Pdf.document(lines));
            }
            case "yuki":
            case "yukiShoppingList":
                return Reply.json(200, new JsonArray()); // stand-in: no planner model
            case "yukiRecipeSuggestions":
            case "yukiRecipeSuggestionsWithModel":
                return Reply.json(200, recipeSuggestions(obj(body)));
            case "planSyncSolver": {
                JsonObject out = new JsonObject();
                out.addProperty("success", false);
                out.add("solution", new JsonArray());
                return Reply.json(200, out);
            }
            case "senkuVoiceV2":
            case "scanPhoto":
            case "scanPhotoV2": {
                // Stand-in: no voice or photo recognition runs on the local backend. It says so and answers the
                // first food of its data as what it "recognised", as a search hit, so the app shows and stores it.
                JsonObject fields = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                JsonObject food = localized(foods.get(0).getAsJsonObject(), language(fields));
                JsonObject out = new JsonObject();
                out.addProperty("success", true);
                out.addProperty("message", "Stand-in answer of the local backend: no recognition runs here; it answers the first food of its data.");
                out.addProperty("transcription", str(food, "name"));
                out.addProperty("title", str(food, "name"));
                out.addProperty("type", "");
                JsonArray found = new JsonArray();
                found.add(food);
                out.add("foods", found);
                out.addProperty("bytesReceived", raw == null ? 0 : raw.length);
                return Reply.json(200, out);
            }
            case "adjustWithAI": {
                // Stand-in: no voice or photo recognition runs on the local backend.
                JsonObject out = new JsonObject();
                out.addProperty("success", false);
                out.addProperty("message", "Recognition is not available on the local backend.");
                out.add("foods", new JsonArray());
                out.addProperty("bytesReceived", raw == null ? 0 : raw.length);
                return Reply.json(200, out);
            }
            default:
                throw new NotFound(fn);
        }
    }

    /**
     * The data export as CSV: for each list of rows in the request (meals, bodies, fasts), a line
     * naming the sheet, a header of the rows' fields and one line a row; a meal's items are
     * written as "name (brand, portion)" joined by "; ".
     */
    private static String spreadsheet(JsonObject in) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, JsonElement> sheet : in.entrySet()) {
            if (!sheet.getValue().isJsonArray()) continue;
            List<String> columns = new ArrayList<>();
            for (JsonElement row : sheet.getValue().getAsJsonArray()) {
                if (!row.isJsonObject()) continue;
                for (String k : row.getAsJsonObject().keySet()) if (!columns.contains(k)) columns.add(k);
            }
            out.append(csv(sheet.getKey())).append('\n').append(String.join(",", columns.stream().map(DevBackend::csv).toArray(String[]::new))).append('\n');
            for (JsonElement row : sheet.getValue().getAsJsonArray()) {
                if (!row.isJsonObject()) continue;
                List<String> cells = new ArrayList<>();
                for (String c : columns) cells.add(csv(cellText(row.getAsJsonObject().get(c))));
                out.append(String.join(",", cells)).append('\n');
            }
            out.append('\n');
        }
        return out.toString();
    }

    private static String cellText(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        if (e.isJsonArray()) {
            List<String> parts = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) parts.add(x.isJsonObject() ? itemText(x.getAsJsonObject()) : cellText(x));
            return String.join("; ", parts);
        }
        return itemText(e.getAsJsonObject());
    }

    /** "name (brand, portion)" of an exported meal item (the parts it has). */
    private static String itemText(JsonObject item) {
        List<String> extra = new ArrayList<>();
        for (String k : new String[] {"brand", "portion"}) {
            String v = str(item, k);
            if (v != null && !v.isEmpty()) extra.add(v);
        }
        String name = str(item, "name");
        return (name == null ? "" : name) + (extra.isEmpty() ? "" : " (" + String.join(", ", extra) + ")");
    }

    private static String csv(String v) {
        return v.contains(",") || v.contains("\"") || v.contains("\n") ? "\"" + v.replace("\"", "\"\"") + "\"" : v;
    }

    /** The plan export's text: the user, then each day with its meals (totals) and their items. */
    private static List<String> planLines(JsonObject in) {
        List<String> lines = new ArrayList<>();
        String user = str(in, "userName");
        lines.add((user == null ? "" : user + " - ") + String.valueOf(str(in, "fileName")));
        JsonElement days = in.get("days");
        if (days != null && days.isJsonObject()) {
            for (Map.Entry<String, JsonElement> day : days.getAsJsonObject().entrySet()) {
                lines.add("");
                lines.add(day.getKey());
                if (!day.getValue().isJsonArray()) continue;
                for (JsonElement m : day.getValue().getAsJsonArray()) {
                    JsonObject meal = m.getAsJsonObject();
                    lines.add(String.format(Locale.ROOT, "  %s: %.0f kcal, P %.1f g, C %.1f g, F %.1f g", String.valueOf(str(meal, "name")),
                            num(meal, "calories"), num(meal, "proteins"), num(meal, "carbs"), num(meal, "fats")));
                    if (meal.has("items") && meal.get("items").isJsonArray()) {
                        for (JsonElement item : meal.getAsJsonArray("items")) lines.add("    - " + itemText(item.getAsJsonObject()));
                    }
                }
            }
        }
        return lines;
    }

    /** Any JSON as indented "key: value" lines. */
    private static void outline(JsonElement e, String indent, List<String> lines) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (x.getValue().isJsonPrimitive()) lines.add(indent + x.getKey() + ": " + x.getValue().getAsString());
                else {
                    lines.add(indent + x.getKey() + ":");
                    outline(x.getValue(), indent + "  ", lines);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) lines.add(indent + "- " + x.getAsString());
                else outline(x, indent + "  ", lines);
            }
        } else {
            lines.add(indent + e.getAsString());
        }
    }

    /** A plain PDF 1.4 document of text lines (Helvetica 10 pt, 60 lines a page). */
    static final class Pdf {
        private Pdf() {}

        static byte[] document(List<String> lines) {
            List<List<String>> pages = new ArrayList<>();
            for (int i = 0; i < Math.max(1, lines.size()); i += 60) pages.add(lines.subList(Math.min(i, lines.size()), Math.min(i + 60, lines.size())));
            List<String> objects = new ArrayList<>();
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            StringBuilder kids = new StringBuilder();
            for (int p = 0; p < pages.size(); p++) kids.append(4 + 2 * p).append(" 0 R ");
            objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
            for (int p = 0; p < pages.size(); p++) {
                StringBuilder text = new StringBuilder("BT /F1 10 Tf 12 TL 50 800 Td\n");
                for (String line : pages.get(p)) text.append('(').append(escape(line)).append(") Tj T*\n");
                text.append("ET");
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
                objects.add("<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream");
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            List<Integer> offsets = new ArrayList<>();
            write(out, "%PDF-1.4\n");
            for (int i = 0; i < objects.size(); i++) {
                offsets.add(out.size());
                write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
            }
            int xref = out.size();
            StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) table.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
            table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            write(out, table.toString());
            return out.toByteArray();
        }

        private static String escape(String line) {
            StringBuilder b = new StringBuilder();
            for (char c : line.toCharArray()) {
                if (c == '\\' || c == '(' || c == ')') b.append('\\');
                b.append(c > 255 ? '?' : c);
            }
            return b.toString();
        }

        private static void write(java.io.ByteArrayOutputStream out, String text) {
            byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
            out.write(bytes, 0, bytes.length);
        }
    }

    private Reply blog(String method, String[] s) {
        // api/v1/{web_type}/{id} and the blog content proxy api/v1/blog-content?url=...: no blog
        // pages ship with the local server, so every page is unknown.
        if (!method.equals("GET") && !method.equals("HEAD")) throw new NotFound(method);
        if (s.length == 3 && s[2].equals("blog-content")) return error(404, "No blog content on the local server");
        if (s.length != 4) throw new NotFound(method);
        return error(404, "No blog page " + s[2] + "/" + s[3] + " on the local server");
    }

    /** Country from this machine's locale, as the IP lookup would give for a local user. */
    private Reply ipApi() {
        Locale l = Locale.getDefault();
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("countryCode", l.getCountry().isEmpty() ? "US" : l.getCountry());
        out.addProperty("country", l.getDisplayCountry(Locale.ENGLISH).isEmpty() ? "United States" : l.getDisplayCountry(Locale.ENGLISH));
        out.addProperty("timezone", TimeZone.getDefault().getID());
        out.addProperty("query", "127.0.0.1");
        return Reply.json(200, out);
    }

    // ------------------------------------------------------------------ search over dev-data.json

    private JsonObject generalSearch(JsonObject in) {
        String q = str(in, "search");
        if (q == null) q = firstString(in, "query", "text", "name");
        int size = size(in);
        String lang = language(in);
        JsonObject out = new JsonObject();
        JsonArray f = search(foods, q, size, lang);
        JsonArray r = search(recipes, q, size, lang);
        out.add("foods", f);
        out.add("recipes", r);
        out.addProperty("total", f.size() + r.size());
        return out;
    }

    private JsonArray universalSearch(JsonObject in) {
        JsonObject g = generalSearch(in);
        JsonArray out = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("foods")) { JsonObject o = e.getAsJsonObject().deepCopy(); o.addProperty("type", "food"); out.add(o); }
        for (JsonElement e : g.getAsJsonArray("recipes")) { JsonObject o = e.getAsJsonObject().deepCopy(); o.addProperty("type", "recipe"); out.add(o); }
        return out;
    }

    /**
     * Items whose name (in either language), category or meals (a recipe's mealTypes) hold every word of the
     * query; best matches first. When none
     * does (a written text such as "2 boiled eggs"), the items its words name: a word of the item's name
     * (of three letters or more, or it with a plural "s"/"es") among the text's words, most words named first.
     */
    private static JsonArray search(JsonArray items, String query, int size, String lang) {
        String[] words = normalize(query == null ? "" : query).split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            String hay = normalize(str(o, "name") + " " + str(o, "name_es") + " " + str(o, "category") + " " + (o.has("mealTypes") ? o.get("mealTypes") : ""));
            boolean all = true;
            for (String w : words) if (!w.isEmpty() && !hay.contains(w)) { all = false; break; }
            if (all) hits.add(o);
        }
        String first = words.length > 0 ? words[0] : "";
        hits.sort(Comparator.comparingInt((JsonObject o) -> normalize(name(o, lang)).startsWith(first) ? 0 : 1)
                .thenComparingInt(o -> name(o, lang).length()));
        if (hits.isEmpty()) {
            List<String> text = Arrays.asList(normalize(query == null ? "" : query).split("[^\\p{L}]+"));
            Map<JsonObject, Integer> named = new HashMap<>();
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                int n = 0;
                for (String w : normalize(str(o, "name") + " " + str(o, "name_es")).split("[^\\p{L}]+"))
                    if (w.length() > 2 && (text.contains(w) || text.contains(w + "s") || text.contains(w + "es"))) n++;
                if (n > 0) { named.put(o, n); hits.add(o); }
            }
            hits.sort(Comparator.comparingInt((JsonObject o) -> -named.get(o)).thenComparingInt(o -> name(o, lang).length()));
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : hits) {
            if (out.size() >= size) break;
            out.add(localized(o, lang));
        }
        return out;
    }

    private static JsonObject findById(JsonArray items, String id, String lang) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("objectId").getAsString().equals(id)) return localized(o, lang);
        }
        throw new NotFound("id " + id);
    }

    private JsonObject recipePage(JsonObject in) {
        int page = in.has("page") ? in.get("page").getAsInt() : 0;
        int perPage = 50;
        JsonArray out = new JsonArray();
        for (int i = page * perPage; i < Math.min(recipes.size(), (page + 1) * perPage); i++) out.add(recipes.get(i));
        JsonObject res = new JsonObject();
        res.add("recipes", out);
        res.addProperty("page", page);
        res.addProperty("hasMore", (page + 1) * perPage < recipes.size());
        return res;
    }

    private static String name(JsonObject o, String lang) {
        return "es".equals(lang) && o.has("name_es") ? o.get("name_es").getAsString() : o.get("name").getAsString();
    }

    private static JsonObject localized(JsonObject o, String lang) {
        JsonObject c = o.deepCopy();
        c.addProperty("name", name(o, lang));
        c.remove("name_es");
        return c;
    }

    private static String normalize(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static String language(JsonObject in) {
        String l = firstString(in, "databaseLanguage", "language", "lang");
        return l == null ? "en" : l.toLowerCase(Locale.ROOT);
    }

    private static int size(JsonObject in) {
        return in.has("size") && in.get("size").isJsonPrimitive() ? Math.max(1, in.get("size").getAsInt()) : 25;
    }

    // ------------------------------------------------------------------ record stores

    private LinkedHashMap<String, JsonObject> storeOf(String name) {
        return stores.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores a copy of {@code record} under {@code key} (or a new id), adding "id" and "createdAt". */
    private JsonObject store(String store, String key, JsonObject record) {
        JsonObject o = record.deepCopy();
        String id = key != null ? key : Long.toString(ids.getAndIncrement());
        if (!o.has("id")) {
            if (key == null) o.addProperty("id", Long.parseLong(id));
            else o.addProperty("id", id);
        }
        if (!o.has("createdAt")) o.addProperty("createdAt", isoNow());
        storeOf(store).put(id, o);
        return o;
    }

    private void storeWithId(String store, String id, JsonObject record) {
        storeOf(store).put(id, record);
    }

    private JsonObject find(String store, String key) {
        return storeOf(store).get(key);
    }

    private JsonArray list(String store) {
        JsonArray out = new JsonArray();
        for (JsonObject o : storeOf(store).values()) out.add(o);
        return out;
    }

    // ------------------------------------------------------------------ helpers

    private static Reply notFound(String method, String path) {
        return error(404, "No route for " + method + " " + path);
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        o.addProperty("status", status);
        return Reply.json(status, o);
    }

    private static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String firstString(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v != null) return v;
        }
        return null;
    }

    private static String[] segments(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    /** JSON bodies are parsed; a multipart body's text parts become a JSON object of its fields. */
    private static JsonElement parseBody(String contentType, byte[] body) {
        if (body == null || body.length == 0) return null;
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) return Multipart.fields(contentType, body);
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return new JsonPrimitive(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static String isoNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /**
     * Turns a value into what the Firebase callable protocol gives back after its JSON round trip:
     * HashMap, ArrayList, String, Boolean, Integer/Long for whole numbers, Double otherwise.
     */
    public static Object toPlain(Object value) {
        if (value == null) return null;
        JsonElement e = value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
        return plain(e);
    }

    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            HashMap<String, Object> m = new HashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            ArrayList<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        double d = p.getAsDouble();
        if (d == Math.rint(d) && !p.getAsString().contains(".") && !Double.isInfinite(d)) {
            long l = p.getAsLong();
            return l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE ? (Object) (int) l : (Object) l;
        }
        return d;
    }
}
