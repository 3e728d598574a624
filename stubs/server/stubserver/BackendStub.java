// Stand-in for the app's backend (Const.api): the REST paths of APIInterface*.kt, GraphQL at /graph, the S3 and Cognito calls of the AWS SDK, Remote Config values.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubserver.Store.Token;
import stubserver.Store.Txn;
import stubserver.Store.User;
import stubserver.Store.Vote;

public class BackendStub {
    static final Gson G = new Gson();
    /** Remote Config values that GET /remote-config serves; tests set them. */
    static final Map<String, String> remoteConfig = new ConcurrentHashMap<>();
    static volatile BackendStub current;

    public final Store store;
    final Graph graph;
    final HttpServer http;
    final ExecutorService pool = Executors.newFixedThreadPool(6);

    static class Fail extends RuntimeException {
        final int code;
        final Map<String, Object> body;

        Fail(int code, String message, Object... kv) {
            super(message);
            this.code = code;
            body = map("result", false, "message", message);
            for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
        }
    }

    static class Raw {
        final int code;
        final String type;
        final byte[] body;
        final String[] headers;

        Raw(int code, String type, byte[] body, String... headers) {
            this.code = code;
            this.type = type;
            this.body = body;
            this.headers = headers;
        }
    }

    BackendStub() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store = new Store(url());
        graph = new Graph(store);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    public static BackendStub start() {
        try {
            BackendStub b = new BackendStub();
            b.http.start();
            System.setProperty("respect.api", b.url());
            current = b;
            return b;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    /** Only tests call this: pays the pending transaction with this id, or, for a card token, card id or "STRIPE", lets those card charges through. */
    public static void markPaid(String ref) {
        BackendStub b = current;
        synchronized (b.store) {
            Txn t = b.store.txns.get(ref);
            if (t != null) b.pay(t);
            else b.store.paidRefs.add(ref);
        }
    }

    public static void setRemoteConfig(String key, String value) {
        if (value == null) remoteConfig.remove(key);
        else remoteConfig.put(key, value);
    }

    public static void main(String[] a) {
        System.out.println(start().url());
    }

    void exchange(HttpExchange ex) {
        Raw r;
        try {
            byte[] in = bytes(ex.getRequestBody());
            Object o;
            synchronized (store) {
                o = route(ex, ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), in);
            }
            r = o instanceof Raw ? (Raw) o : json(200, o);
        } catch (Fail f) {
            r = json(f.code, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            r = json(500, map("message", String.valueOf(e.getMessage())));
        }
        try {
            for (int i = 0; i < r.headers.length; i += 2) ex.getResponseHeaders().add(r.headers[i], r.headers[i + 1]);
            ex.getResponseHeaders().set("Content-Type", r.type);
            boolean none = r.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(r.code, none ? -1 : r.body.length);
            if (!none) ex.getResponseBody().write(r.body);
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    Object route(HttpExchange ex, String path, byte[] in) throws Exception {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String target = ex.getRequestHeaders().getFirst("X-Amz-Target");
        if (target != null) return cognito(target, in);
        if (path.startsWith("PUT /ruprise/")) return s3Put(ex, path.substring(5), in);
        if (path.startsWith("GET /ruprise/") || path.startsWith("GET /media/")) {
            String k = path.substring(5);
            byte[] b = store.objects.containsKey(k) ? store.objects.get(k) : Store.solid(k);
            // A missing object gets this stub's JSON error body with the 404, not the XML
            // NoSuchKey error that S3 sends.
            if (b == null) throw new Fail(404, "No such object.");
            return new Raw(200, store.objectTypes.getOrDefault(k, k.endsWith(".gif") ? "image/gif" : k.endsWith(".jpg") ? "image/jpeg" : "image/png"), b);
        }
        if (path.startsWith("GET /news/")) {
            for (Map<String, Object> n : store.list("news"))
                if (path.equals("GET /news/" + n.get("_id")))
                    return html("<h1>" + esc(n.get("title")) + "</h1><p>" + esc(n.get("excerpt")) + "</p>");
            throw new Fail(404, "No such news.");
        }
        if (path.startsWith("GET /web/")) {
            Object page = ((Map<?, ?>) store.seed.get("web")).get(path.substring(9));
            if (page == null) throw new Fail(404, "No such page.");
            return html(page.toString());
        }
        JsonObject b = in.length == 0 ? new JsonObject() : G.fromJson(new String(in, StandardCharsets.UTF_8), JsonObject.class);
        switch (path) {
            case "GET /remote-config":
                return new HashMap<>(remoteConfig);
            case "POST /graph": {
                User me = me(ex);
                JsonElement v = b.get("variables");
                if (v != null && v.isJsonPrimitive()) v = G.fromJson(v.getAsString(), JsonElement.class);
                @SuppressWarnings("unchecked")
                Map<String, Object> vars = v == null || v.isJsonNull() ? null : (Map<String, Object>) plain(G.fromJson(v, Map.class));
                return plain(graph.run(me, s(b, "query"), s(b, "operationName"), vars));
            }
            case "POST /register": {
                String email = email(s(b, "email")), pw = password(s(b, "password")), name = s(b, "fullName");
                if (name == null || name.trim().isEmpty()) throw new Fail(400, "Enter your name.");
                if (store.byEmail(email) != null) throw new Fail(409, "This email is already registered.");
                User u = newUser(name.trim(), email);
                u.password = pw;
                u.dob = s(b, "dob");
                u.gender = s(b, "gender");
                u.code = code();
                return map("result", true, "message", "Registration successful. Sign in and enter the verification code sent to " + email + ".");
            }
            case "POST /login": {
                User u = store.byEmail(s(b, "email"));
                if (u == null || u.password == null || !u.password.equals(s(b, "password"))) throw new Fail(400, "The email or password is not correct.");
                if (!u.verified)
                    throw new Fail(403, "Verify your email to sign in. Enter the code sent to " + u.email + ".", "action", "verify-email",
                            "token", store.issue(u, "verify", null).value, "data", data(u));
                return session(ex, u, "Signed in.");
            }
            case "POST /verify-email": {
                User u = temp(ex, "verify");
                if (u.code == null || !u.code.equals(s(b, "verificationCode"))) throw new Fail(400, "The verification code is not correct.");
                u.verified = true;
                u.code = null;
                return map("result", true, "message", "Your email is verified. Sign in to continue.", "action", "login");
            }
            case "POST /send-verification-code": {
                User u = temp(ex, "verify");
                u.code = code();
                return map("result", true, "message", "A new verification code was sent to " + u.email + ".", "email", u.email);
            }
            case "POST /send-password-reset-code": {
                User u = store.byEmail(s(b, "email"));
                if (u == null) throw new Fail(404, "No account uses this email.");
                u.resetCode = code();
                return map("result", true, "message", "Enter the reset code sent to " + u.email + ".");
            }
            case "POST /verify-password-reset-code": {
                User u = store.byEmail(s(b, "email"));
                String c = s(b, "passwordResetCode");
                if (u == null || u.resetCode == null || !u.resetCode.equals(c)) throw new Fail(400, "The reset code is not correct.");
                return map("result", true, "message", "Enter your new password.", "token", store.issue(u, "reset", c).value);
            }
            case "POST /reset-password": {
                Token t = token(ex, "reset");
                User u = store.users.get(t.userId);
                if (!t.extra.equals(u.resetCode) || !t.extra.equals(s(b, "passwordResetCode"))) throw new Fail(400, "The reset code is not correct.");
                u.password = password(s(b, "password"));
                u.resetCode = null;
                u.verified = true;
                store.tokens.remove(t.value);
                return session(ex, u, "Your password has been changed.");
            }
            case "POST /change-password": {
                User u = me(ex);
                if (u.password == null || !u.password.equals(s(b, "currentPassword"))) throw new Fail(400, "The current password is not correct.");
                u.password = password(s(b, "newPassword"));
                return map("result", true, "message", "Your password has been changed.");
            }
            case "POST /social-login":
                return social(ex, s(b, "accessToken"));
            case "POST /complete-profile": {
                Token t = token(ex, "complete");
                User u = store.users.get(t.userId);
                if (s(b, "dob") == null || s(b, "gender") == null) throw new Fail(400, "Enter your date of birth and gender.");
                String email = s(b, "email") == null || u.email != null ? null : email(s(b, "email"));
                if (email != null && store.byEmail(email) != null) throw new Fail(409, "This email is already registered.");
                if (u.password == null) u.password = password(s(b, "password"));
                u.dob = s(b, "dob");
                u.gender = s(b, "gender");
                u.complete = true;
                store.tokens.remove(t.value);
                if (email != null) {
                    u.email = email;
                    u.code = code();
                    throw new Fail(403, "Enter the verification code sent to " + email + ".", "action", "verify-email", "token", store.issue(u, "verify", null).value);
                }
                return session(ex, u, "Your profile is complete.");
            }
            case "POST /attach-profile": {
                Token t = token(ex, "attach");
                User u = store.users.get(t.userId);
                if (!s(b, "password").equals(u.password)) throw new Fail(400, "The password is not correct.");
                u.socials.add(t.extra);
                u.verified = true;
                store.tokens.remove(t.value);
                return session(ex, u, "Your sign-in has been attached to your account.");
            }
            case "GET /get-aws-credentials": {
                User u = me(ex);
                if (u.identityId == null) u.identityId = "ap-northeast-1:" + UUID.randomUUID();
                return map("IdentityId", u.identityId, "Token", store.issue(u, "cognito", u.identityId).value);
            }
            case "POST /image-resize":
                me(ex);
                return resize(s(b, "key"));
            case "GET /get-vote-config":
                me(ex);
                return found(show(q.get("showId")).get("voteConfig"));
            case "GET /get-allowed-votes": {
                User u = me(ex);
                Map<String, Object> s = show(q.get("showId")), p = found(Graph.map(s.get("poll")));
                String pid = (String) p.get("_id");
                return map("count", map("free", store.used(u._id, pid, "free"), "paid", store.used(u._id, pid, "paid")), "remaining", remaining(u, s));
            }
            case "POST /free-vote":
            case "POST /rewarded": {
                User u = me(ex);
                boolean free = path.endsWith("free-vote");
                Map<String, Object>[] t = target(b);
                check(b, u, s(b, "showId") + s(b, "pollId") + s(b, "candidateId"), free ? "" : (String) store.seed.get("rewardType"));
                Map<String, Object> vc = Graph.map(t[0].get("voteConfig"));
                String pid = (String) t[1].get("_id"), kind = free ? "free" : "reward";
                if (!free && !Boolean.TRUE.equals(vc.get("REWARD_VOTE_AVAILABLE"))) throw new Fail(403, "Reward votes are not available.");
                int left = free ? (Integer) remaining(u, t[0]).get("free") : num(vc.get("REWARD_VOTE_COUNT")) - store.used(u._id, pid, kind);
                if (left <= 0) throw new Fail(403, "You have used all your " + (free ? "free" : "reward") + " votes in this poll.");
                long wait = store.last(u._id, pid, kind) + num(vc.get(free ? "FREE_VOTE_DELAY" : "REWARD_VOTE_DELAY")) * 1000L - System.currentTimeMillis();
                if (wait > 0) throw new Fail(429, "You can vote again in " + (wait + 999) / 1000 + " seconds.");
                return cast(u, t, kind, 1, s(b, "requestId"), "Your " + (free ? "free" : "reward") + " vote for %s has been counted.");
            }
            case "POST /voucher-validate": {
                User u = me(ex);
                Map<String, Object>[] t = target(b);
                if (!Boolean.TRUE.equals(Graph.map(t[0].get("voteConfig")).get("VOUCHER_VOTE_AVAILABLE"))) throw new Fail(403, "Voucher votes are not available.");
                check(b, u, s(b, "showId") + s(b, "pollId") + s(b, "candidateId") + s(b, "voucher"), "");
                Map<String, Object> v = voucher(s(b, "voucher"));
                String sig = UUID.randomUUID().toString();
                store.voucherClaims.put(sig, map("user", u._id, "show", t[0], "poll", t[1], "contestant", t[2], "voucher", v));
                return map("result", true, "message", "This voucher gives " + num(v.get("voteCount")) + " votes to " + t[2].get("name") + ".",
                        "voteCount", num(v.get("voteCount")), "signature", sig);
            }
            case "POST /voucher-vote": {
                User u = me(ex);
                Map<String, Object> c = store.voucherClaims.get(s(b, "signature"));
                if (c == null || !c.get("user").equals(u._id)) throw new Fail(400, "The voucher signature is not valid.");
                @SuppressWarnings("unchecked")
                Map<String, Object>[] t = new Map[]{Graph.map(c.get("show")), Graph.map(c.get("poll")), Graph.map(c.get("contestant"))};
                open(t[1]);
                Map<String, Object> v = voucher((String) Graph.map(c.get("voucher")).get("code"));
                v.put("usedBy", u._id);
                store.voucherClaims.remove(s(b, "signature"));
                return cast(u, t, "voucher", num(v.get("voteCount")), null, "Your voucher votes for %s have been counted.");
            }
            case "POST /buy-vote":
                return html(payPage(voteOrder(me(ex), b, s(b, "paymentProvider"))));
            case "POST /top-up": {
                User u = me(ex);
                String ua = (String) appConfig().get("ANDROID"), sig = ex.getRequestHeaders().getFirst("signature");
                if (!ua.equals(ex.getRequestHeaders().getFirst("x-user-agent"))) throw new Fail(400, "Unknown client.");
                String expect = sha256(u._id + s(b, "amount") + (int) dbl(b, "discountAmount") + s(b, "number") + ua.replaceAll("[^A-Za-z0-9]", ""));
                if (!expect.equals(sig)) throw new Fail(400, "The request signature is not valid.");
                return html(payPage(topUpOrder(u, b, s(b, "paymentOption"))));
            }
            case "GET /payment-callback": {
                User u = me(ex);
                Txn t = store.txns.get(q.get("id"));
                if (t == null || !t.userId.equals(u._id)) throw new Fail(404, "No such transaction.");
                if (!"SUCCESS".equals(t.status)) throw new Fail(402, "The payment has not been completed.");
                return result(t);
            }
            case "POST /card-transaction": {
                User u = me(ex);
                JsonObject meta = b.getAsJsonObject("metadata"), src = b.has("source") ? b.getAsJsonObject("source") : null;
                String type = String.valueOf(s(b, "type")), token = s(b, "token"), card = src == null ? null : s(src, "sourceId");
                if (token == null && (card == null || !hasCard(u, card))) throw new Fail(400, "Choose a card to pay with.");
                Txn t = type.equals("VOUCHER") ? voteOrder(u, meta, s(meta, "paymentProvider")) : type.equals("TOP_UP") ? topUpOrder(u, meta, "STRIPE")
                        : type.equals("DONATION") ? donationOrder(u, meta) : null;
                if (t == null) throw new Fail(400, "Unknown payment type.");
                t.paymentProvider = "STRIPE";
                if (store.paidRefs.contains("STRIPE") || store.paidRefs.contains(token) || store.paidRefs.contains(card)) {
                    pay(t);
                    return result(t);
                }
                t.status = "FAILED";
                throw new Fail(402, "Your card was not charged.");
            }
            case "POST /add-card": {
                User u = me(ex);
                JsonObject src = b.has("source") ? b.getAsJsonObject("source") : null;
                if (s(b, "token") == null || src == null) throw new Fail(400, "The card could not be verified.");
                String id = s(src, "sourceId") == null ? "card_" + UUID.randomUUID() : s(src, "sourceId");
                if (hasCard(u, id)) throw new Fail(409, "This card is already saved.");
                Map<String, Object> c = map("id", id, "object", "card", "brand", s(src, "brand"), "country", s(src, "country"), "cvc_check", "pass",
                        "exp_month", num(s(src, "exp_month")), "exp_year", num(s(src, "exp_year")), "last4", s(src, "last4"), "name", u.name);
                u.cards.add(c);
                Map<String, Object> out = new LinkedHashMap<>(c);
                out.put("customerId", "cus_" + u._id);
                out.put("isDefault", u.cards.get(0).get("id"));
                return map("result", true, "message", "Your card has been saved.", "card", out);
            }
            case "POST /remove-card": {
                User u = me(ex);
                if (!u.cards.removeIf(c -> c.get("id").equals(s(b, "cardId")))) throw new Fail(404, "No such card.");
                return map("result", true, "message", "The card has been removed.");
            }
            case "GET /get-payment-methods":
                me(ex);
                return store.seed.get("paymentMethods");
            case "GET /donation-info": {
                me(ex);
                Map<String, Object> d = new LinkedHashMap<>(Graph.map(store.seed.get("donation")));
                double sum = 0;
                for (Map<String, Object> c : store.list("contributors")) sum += Double.parseDouble((String) c.get("amount"));
                d.put("total", map("amount", sum, "count", store.list("contributors").size()));
                return d;
            }
            default:
                throw new Fail(404, "No such path: " + path);
        }
    }

    // ---- accounts ----

    User newUser(String name, String email) {
        User u = new User();
        u._id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        u.name = name;
        u.email = email;
        u.country = (String) store.seed.get("country");
        store.users.put(u._id, u);
        return u;
    }

    /** The signed-in user of the request's session token; 401 when it is missing, wrong or expired. */
    User me(HttpExchange ex) {
        return store.users.get(token(ex, "session").userId);
    }

    User temp(HttpExchange ex, String kind) {
        return store.users.get(token(ex, kind).userId);
    }

    Token token(HttpExchange ex, String kind) {
        String a = ex.getRequestHeaders().getFirst("Authorization");
        if (a != null && a.startsWith("Bearer ")) a = a.substring(7);
        Token t = a == null ? null : store.tokens.get(a.trim());
        if (t == null || !t.kind.equals(kind)) throw new Fail(401, "Please sign in again.", "action", "invalid-token");
        if (t.expires < System.currentTimeMillis()) throw new Fail(401, "Your session has expired. Please sign in again.", "action", "token-expired");
        return t;
    }

    Map<String, Object> session(HttpExchange ex, User u, String message) {
        Map<String, Object> m = map("result", true, "message", message, "token", store.issue(u, "session", null).value, "data", data(u));
        m.put("metadata", map("country_code", u.country, "ip", ex.getRemoteAddress().getAddress().getHostAddress()));
        m.put("appConfig", appConfig());
        return m;
    }

    static Map<String, Object> data(User u) {
        String[] n = u.name.trim().split("\\s+");
        Map<String, Object> m = map("_id", u._id, "name", u.name, "firstName", n[0], "lastName", n.length > 1 ? n[n.length - 1] : null,
                "middleName", n.length > 2 ? String.join(" ", java.util.Arrays.copyOfRange(n, 1, n.length - 1)) : null);
        m.put("dob", u.dob);
        m.put("gender", u.gender);
        m.put("email", u.email == null ? new ArrayList<>() : java.util.Arrays.asList(map("email", u.email)));
        m.put("hasPassword", u.password != null);
        m.put("profilePhoto", u.profilePhoto);
        m.put("freshChatRestoreId", u.restoreId);
        return m;
    }

    /** Signs in with a sign-in stand-in's ID token, "stub:provider:account:email[:name]"; a new user takes the name. */
    Object social(HttpExchange ex, String token) {
        String[] p = token == null ? new String[0] : token.split(":", 5);
        if (p.length < 4 || !p[0].equals("stub") || p[1].isEmpty() || p[2].isEmpty()) throw new Fail(400, "The sign-in could not be verified.");
        String key = p[1] + ":" + p[2], email = p[3].trim();
        User u = null;
        for (User x : store.users.values()) if (x.socials.contains(key)) u = x;
        if (u == null && !email.isEmpty() && store.byEmail(email) != null) {
            u = store.byEmail(email);
            if (u.password != null)
                throw new Fail(403, "An account already uses " + email + ". Enter its password to attach this sign-in.", "action", "attach-profile",
                        "token", store.issue(u, "attach", key).value, "data", data(u));
            u.socials.add(key);
        }
        if (u == null) {
            u = newUser(p.length == 5 ? p[4] : email.isEmpty() ? p[1].replaceAll("\\..*", "") + " user" : email.replaceAll("@.*", ""), email.isEmpty() ? null : email);
            u.verified = true;
            u.complete = false;
            u.socials.add(key);
        }
        if (!u.complete)
            throw new Fail(403, "Complete your profile to continue.", "action", "complete-profile", "token", store.issue(u, "complete", null).value, "data", data(u));
        return session(ex, u, "Signed in.");
    }

    static String email(String e) {
        if (e == null || !e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Enter a valid email address.");
        return e.trim();
    }

    static String password(String p) {
        if (p == null || p.length() < 6) throw new Fail(400, "The password must have at least 6 characters.");
        return p;
    }

    static String code() {
        return String.format("%06d", new Random().nextInt(1000000));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> appConfig() {
        return (Map<String, Object>) store.seed.get("appConfig");
    }

    // ---- votes and payments ----

    Map<String, Object> show(String id) {
        Map<String, Object> s = store.show(id);
        if (s == null) throw new Fail(404, "No such show.");
        return s;
    }

    /** The show, open poll and contestant a vote request names. */
    @SuppressWarnings("unchecked")
    Map<String, Object>[] target(JsonObject b) {
        Map<String, Object> s = show(s(b, "showId")), p = Graph.map(s.get("poll"));
        if (p == null || !p.get("_id").equals(s(b, "pollId"))) throw new Fail(404, "No such poll.");
        open(p);
        for (Map<String, Object> c : Graph.maps(p.get("contestants")))
            if (c.get("_id").equals(s(b, "candidateId"))) return new Map[]{s, p, c};
        throw new Fail(404, "No such contestant in this poll.");
    }

    static void open(Map<String, Object> poll) {
        long now = System.currentTimeMillis();
        if (now < Long.parseLong((String) poll.get("startDateTime")) || now > Long.parseLong((String) poll.get("endDateTime")))
            throw new Fail(403, "Voting is closed.");
    }

    /** The request's integrity hash: SHA-256 of the fields, the user's country, user id, request id and the suffix, as the app makes it. */
    void check(JsonObject b, User u, String fields, String suffix) {
        String req = s(b, "requestId");
        if (!sha256(fields + u.country + u._id + req + suffix).equals(s(b, "integrity"))) throw new Fail(400, "The request could not be verified.");
        if (!store.requests.add(u._id + ":" + req)) throw new Fail(409, "This request was already made.");
    }

    Map<String, Object> remaining(User u, Map<String, Object> show) {
        Map<String, Object> vc = Graph.map(show.get("voteConfig"));
        String pid = (String) Graph.map(show.get("poll")).get("_id");
        return map("free", Math.max(0, num(vc.get("FREE")) - store.used(u._id, pid, "free")), "paid", Math.max(0, num(vc.get("PAID")) - store.used(u._id, pid, "paid")));
    }

    Map<String, Object> cast(User u, Map<String, Object>[] t, String kind, int count, String req, String message) {
        Vote v = new Vote();
        v.userId = u._id;
        v.showId = (String) t[0].get("_id");
        v.pollId = (String) t[1].get("_id");
        v.candidateId = (String) t[2].get("_id");
        v.kind = kind;
        v.count = count;
        v.requestId = req;
        v.time = System.currentTimeMillis();
        store.votes.add(v);
        return voted(u, t, message);
    }

    Map<String, Object> voted(User u, Map<String, Object>[] t, String message) {
        Map<String, Object> c = t[2];
        return map("candidate", map("_id", c.get("_id"), "name", c.get("name"), "profilePhoto", c.get("profilePhoto")),
                "message", String.format(message, c.get("name")), "remaining", remaining(u, t[0]));
    }

    Map<String, Object> voucher(String code) {
        for (Map<String, Object> v : store.list("vouchers"))
            if (v.get("code").equals(code)) {
                if (v.get("usedBy") != null) throw new Fail(400, "This voucher has already been used.");
                return v;
            }
        throw new Fail(404, "This voucher is not valid.");
    }

    Txn voteOrder(User u, JsonObject b, String provider) {
        Map<String, Object>[] t = target(b);
        check(b, u, s(b, "showId") + s(b, "pollId") + s(b, "candidateId") + provider + s(b, "voteCount"), "");
        Map<String, Object> vc = Graph.map(t[0].get("voteConfig")), o = null;
        for (Map<String, Object> x : Graph.maps(vc.get("PAYMENT_OPTIONS"))) if (x.get("PROVIDER").equals(provider)) o = x;
        if (o == null) throw new Fail(400, "This payment option is not available.");
        int n = num(s(b, "voteCount")), min = num(o.get("MIN_VOTE_COUNT")), max = num(o.get("MAX_VOTE_COUNT"));
        if (n < min || n > max) throw new Fail(400, "You can buy from " + min + " to " + max + " votes.");
        if (n > (Integer) remaining(u, t[0]).get("paid")) throw new Fail(403, "You can buy at most " + remaining(u, t[0]).get("paid") + " more votes in this poll.");
        Txn x = txn(u, "VOTE", n * Double.parseDouble((String) o.get("PRICE_PER_VOTE")), (String) o.get("CURRENCY"), provider, n + " votes for " + t[2].get("name"));
        x.detail.put("target", t);
        x.detail.put("count", n);
        return x;
    }

    Txn topUpOrder(User u, JsonObject b, String provider) {
        String action = s(b, "action"), number = String.valueOf(s(b, "number"));
        Map<String, Object> svc = null, sub = null;
        for (Map<String, Object> s : Graph.maps(Graph.map(appConfig().get("TOP_UP_SERVICES")).get("service"))) {
            if (s.get("action").equals(action)) svc = s;
            for (Map<String, Object> x : Graph.maps(s.get("service"))) if (x.get("action").equals(action)) { svc = s; sub = x; }
        }
        if (svc == null) throw new Fail(400, "This service is not available.");
        if (!number.matches((String) svc.get("regex")) || number.length() != num(svc.get("length"))) throw new Fail(400, "The number is not valid for " + svc.get("name") + ".");
        Map<String, Object> lim = sub == null ? svc : sub;
        int amount = num(s(b, "amount"));
        if (amount < num(lim.get("minAmount")) || amount > num(lim.get("maxAmount"))) throw new Fail(400, "The amount must be from " + lim.get("minAmount") + " to " + lim.get("maxAmount") + ".");
        double discount = 0;
        for (Map<String, Object> d : Graph.maps(Graph.map(appConfig().get("TOP_UP_SERVICES")).get("discount")))
            if (((List<?>) d.get("service")).contains(action) && amount >= num(d.get("min")) && amount <= num(d.get("max")))
                discount = "flat".equalsIgnoreCase((String) d.get("discountType")) ? num(d.get("discountAmount")) : amount * num(d.get("discountAmount")) / 100.0;
        if (Math.abs(discount - dbl(b, "discountAmount")) > 0.01) throw new Fail(400, "The discount does not match.");
        Txn x = txn(u, "TOP_UP", amount - discount, "NPR", provider == null ? "NPAY" : provider, "Top-up of NPR " + amount + " to " + number);
        x.detail.put("number", number);
        return x;
    }

    Txn donationOrder(User u, JsonObject b) {
        check(b, u, s(b, "name") + s(b, "email") + s(b, "amount"), "");
        double amount = dbl(b, "amount");
        if (amount <= 0) throw new Fail(400, "Enter an amount to donate.");
        String cur = (String) Graph.map(store.seed.get("donation")).get("currency");
        Txn x = txn(u, "DONATION", amount, cur, "STRIPE", "Donation from " + s(b, "name"));
        x.detail.put("name", s(b, "name"));
        return x;
    }

    Txn txn(User u, String type, double amount, String currency, String provider, String remark) {
        Txn t = new Txn();
        t._id = "txn_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        t.userId = u._id;
        t.type = type;
        t.status = "PENDING";
        t.amount = amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
        t.currency = currency;
        t.paymentProvider = provider;
        t.remark = remark;
        t.createdAt = t.updatedAt = String.valueOf(System.currentTimeMillis());
        store.txns.put(t._id, t);
        return t;
    }

    @SuppressWarnings("unchecked")
    void pay(Txn t) {
        if (!"PENDING".equals(t.status)) return;
        t.status = "SUCCESS";
        t.updatedAt = String.valueOf(System.currentTimeMillis());
        User u = store.users.get(t.userId);
        if (t.type.equals("VOTE")) cast(u, (Map<String, Object>[]) t.detail.get("target"), "paid", (Integer) t.detail.get("count"), t._id, "");
        if (t.type.equals("DONATION"))
            store.list("contributors").add(0, map("name", t.detail.get("name"), "country", u.country, "currency", t.currency, "amount", t.amount, "postedOn", t.updatedAt));
    }

    @SuppressWarnings("unchecked")
    Object result(Txn t) {
        if (t.type.equals("VOTE"))
            return voted(store.users.get(t.userId), (Map<String, Object>[]) t.detail.get("target"), "Payment received: " + t.detail.get("count") + " votes counted for %s.");
        return map("result", true, "message", t.type.equals("TOP_UP") ? t.remark + " is complete." : "Thank you for your donation of " + t.currency + " " + t.amount + ".");
    }

    static boolean hasCard(User u, String id) {
        for (Map<String, Object> c : u.cards) if (c.get("id").equals(id)) return true;
        return false;
    }

    /** The payment page: the provider's step is not reachable here, so it only reports its transaction back to the app. */
    static String payPage(Txn t) {
        String msg = "{\"result\":true,\"transactionId\":\"" + t._id + "\"}";
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Payment</title></head><body data-transaction-id=\"" + t._id + "\">"
                + "<h3>" + esc(t.remark) + "</h3><p>" + esc(t.currency + " " + t.amount) + " via " + esc(t.paymentProvider) + "</p>"
                + "<button onclick='RespectFunction.onButtonClicked(" + G.toJson(msg) + ")'>Continue</button></body></html>";
    }

    // ---- AWS ----

    Object cognito(String target, byte[] in) {
        JsonObject b = G.fromJson(new String(in, StandardCharsets.UTF_8), JsonObject.class);
        String id = s(b, "IdentityId"), login = b.has("Logins") ? s(b.getAsJsonObject("Logins"), "cognito-identity.amazonaws.com") : null;
        Token t = login == null ? null : store.tokens.get(login);
        // Only GetCredentialsForIdentity is answered here; any other Cognito Identity target gets
        // NotAuthorizedException, whereas the real service carries out its other operations.
        if (!target.endsWith(".GetCredentialsForIdentity") || t == null || !"cognito".equals(t.kind) || !t.extra.equals(id) || t.expires < System.currentTimeMillis())
            return new Raw(400, "application/x-amz-json-1.1", G.toJson(map("__type", "NotAuthorizedException", "message", "Invalid login token.")).getBytes(StandardCharsets.UTF_8),
                    "x-amzn-ErrorType", "NotAuthorizedException");
        Token k = store.issue(store.users.get(t.userId), "aws", null);
        store.tokens.put(k.value = "ASIA" + store.tokens.remove(k.value).value.substring(0, 16).toUpperCase(), k);
        // SecretKey and SessionToken are fresh random UUIDs that nothing later checks; s3Put
        // accepts a request on the access key id alone.
        return new Raw(200, "application/x-amz-json-1.1", G.toJson(map("IdentityId", id, "Credentials", map("AccessKeyId", k.value,
                "SecretKey", UUID.randomUUID().toString(), "SessionToken", UUID.randomUUID().toString(), "Expiration", k.expires / 1000.0))).getBytes(StandardCharsets.UTF_8));
    }

    Object s3Put(HttpExchange ex, String key, byte[] in) throws Exception {
        // Only the access key id is read from the Authorization header; the stub does not check
        // the SigV4 signature at all, unlike S3, which rejects a request whose signature does not
        // match.
        Matcher m = Pattern.compile("(?:Credential=|AWS )([A-Z0-9]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
        Token t = m.find() ? store.tokens.get(m.group(1)) : null;
        if (t == null || !"aws".equals(t.kind) || t.expires < System.currentTimeMillis())
            return new Raw(403, "application/xml", "<Error><Code>AccessDenied</Code><Message>Access Denied</Message></Error>".getBytes(StandardCharsets.UTF_8));
        String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
        byte[] body = sha != null && sha.startsWith("STREAMING-") ? unchunk(in) : in;
        store.objects.put(key, body);
        if (ex.getRequestHeaders().containsKey("Content-Type")) store.objectTypes.put(key, ex.getRequestHeaders().getFirst("Content-Type"));
        StringBuilder md5 = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02x", x));
        return new Raw(200, "application/xml", new byte[0], "ETag", "\"" + md5 + "\"");
    }

    /** The payload of an aws-chunked body: "size;chunk-signature=...\r\n" data "\r\n", ending with a 0-size chunk. */
    static byte[] unchunk(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < in.length) {
            int eol = i;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) eol++;
            int n = Integer.parseInt(new String(in, i, eol - i, StandardCharsets.US_ASCII).split(";")[0].trim(), 16);
            if (n == 0) break;
            out.write(in, eol + 2, n);
            i = eol + 2 + n + 2;
        }
        return out.toByteArray();
    }

    /** Makes the small and medium copies of an uploaded picture and answers the three sizes. */
    Object resize(String key) throws Exception {
        String path = null;
        for (String k : store.objects.keySet()) if (key != null && k.endsWith("/" + key)) path = k;
        if (path == null) throw new Fail(404, "The upload was not found.");
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(store.objects.get(path)));
        if (img == null) throw new Fail(400, "The upload is not a picture.");
        boolean png = path.toLowerCase().matches(".*\\.(png|gif)$");
        Map<String, Object> original = Store.img(url() + "/" + path, img.getWidth(), img.getHeight());
        return Store.media("image", null, original, scaled(img, path, "medium", 800, png), scaled(img, path, "small", 200, png));
    }

    Map<String, Object> scaled(BufferedImage img, String path, String name, int max, boolean png) throws Exception {
        double f = Math.min(1, max / (double) Math.max(img.getWidth(), img.getHeight()));
        int w = Math.max(1, (int) (img.getWidth() * f)), h = Math.max(1, (int) (img.getHeight() * f));
        BufferedImage out = new BufferedImage(w, h, png ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(out, png ? "png" : "jpeg", b);
        int dot = path.lastIndexOf('.');
        String k = (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path) + "-" + name + (png ? ".png" : ".jpg");
        store.objects.put(k, b.toByteArray());
        store.objectTypes.put(k, png ? "image/png" : "image/jpeg");
        return Store.img(url() + "/" + k, w, h);
    }

    // ---- helpers ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Plain maps and lists (Gson cannot write the JDK's immutable ones), whole numbers as ints. */
    static Object plain(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put(String.valueOf(e.getKey()), plain(e.getValue()));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<?>) o) l.add(plain(x));
            return l;
        }
        return o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < Integer.MAX_VALUE ? (Object) ((Double) o).intValue() : o;
    }

    static String s(JsonObject b, String k) {
        JsonElement e = b == null ? null : b.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject b, String k) {
        try {
            return Double.parseDouble(String.valueOf(s(b, k)));
        } catch (NumberFormatException e) {
            throw new Fail(400, "Enter a number.");
        }
    }

    static int num(Object o) {
        try {
            return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "Enter a number.");
        }
    }

    static <T> T found(T o) {
        if (o == null) throw new Fail(404, "Not found.");
        return o;
    }

    static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> query(String raw) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    static Raw html(String s) {
        return new Raw(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static Raw json(int code, Object o) {
        return new Raw(code, "application/json; charset=utf-8", G.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static byte[] bytes(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
