// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): defaults from XML, values fetched from the backend stand-in.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Values live only in memory here, so fetched and active values are lost when the process ends,
 * unlike Firebase Remote Config, which keeps them on disk across restarts.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();
    private volatile Map<String, String> fetched, active;
    private volatile long fetchedAt;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Reads {@code <entry><key/><value/></entry>} pairs of an XML resource. */
    public void setDefaults(int resId) {
        Map<String, String> m = new HashMap<>();
        try (XmlResourceParser p = ActivityThread.currentApplication().getResources().getXml(resId)) {
            String key = null, value = null;
            for (int e = p.next(); e != XmlResourceParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlResourceParser.START_TAG && p.getName().equals("key")) key = p.nextText();
                else if (e == XmlResourceParser.START_TAG && p.getName().equals("value")) value = p.nextText();
                else if (e == XmlResourceParser.END_TAG && p.getName().equals("entry")) {
                    if (key != null) m.put(key, value == null ? "" : value);
                    key = value = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad defaults XML " + resId, e);
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(m);
        }
    }

    /** GETs {respect.api}/remote-config (a JSON object); a fetch younger than cacheExpirationSeconds is reused. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        if ((fetched != null || active != null) && System.currentTimeMillis() - fetchedAt < cacheExpirationSeconds * 1000)
            return Tasks.forResult(null);
        TaskCompletionSource<Void> t = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                String api = System.getProperty("respect.api");
                if (api == null || api.isEmpty()) throw new IllegalStateException("respect.api is not set");
                HttpURLConnection c = (HttpURLConnection) new URL(api.replaceAll("/+$", "") + "/remote-config").openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                if (c.getResponseCode() != 200) throw new IllegalStateException("HTTP " + c.getResponseCode());
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
                }
                JSONObject o = new JSONObject(b.toString("UTF-8"));
                Map<String, String> m = new HashMap<>();
                for (Iterator<String> i = o.keys(); i.hasNext(); ) {
                    String k = i.next();
                    m.put(k, o.get(k).toString());
                }
                fetched = m;
                fetchedAt = System.currentTimeMillis();
                t.setResult(null);
            } catch (Exception e) {
                t.setException(e);
            }
        }).start();
        return t.getTask();
    }

    /** Makes the last fetched values the active ones; true when there were any. */
    public Task<Boolean> activate() {
        Map<String, String> f = fetched;
        if (f != null) {
            active = f;
            fetched = null;
        }
        return Tasks.forResult(f != null);
    }

    public String getString(String key) {
        Map<String, String> a = active;
        if (a != null && a.containsKey(key)) return a.get(key);
        synchronized (defaults) {
            String v = defaults.get(key);
            return v == null ? "" : v;
        }
    }
}
