// Stand-in for the backend's GraphQL endpoint (Const.api + "/graph"): schema.graphqls executed over the Store.
package stubserver;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.Store.Comment;
import stubserver.Store.Notification;
import stubserver.Store.Status;
import stubserver.Store.Txn;
import stubserver.Store.User;

class Graph {
    final Store st;
    final GraphQL graphQL;

    Graph(Store st) throws Exception {
        this.st = st;
        RuntimeWiring.Builder w = RuntimeWiring.newRuntimeWiring();
        TypeRuntimeWiring.Builder q = TypeRuntimeWiring.newTypeWiring("Query"), m = TypeRuntimeWiring.newTypeWiring("Mutation");
        q.dataFetcher("shows", e -> st.list("shows"));
        q.dataFetcher("show", e -> st.show(e.getArgument("id")));
        q.dataFetcher("user", e -> st.users.get(e.<String>getArgument("id")));
        // A page is looked up in the same users map as a user, so the loop over "User" and "Page"
        // further down gives both types the same count and follow fetchers.
        q.dataFetcher("page", e -> st.users.get(e.<String>getArgument("id")));
        // Passing no key to news() keeps every item; page() then cuts the list with the
        // first/after arguments.
        q.dataFetcher("latestNews", e -> page(news(null, null), e));
        q.dataFetcher("newsByCategory", e -> page(news("category", e.getArgument("categoryId")), e));
        q.dataFetcher("newsByProvider", e -> page(news("provider", e.getArgument("providerId")), e));
        q.dataFetcher("newsCategory", e -> st.list("newsCategories"));
        q.dataFetcher("horoscope", e -> st.list("horoscope"));
        // Shows are scanned in store order and the first video category whose _id equals
        // categoryId is paged; no match gives an empty list rather than an error.
        q.dataFetcher("showVideosByCategory", e -> {
            for (Map<String, Object> s : st.list("shows"))
                for (Map<String, Object> c : maps(s.get("videoCategories")))
                    if (c.get("_id").equals(e.getArgument("categoryId"))) return page(maps(c.get("videos")), e);
            return new ArrayList<>();
        });
        // Each match is inserted at the front, so the result is the reverse of txns' iteration
        // order.
        q.dataFetcher("transactions", e -> {
            List<Txn> l = new ArrayList<>();
            for (Txn t : st.txns.values()) if (t.userId.equals(me(e)._id)) l.add(0, t);
            return page(l, e);
        });
        // The customer id is derived from the user id, e.g. user "u1" gives "cus_u1"; the default
        // source is the first stored card's "id", or null when the user has no cards.
        q.dataFetcher("paymentSource", e -> {
            User u = me(e);
            Map<String, Object> p = new HashMap<>();
            p.put("stripeCustomerId", "cus_" + u._id);
            p.put("defaultSource", u.cards.isEmpty() ? null : u.cards.get(0).get("id"));
            p.put("sources", u.cards);
            return p;
        });
        // The contributors are copied first so sorting does not reorder the store's own list; both
        // sort keys are Strings parsed as doubles, highest first, so a non-numeric value throws.
        q.dataFetcher("donation", e -> {
            List<Map<String, Object>> l = new ArrayList<>(st.list("contributors"));
            boolean weight = "weight".equals(e.getArgument("sort"));
            l.sort(Comparator.comparingDouble((Map<String, Object> c) -> Double.parseDouble((String) c.get(weight ? "amount" : "postedOn"))).reversed());
            return page(l, e);
        });
        q.dataFetcher("latestFeed", e -> page(feed(me(e), null), e));
        // myStatus passes the viewer as the author, so it shows the viewer's own posts including
        // hidden ones.
        q.dataFetcher("myStatus", e -> page(feed(me(e), me(e)), e));
        // found() turns an unknown user id into a "Not found." error instead of an empty feed.
        q.dataFetcher("userStatus", e -> page(feed(me(e), found(st.users.get(e.<String>getArgument("id")))), e));
        q.dataFetcher("singleStatus", e -> {
            Status s = st.status(e.getArgument("id"));
            // A hidden post is returned only to its author; anyone else gets null, not an error.
            return s != null && (!s.isHidden || s.from == me(e)) ? s : null;
        });
        q.dataFetcher("singleComment", e -> st.comment(e.getArgument("id")));
        q.dataFetcher("notification", e -> {
            List<Notification> l = new ArrayList<>();
            // Notifications keep the store's order; only those addressed to the viewer's id are
            // kept.
            for (Notification n : st.notifications) if (n.to.equals(me(e)._id)) l.add(n);
            return page(l, e);
        });
        q.dataFetcher("trendingGif", e -> page(gifs(null), e));
        // The keyword is trimmed and lowercased to match gifs(), e.g. " Cat " becomes "cat".
        q.dataFetcher("searchGif", e -> page(gifs(e.<String>getArgument("keyword").trim().toLowerCase()), e));

        m.dataFetcher("addStatus", e -> {
            List<Object> photo = e.getArgument("photo");
            String msg = e.getArgument("message");
            // A post needs a non-blank message or at least one photo; either alone is enough.
            if ((msg == null || msg.trim().isEmpty()) && (photo == null || photo.isEmpty())) throw new RuntimeException("Write something or add a photo.");
            Status s = new Status();
            s._id = UUID.randomUUID().toString();
            s.message = msg;
            s.photo = photo == null ? new ArrayList<>() : photo;
            s.from = me(e);
            s.postedOn = String.valueOf(System.currentTimeMillis());
            // New posts go to the front of the list, which is what keeps feed() newest first.
            st.statuses.add(0, s);
            return s;
        });
        m.dataFetcher("updateStatus", e -> {
            // own() throws unless the viewer wrote the post, before anything is changed.
            Status s = own(e, st.status(e.getArgument("id")));
            s.message = e.getArgument("message");
            return s;
        });
        // Returns the boolean of List.remove, i.e. whether the post was still in the list.
        m.dataFetcher("deleteStatus", e -> st.statuses.remove(own(e, st.status(e.getArgument("id")))));
        // The value of the assignment, true, is the mutation's result.
        m.dataFetcher("hideStatus", e -> own(e, st.status(e.getArgument("id"))).isHidden = true);
        // The assignment yields false, so negating it reports success as true.
        m.dataFetcher("unhideStatus", e -> !(own(e, st.status(e.getArgument("id"))).isHidden = false));
        m.dataFetcher("likeStatus", e -> {
            Status s = found(st.status(e.getArgument("id")));
            // The notification is sent only when add reports a new like, so liking twice notifies
            // once; the result is true either way.
            if (s.likes.add(me(e)._id)) st.notify(s.from, me(e), "liked your post.", s._id, "status");
            return true;
        });
        // The "|| true" makes the result true whether or not the viewer had liked the post.
        m.dataFetcher("unlikeStatus", e -> found(st.status(e.getArgument("id"))).likes.remove(me(e)._id) || true);
        m.dataFetcher("addComment", e -> comment(e, e.getArgument("message"), e.getArgument("photo")));
        m.dataFetcher("addGifComment", e -> {
            Map<String, Object> p = e.getArgument("photo");
            // Each use of a GIF is counted under its "uri"; gifs() sorts by these counts.
            st.gifUse.merge(String.valueOf(p.get("uri")), 1, Integer::sum);
            return comment(e, null, Collections.<Object>singletonList(p));
        });
        m.dataFetcher("updateComment", e -> {
            Comment c = found(st.comment(e.getArgument("id")));
            // Unlike deleting or hiding, editing is open only to the comment's author, not to the
            // post's owner.
            if (c.from != me(e)) throw new RuntimeException("Only the author can edit this comment.");
            c.message = e.getArgument("message");
            return c;
        });
        m.dataFetcher("deleteComment", e -> {
            // mod() lets the comment's author or the post's owner remove it from the parent post's
            // comments.
            Comment c = mod(e, st.comment(e.getArgument("id")));
            return c.parent.comments.remove(c);
        });
        m.dataFetcher("hideComment", e -> mod(e, st.comment(e.getArgument("id"))).hidden = true);
        m.dataFetcher("unhideComment", e -> !(mod(e, st.comment(e.getArgument("id"))).hidden = false));
        m.dataFetcher("likeComment", e -> {
            Comment c = found(st.comment(e.getArgument("id")));
            // The notification points at the parent post's id with the type "status", not at the
            // comment.
            if (c.likes.add(me(e)._id)) st.notify(c.from, me(e), "liked your comment.", c.parent._id, "status");
            return true;
        });
        m.dataFetcher("unlikeComment", e -> found(st.comment(e.getArgument("id"))).likes.remove(me(e)._id) || true);
        m.dataFetcher("followUser", e -> {
            User u = found(st.users.get(e.<String>getArgument("id")));
            // Users are compared by identity, so this relies on me(e) and the map holding the same
            // User object.
            if (u == me(e)) throw new RuntimeException("You cannot follow yourself.");
            // The follower is notified on the first follow only, with the follower's own id and
            // the type "user".
            if (me(e).follows.add(u._id)) st.notify(u, me(e), "started following you.", me(e)._id, "user");
            return true;
        });
        // The id is not checked and the result is always true, even when the viewer did not follow
        // it.
        m.dataFetcher("unfollowUser", e -> me(e).follows.remove(e.<String>getArgument("id")) || true);
        m.dataFetcher("report", e -> {
            String id = e.getArgument("id"), type = e.getArgument("type");
            // found() checks that the reported post, comment or profile exists; an unknown type
            // gives null and so "Not found.".
            found("post".equals(type) ? st.status(id) : "comment".equals(type) ? st.comment(id) : "profile".equals(type) ? st.users.get(id) : null);
            return st.reports.add(entry(e, "by", me(e)._id, "id", id, "type", type, "comment", e.getArgument("comment"), "category", e.getArgument("category")));
        });
        m.dataFetcher("sendFeedback", e -> st.feedback.add(entry(e, "by", me(e)._id, "rating", e.getArgument("rating"), "comment", e.getArgument("comment"), "category", e.getArgument("category"))));
        // Returns whether a token was stored; a null argument clears the token and returns false.
        m.dataFetcher("updateDeviceToken", e -> (me(e).deviceToken = e.getArgument("token")) != null);
        m.dataFetcher("addFreshChatRestoreId", e -> (me(e).restoreId = e.getArgument("restoreId")) != null);
        m.dataFetcher("updateProfile", e -> {
            User u = me(e);
            // Each field is overwritten only when its argument is given, so omitted arguments keep
            // the old values.
            if (e.getArgument("profilePhoto") != null) u.profilePhoto = e.getArgument("profilePhoto");
            if (e.getArgument("coverPhoto") != null) u.coverPhoto = e.getArgument("coverPhoto");
            if (e.getArgument("dob") != null) u.dob = e.getArgument("dob");
            if (e.getArgument("gender") != null) u.gender = e.getArgument("gender");
            String n = e.getArgument("name");
            // A blank name is ignored and any other name is stored trimmed.
            if (n != null && !n.trim().isEmpty()) u.name = n.trim();
            return u;
        });
        m.dataFetcher("addAudition", e -> {
            Map<String, Object> s = found(st.show(e.getArgument("showId")));
            Map<String, Object> a = found(map(s.get("digitalAudition")));
            // endDateTime is a millisecond count held as a String; auditions are closed when
            // inactive or when that time is already past.
            if (!Boolean.TRUE.equals(a.get("active")) || Long.parseLong((String) a.get("endDateTime")) < System.currentTimeMillis())
                throw new RuntimeException("Auditions are closed.");
            // Only one audition per user and show is accepted.
            if (submitted(me(e), s.get("_id"))) throw new RuntimeException("You have already submitted an audition.");
            for (String k : new String[]{"photoIdURL", "videoURL"})
                if (st.objectKey(e.getArgument(k)) == null) throw new RuntimeException("The uploaded file was not found: " + k);
            return st.auditions.add(entry(e, "by", me(e)._id, "showId", s.get("_id"), "name", e.getArgument("name"), "email", e.getArgument("email"),
                    "contactNo", e.getArgument("contactNo"), "photoIdURL", e.getArgument("photoIdURL"), "videoURL", e.getArgument("videoURL")));
        });

        TypeRuntimeWiring.Builder status = TypeRuntimeWiring.newTypeWiring("Status"), cm = TypeRuntimeWiring.newTypeWiring("Comment");
        status.dataFetcher("likeCount", e -> e.<Status>getSource().likes.size());
        // Counts through comments(), so the count matches the comment list the viewer is shown,
        // with hidden comments left out for other viewers.
        status.dataFetcher("commentCount", e -> comments(e, e.<Status>getSource()).size());
        status.dataFetcher("hasLiked", e -> e.<Status>getSource().likes.contains(me(e)._id));
        status.dataFetcher("comment", e -> page(comments(e, e.<Status>getSource()), e));
        // The likers' ids are turned into accounts by st.accounts and then paged.
        status.dataFetcher("like", e -> page(st.accounts(e.<Status>getSource().likes), e));
        cm.dataFetcher("likeCount", e -> e.<Comment>getSource().likes.size());
        cm.dataFetcher("hasLiked", e -> e.<Comment>getSource().likes.contains(me(e)._id));
        cm.dataFetcher("like", e -> page(st.accounts(e.<Comment>getSource().likes), e));
        w.type(q).type(m).type(status).type(cm);
        for (String t : new String[]{"User", "Page"}) {
            TypeRuntimeWiring.Builder u = TypeRuntimeWiring.newTypeWiring(t);
            // followerCount and respectCount share this fetcher, so they always report the same
            // number.
            DataFetcher<Object> followers = e -> st.followers(e.<User>getSource()._id).size();
            u.dataFetcher("followerCount", followers).dataFetcher("respectCount", followers);
            u.dataFetcher("followingCount", e -> e.<User>getSource().follows.size());
            // Sums the likes on all the source user's posts and comments, hidden ones included;
            // e.g. posts with 3 and 1 likes plus a comment with 2 give 6.
            u.dataFetcher("respectPoint", e -> {
                int n = 0;
                for (Status s : st.statuses) {
                    if (s.from == e.getSource()) n += s.likes.size();
                    for (Comment c : s.comments) if (c.from == e.getSource()) n += c.likes.size();
                }
                return n;
            });
            // iAmFollowing and hasLiked both mean that the viewer follows this user or page.
            DataFetcher<Object> iFollow = e -> me(e).follows.contains(e.<User>getSource()._id);
            u.dataFetcher("iAmFollowing", iFollow).dataFetcher("hasLiked", iFollow);
            u.dataFetcher("followsMe", e -> e.<User>getSource().follows.contains(me(e)._id));
            DataFetcher<Object> fl = e -> page(st.followers(e.<User>getSource()._id), e);
            u.dataFetcher("follower", fl).dataFetcher("respect", fl);
            u.dataFetcher("following", e -> page(st.accounts(e.<User>getSource().follows), e));
            w.type(u);
        }
        w.type("Show", t -> t.dataFetcher("gallery", e -> page(maps(e.<Map<String, Object>>getSource().get("gallery")), e)));
        // The audition map is expected to carry its show's id under "_show", which is compared
        // with the stored auditions' showId.
        w.type("DigitalAudition", t -> t.dataFetcher("auditionSubmitted", e -> submitted(me(e), e.<Map<String, Object>>getSource().get("_show"))));
        // The executable schema is made last because it needs the finished wiring; a schema field
        // with no fetcher here falls back to graphql-java's default property fetcher.
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(Store.read("schema.graphqls")), w.build())).build();
    }

    /**
     * The caller's user travels in the GraphQL context under "me", which me() reads; a null
     * variables map becomes an empty one.
     */
    Map<String, Object> run(User me, String query, String operation, Map<String, Object> variables) {
        ExecutionResult r = graphQL.execute(ExecutionInput.newExecutionInput(query).operationName(operation)
                .variables(variables == null ? new HashMap<String, Object>() : variables).graphQLContext(Collections.<Object, Object>singletonMap("me", me)).build());
        // graphql-java catches exceptions thrown by fetchers and reports them under "errors" with
        // the field set to null, so the messages above reach the client this way.
        return r.toSpecification();
    }

    static User me(DataFetchingEnvironment e) {
        // Null when run was given no user; fetchers that read its _id then fail with a field
        // error.
        return e.getGraphQlContext().get("me");
    }

    /**
     * Shared null guard: any missing lookup becomes the same "Not found." error.
     */
    static <T> T found(T o) {
        if (o == null) throw new RuntimeException("Not found.");
        return o;
    }

    static Status own(DataFetchingEnvironment e, Status s) {
        // Authorship is checked by object identity, not by id.
        if (found(s).from != me(e)) throw new RuntimeException("Only the author can change this post.");
        return s;
    }

    /** The comment, when the caller wrote it or owns the post it is on. */
    static Comment mod(DataFetchingEnvironment e, Comment c) {
        // found() runs first, so an unknown id gives "Not found." before the parent post is read.
        if (found(c).from != me(e) && c.parent.from != me(e)) throw new RuntimeException("You cannot change this comment.");
        return c;
    }

    static <T> List<T> page(List<T> l, DataFetchingEnvironment e) {
        Integer f = e.getArgument("first"), a = e.getArgument("after");
        // "after" is a plain offset, not a cursor, and negative values count as 0; e.g. 10 items
        // with after 8 and first 5 give items 8 and 9, and after 12 gives an empty list.
        int from = a == null ? 0 : Math.max(0, a), to = f == null ? l.size() : Math.min(l.size(), from + Math.max(0, f));
        // The slice is copied, so callers never hold a view of the source list.
        return from >= to ? new ArrayList<T>() : new ArrayList<T>(l.subList(from, to));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) {
        // Null becomes an empty list, which lets callers loop over an absent field.
        return o == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        // Unchecked cast; null stays null.
        return (Map<String, Object>) o;
    }

    static Map<String, Object> entry(DataFetchingEnvironment e, Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Arguments alternate key and value; an odd count runs past the array's end and throws.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        // The time stamp is put last, so it overrides any "at" passed in.
        m.put("at", System.currentTimeMillis());
        return m;
    }

    boolean submitted(User u, Object showId) {
        // A linear scan over every stored audition.
        for (Map<String, Object> a : st.auditions) if (a.get("by").equals(u._id) && a.get("showId").equals(showId)) return true;
        return false;
    }

    /** Statuses the viewer may see, newest first: everyone's, or one author's. */
    List<Status> feed(User me, User author) {
        List<Status> l = new ArrayList<>();
        // Keeps the store's order, which addStatus keeps newest first; a hidden post is kept only
        // for its author.
        for (Status s : st.statuses) if ((author == null || s.from == author) && (!s.isHidden || s.from == me)) l.add(s);
        return l;
    }

    static List<Comment> comments(DataFetchingEnvironment e, Status s) {
        List<Comment> l = new ArrayList<>();
        // A hidden comment is still shown to its author and to the post's owner.
        for (Comment c : s.comments) if (!c.hidden || c.from == me(e) || s.from == me(e)) l.add(c);
        return l;
    }

    Comment comment(DataFetchingEnvironment e, String message, List<Object> photo) {
        // The parent is looked up first, so an unknown parent gives "Not found." before the
        // emptiness check.
        Status s = found(st.status(e.getArgument("parent")));
        if ((message == null || message.trim().isEmpty()) && (photo == null || photo.isEmpty())) throw new RuntimeException("Write a comment.");
        Comment c = new Comment();
        c._id = UUID.randomUUID().toString();
        c.message = message;
        c.photo = photo == null ? new ArrayList<>() : photo;
        c.from = me(e);
        c.parent = s;
        c.postedOn = String.valueOf(System.currentTimeMillis());
        // Comments are appended, so they read oldest first, unlike posts.
        s.comments.add(c);
        st.notify(s.from, me(e), "commented on your post.", s._id, "status");
        return c;
    }

    List<Map<String, Object>> news(String key, Object id) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> n : st.list("news")) {
            Object v = key == null ? null : n.get(key);
            // The field may be a list of maps (any of which may match) or a single map; the match
            // is by its "_id".
            boolean hit = key == null || (v instanceof List ? maps(v).stream().anyMatch(c -> c.get("_id").equals(id)) : map(v).get("_id").equals(id));
            if (hit) l.add(n);
        }
        // postedOn is a String of digits parsed as a long; newest first.
        l.sort(Comparator.comparingLong((Map<String, Object> n) -> Long.parseLong((String) n.get("postedOn"))).reversed());
        return l;
    }

    /** Media of the GIFs that match the words, or all of them, most used first. */
    List<Object> gifs(String words) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : st.list("gifs"))
            if (words == null || (g.get("title") + " " + g.get("tags")).toLowerCase().contains(words)) l.add(g);
        // Negated use counts put the most used first; List.sort is stable, so GIFs with equal
        // counts keep the store's order.
        l.sort(Comparator.comparingInt((Map<String, Object> g) -> -st.gifUse.getOrDefault(String.valueOf(map(g.get("media")).get("uri")), 0)));
        List<Object> out = new ArrayList<>();
        // Only each GIF's "media" map is returned, not the title or tags.
        for (Map<String, Object> g : l) out.add(g.get("media"));
        return out;
    }
}
