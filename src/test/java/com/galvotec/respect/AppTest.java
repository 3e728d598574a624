package com.galvotec.respect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.auth.model.LoginSP;
import com.galvotec.respect.auth.model.RegisterSP;
import com.galvotec.respect.auth.model.SocialLoginRP;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.BackendStub;
import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the backend stand-in on loopback, and the main looper run as Android would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendStub server;

    @BeforeClass
    public static void startServer() {
        if (server == null) server = BackendStub.start();
    }

    /** A verified account on the backend stand-in, signed in and its session stored as the app's own login does. */
    protected static SocialLoginRP signIn(String name, String email, String password) {
        RegisterSP register = new RegisterSP();
        register.setFullName(name);
        register.setEmail(email);
        register.setPassword(password);
        register.setDob("2000-01-31");
        register.setGender("Female");
        if (server.store.byEmail(email) == null) post("register", register);
        server.store.byEmail(email).verified = true;
        SocialLoginRP session = new Gson().fromJson(post("login", new LoginSP(email, password)), SocialLoginRP.class);
        new UserSession().setSession(session);
        return session;
    }

    /** Posts a body to the backend stand-in's REST path and returns the answer. */
    protected static String post(String path, Object body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, 50 ms of its clock a step (and lets the network threads work), until the condition holds, or fails after 15 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until every GraphQL call made through this client is answered and its answer handled on
     * the main thread, such as the next page that a list asks for by itself once its first page is
     * laid out; a tap that restarts the list's paging before then races that late page.
     */
    protected static void settle(ApolloClient apollo) {
        waitUntil("the answers still out", () -> apollo.activeCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    protected static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets the app's 1 s tap debounce pass, then taps the view. */
    protected static void click(View v) {
        clickFound(() -> v);
    }

    /** Lets the app's 1 s tap debounce pass, then looks the view up and taps it at once (a list may lay out anew meanwhile). */
    protected static void clickFound(Supplier<View> find) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(find.get().performClick());
    }

    /** Waits for the next activity intent that the app sends and returns it. */
    protected static Intent nextIntent(String what) {
        Intent[] next = new Intent[1];
        waitUntil(what, () -> (next[0] = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the next activity that the app asked for, as Android would, and returns it. */
    protected static Activity startNext(String what) {
        return start(what).get();
    }

    /** Starts the next activity that the app asked for, waits until it shows the text, then rebuilds it as a rotation does, and returns it. */
    protected static Activity startNextRotated(String what, String shown) {
        ActivityController<? extends Activity> c = start(what);
        waitUntil(shown, () -> texts(c.get().getWindow().getDecorView()).contains(shown));
        return c.recreate().get();
    }

    /** The view of the fragment that the system restored in a rebuilt activity: it comes before the one that the activity adds anew. */
    protected static View restored(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0).requireView();
    }

    /** Starts the next activity that the app asked for and returns its controller. */
    protected static ActivityController<? extends Activity> start(String what) {
        Intent next = nextIntent(what);
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls the list to refresh, as a swipe down does: the layout's own refresh listener runs. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The texts of the visible views under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The payment-page transaction the server stored last for this user. */
    protected static Store.Txn lastTxn(String email) {
        Store.Txn last = null;
        for (Store.Txn t : server.store.txns.values()) if (t.userId.equals(server.store.byEmail(email)._id)) last = t;
        return last;
    }

    /** The message the page's button hands to the app's bridge. */
    protected static String pageMessage(WebView web) {
        Matcher m = Pattern.compile("onButtonClicked\\((.*)\\)'").matcher(shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(m.find());
        return new Gson().fromJson(m.group(1), String.class);
    }

    /** Calls the page's JavaScript bridge as the page's button would. */
    protected static void press(Object bridge, String msg) throws Exception {
        Method m = bridge.getClass().getDeclaredMethod("onButtonClicked", String.class);
        m.setAccessible(true);
        m.invoke(bridge, msg);
    }
}
