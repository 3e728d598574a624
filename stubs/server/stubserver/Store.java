// Stand-in for the backend's data: the in-memory store of BackendStub, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Store {
    public static class User {
        public String _id, name, type = "user", email, password, dob, gender, country, code, resetCode, restoreId, deviceToken, identityId;
        public String category, description;
        public Object profilePhoto, coverPhoto, location, offer;
        public boolean verified, complete = true;
        public final Set<String> follows = new LinkedHashSet<>(), socials = new HashSet<>();
        public final List<Map<String, Object>> cards = new ArrayList<>();
    }

    public static class Token {
        public String value, userId, kind, extra;
        public long expires;
    }

    public static class Status {
        public String _id, message, postedOn;
        public User from;
        public List<Object> photo;
        public boolean isHidden;
        public final Set<String> likes = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        public String _id, message, postedOn;
        public User from;
        public List<Object> photo;
        public Status parent;
        public boolean hidden;
        public final Set<String> likes = new LinkedHashSet<>();
    }

    public static class Notification {
        public String _id, did, postedOn, to;
        public User who;
        public Map<String, Object> what;
    }

    public static class Vote {
        public String userId, showId, pollId, candidateId, kind, requestId;
        public int count;
        public long time;
    }

    public static class Txn {
        public String _id, type, status, amount, currency, paymentProvider, remark, createdAt, updatedAt, userId;
        public Map<String, Object> detail = new HashMap<>();
    }

    public long tokenTtl = 7L * 24 * 3600 * 1000;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    public final List<Status> statuses = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    public final List<Vote> votes = new ArrayList<>();
    public final Map<String, Txn> txns = new LinkedHashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>(), feedback = new ArrayList<>(), auditions = new ArrayList<>();
    public final Map<String, byte[]> objects = new HashMap<>();
    public final Map<String, String> objectTypes = new HashMap<>();
    public final Map<String, Map<String, Object>> voucherClaims = new HashMap<>();
    public final Set<String> paidRefs = new HashSet<>(), requests = new HashSet<>();
    public final Map<String, Integer> gifUse = new HashMap<>();
    public final Map<String, Object> seed;
    final String url;

    @SuppressWarnings("unchecked")
    Store(String url) throws Exception {
        this.url = url;
        seed = (Map<String, Object>) norm(new Gson().fromJson(read("seed.json"), Object.class));
        for (Map<String, Object> p : list("pages")) {
            User u = new User();
            u._id = (String) p.get("_id");
            u.name = (String) p.get("name");
            u.type = "page";
            u.category = (String) p.get("category");
            u.description = (String) p.get("description");
            u.location = p.get("location");
            u.offer = p.get("offer");
            u.profilePhoto = p.get("profilePhoto");
            u.coverPhoto = p.get("coverPhoto");
            users.put(u._id, u);
        }
        for (Map<String, Object> s : list("shows")) {
            Map<String, Object> byId = new HashMap<>();
            for (Map<String, Object> c : (List<Map<String, Object>>) s.get("contestants")) byId.put((String) c.get("_id"), c);
            Map<String, Object> poll = (Map<String, Object>) s.get("poll");
            if (poll != null) {
                List<Object> cs = new ArrayList<>();
                for (Object id : (List<Object>) poll.get("contestants")) cs.add(byId.get(id));
                poll.put("contestants", cs);
            }
            Map<String, Object> a = (Map<String, Object>) s.get("digitalAudition");
            if (a != null) a.put("_show", s.get("_id"));
        }
        Map<String, Object> prov = index("newsProviders"), cat = index("newsCategories");
        for (Map<String, Object> n : list("news")) {
            n.put("provider", prov.get(n.get("provider")));
            List<Object> cs = new ArrayList<>();
            for (Object id : (List<Object>) n.get("category")) cs.add(cat.get(id));
            n.put("category", cs);
            n.put("uri", url + "/news/" + n.get("_id"));
        }
    }

    static String read(String name) throws Exception {
        if (Files.exists(Paths.get("stubs/server", name)))
            return new String(Files.readAllBytes(Paths.get("stubs/server", name)), StandardCharsets.UTF_8);
        try (InputStream in = Store.class.getResourceAsStream("/" + name)) {
            if (in == null) throw new IllegalStateException(name + " not found");
            return new String(BackendStub.bytes(in), StandardCharsets.UTF_8);
        }
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String key) {
        Object o = seed.get(key);
        return o == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) o;
    }

    Map<String, Object> index(String key) {
        Map<String, Object> m = new HashMap<>();
        for (Map<String, Object> o : list(key)) m.put((String) o.get("_id"), o);
        return m;
    }

    static final Pattern MEDIA = Pattern.compile("(\\S+)\\.(png|jpg|gif) (\\d+)x(\\d+)"), TIME = Pattern.compile("now([+-]\\d+)([dhm])");

    /** Expands the seed's short forms: "name.png WxH" media, "~/path" addresses, "now-2d" times, whole numbers. */
    @SuppressWarnings("unchecked")
    Object norm(Object o) {
        if (o instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) e.setValue(norm(e.getValue()));
        } else if (o instanceof List) {
            List<Object> l = (List<Object>) o;
            for (int i = 0; i < l.size(); i++) l.set(i, norm(l.get(i)));
        } else if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return ((Double) o).longValue();
        } else if (o instanceof String) {
            String s = (String) o;
            Matcher m = MEDIA.matcher(s), t = TIME.matcher(s);
            if (m.matches()) {
                int w = Integer.parseInt(m.group(3)), h = Integer.parseInt(m.group(4));
                return media(m.group(2).equals("gif") ? "gif" : "image", null, size(m.group(1), m.group(2), w, h, w, h),
                        size(m.group(1), m.group(2), w, h, 800, 800), size(m.group(1), m.group(2), w, h, 200, 200));
            }
            if (t.matches())
                return String.valueOf(System.currentTimeMillis() + Long.parseLong(t.group(1)) * ("d".equals(t.group(2)) ? 86400000L : "h".equals(t.group(2)) ? 3600000L : 60000L));
            if (s.startsWith("~/")) return url + s.substring(1);
        }
        return o;
    }

    Map<String, Object> size(String name, String ext, int w, int h, int maxW, int maxH) {
        double f = Math.min(1, Math.min(maxW / (double) w, maxH / (double) h));
        w = Math.max(1, (int) (w * f));
        h = Math.max(1, (int) (h * f));
        return img(url + "/media/" + w + "x" + h + "/" + name + "." + ext, w, h);
    }

    static Map<String, Object> img(String uri, int w, int h) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uri", uri);
        m.put("width", w);
        m.put("height", h);
        return m;
    }

    static Map<String, Object> media(String type, String uri, Map<String, Object> original, Map<String, Object> medium, Map<String, Object> small) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("uri", uri == null ? original.get("uri") : uri);
        m.put("original", original);
        m.put("medium", medium);
        m.put("small", small);
        return m;
    }

    /** A seeded picture: one solid colour, taken from its name, at the size its address names. */
    static byte[] solid(String path) throws Exception {
        Matcher m = Pattern.compile("media/(\\d+)x(\\d+)/(.+)\\.(png|jpg|gif)").matcher(path);
        if (!m.matches()) return null;
        int w = Math.min(2000, Integer.parseInt(m.group(1))), h = Math.min(2000, Integer.parseInt(m.group(2)));
        BufferedImage i = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int c = Color.HSBtoRGB((m.group(3).hashCode() & 0xffff) / 65536f, 0.45f, 0.8f);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) i.setRGB(x, y, c);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(i, m.group(4).equals("jpg") ? "jpeg" : m.group(4), out);
        return out.toByteArray();
    }

    public User byEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public Token issue(User u, String kind, String extra) {
        Token t = new Token();
        t.value = UUID.randomUUID().toString().replace("-", "");
        t.userId = u._id;
        t.kind = kind;
        t.extra = extra;
        t.expires = System.currentTimeMillis() + ("session".equals(kind) ? tokenTtl : 3600000L);
        tokens.put(t.value, t);
        return t;
    }

    /** The show's entry, or null. */
    public Map<String, Object> show(Object id) {
        for (Map<String, Object> s : list("shows")) if (s.get("_id").equals(id)) return s;
        return null;
    }

    public List<User> followers(String id) {
        List<User> l = new ArrayList<>();
        for (User u : users.values()) if (u.follows.contains(id)) l.add(u);
        return l;
    }

    public List<User> accounts(Iterable<String> ids) {
        List<User> l = new ArrayList<>();
        for (String id : ids) if (users.containsKey(id)) l.add(users.get(id));
        return l;
    }

    public Status status(Object id) {
        for (Status s : statuses) if (s._id.equals(id)) return s;
        return null;
    }

    public Comment comment(Object id) {
        for (Status s : statuses) for (Comment c : s.comments) if (c._id.equals(id)) return c;
        return null;
    }

    public void notify(User to, User who, String did, String whatId, String whatType) {
        if (to == null || to == who) return;
        Notification n = new Notification();
        n._id = UUID.randomUUID().toString();
        n.to = to._id;
        n.who = who;
        n.did = did;
        n.postedOn = String.valueOf(System.currentTimeMillis());
        n.what = new LinkedHashMap<>();
        n.what.put("_id", whatId);
        n.what.put("type", whatType);
        notifications.add(0, n);
    }

    /** Votes of one kind a user has cast in a poll. */
    public int used(String userId, String pollId, String kind) {
        int n = 0;
        for (Vote v : votes) if (v.userId.equals(userId) && v.pollId.equals(pollId) && v.kind.equals(kind)) n += v.count;
        return n;
    }

    public long last(String userId, String pollId, String kind) {
        long t = 0;
        for (Vote v : votes) if (v.userId.equals(userId) && v.pollId.equals(pollId) && v.kind.equals(kind)) t = Math.max(t, v.time);
        return t;
    }

    /** The stored object a stand-in address points at, or null. */
    public String objectKey(String uri) {
        if (uri == null) return null;
        int i = uri.indexOf("/ruprise/");
        String k = i < 0 ? null : uri.substring(i + 1);
        return k != null && objects.containsKey(k) ? k : null;
    }
}
