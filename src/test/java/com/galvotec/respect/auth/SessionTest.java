/*
 * Drives account and session flows through real activities under Robolectric and checks each
 * outcome both on screen and in the stub server's store, Hawk preferences or the Room database.
 * Each test signs in through the inherited signIn helper and opens a screen. It then fills or
 * clicks views that the private helpers find by polling with waitUntil, and finally reads back
 * what the app sent or saved. The helpers share one pattern: a one-element array carries the value
 * a waitUntil lambda finds back to the caller, because a lambda cannot assign a local variable.
 * Unique emails keep the tests from colliding on users in the shared store.
 */
package com.galvotec.respect.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.freshchat.consumer.sdk.ConversationsActivity;
import com.freshchat.consumer.sdk.Freshchat;
import com.galvotec.PreSplashActivity;
import com.galvotec.respect.AppTest;
import com.galvotec.respect.R;
import com.galvotec.respect.application.DialogHolderActivity;
import com.galvotec.respect.auth.model.SocialLoginRP;
import com.galvotec.respect.dashboard.DashBoardActivity;
import com.galvotec.respect.db.AppDatabase;
import com.galvotec.respect.di.module.NetworkModule;
import com.galvotec.respect.firebaseUtils.AppFcmService;
import com.galvotec.respect.primaryFeatureFeed.Profile;
import com.galvotec.respect.settings.AppSettingActivity;
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity;
import com.galvotec.ui.AppEditText;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.BackendStub;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password, edit profile, log out, session expired, push messages, settings, support chat; session expiry rules. */
public class SessionTest extends AppTest {
    /**
     * Counter appended after the nanoTime stamp in email, so two calls within the same clock tick
     * still yield different addresses.
     */
    private static int n;

    private static String email(String what) {
        return what + "-" + System.nanoTime() + "-" + n++ + "@example.com";
    }

    /**
     * Returns the view only once it exists and isShown() is true, so a view that is inflated but
     * hidden, or sits under a hidden parent, keeps the wait going.
     */
    private static View view(Activity a, int id) {
        View[] v = {null};
        // The lookup is assigned inside the condition so the caller receives the exact instance
        // that passed the check.
        waitUntil("view " + id, () -> (v[0] = a.findViewById(id)) != null && v[0].isShown());
        return v[0];
    }

    /**
     * Sets the text on the inner EditText directly, with no key events; the id must belong to an
     * AppEditText or the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((AppEditText) view(a, id)).getEditText().setText(text);
    }

    /**
     * Matches by substring against all text in the dialog's window, joined with newlines, so a
     * phrase inside a longer message still matches.
     */
    private static Dialog dialogWith(String text) {
        Dialog[] d = {null};
        Predicate<Dialog> p = x -> x.isShowing() && String.join("\n", texts(x.getWindow().getDecorView())).contains(text);
        waitUntil("a dialog showing " + text, () -> {
            // The loop does not stop at the first match, so when several shown dialogs match, the
            // last one in the shown-dialogs list is returned.
            for (Dialog x : ShadowDialog.getShownDialogs()) if (p.test(x)) d[0] = x;
            return d[0] != null;
        });
        return d[0];
    }

    /** Clicks the row (the clickable view) that shows this text. */
    private static void clickText(View root, String text) {
        View[] v = {null};
        waitUntil("a row " + text, () -> (v[0] = find(root, text)) != null);
        while (!v[0].isClickable()) v[0] = (View) v[0].getParent();
        v[0].performClick();
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose whole text
     * equals the argument, or null when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static Activity dashboard(String name, String email) {
        // Every helper signs in with the same password, which the password tests below rely on as
        // the current one.
        signIn(name, email, "secret12");
        return Robolectric.buildActivity(DashBoardActivity.class).setup().get();
    }

    /** Picks a drawer item; the closing slide runs as drawn frames would run it. */
    private static void drawer(Activity a, int item) {
        DrawerLayout dl = a.findViewById(R.id.drawer_layout);
        // Opened without animation, so the menu action below runs on an already open drawer.
        dl.openDrawer(GravityCompat.START, false);
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Robolectric draws no frames, so computeScroll is called here by hand to advance the
        // drawer's closing slide until it is fully hidden.
        waitUntil("the drawer to close", () -> {
            dl.computeScroll();
            return !dl.isDrawerVisible(GravityCompat.START);
        });
    }

    private static void push(Intent message) {
        // Delivers the intent through onStartCommand, the entry point the messaging service uses
        // both for incoming messages and for new-token intents.
        Robolectric.buildService(AppFcmService.class, message).create().startCommand(0, 1);
    }

    private static Activity changePassword(String email) {
        signIn("Mina Gurung", email, "secret12");
        // Opens settings and taps its "Change Password" row; the screen that row starts is
        // returned.
        clickText(Robolectric.buildActivity(AppSettingActivity.class).setup().get().getWindow().getDecorView(), "Change Password");
        return startNext("the change-password screen");
    }

    /**
     * Fills all three fields before pressing confirm, because validation runs only on the click;
     * each call overwrites what the previous one typed.
     */
    private static void submitPasswords(Activity a, String old, String neu, String confirm) {
        type(a, R.id.edtOldPasswordReset, old);
        type(a, R.id.edtNewPasswordReset, neu);
        type(a, R.id.edtConfirmPasswordReset, confirm);
        view(a, R.id.btnConfirm).performClick();
    }

    @Test
    public void changePasswordSavesTheNewOne() {
        String e = email("pw");
        Activity a = changePassword(e);
        submitPasswords(a, "secret12", "newpass34", "newpass34");
        // Waits for the success dialog before reading the store, because the request completes
        // asynchronously.
        dialogWith("Your password has been changed.");
        assertEquals("newpass34", server.store.byEmail(e).password);
    }

    @Test
    public void changePasswordRules() {
        String e = email("pwrules");
        Activity a = changePassword(e);
        // The same screen is reused for three attempts: a confirmation that differs, a 5-character
        // new password against the 6-character minimum, and a wrong current password.
        submitPasswords(a, "secret12", "newpass34", "newpass35");
        assertEquals("Passwords do not match", error(a, R.id.edtConfirmPasswordReset));
        submitPasswords(a, "secret12", "short", "short");
        assertEquals("Password must be at least 6 characters", error(a, R.id.edtNewPasswordReset));
        submitPasswords(a, "wrongpass", "newpass34", "newpass34");
        dialogWith("The current password is not correct.");
        // The wrong current password reached the server and was refused, so the stored password is
        // still the one set at sign-in.
        assertEquals("secret12", server.store.byEmail(e).password);
    }

    private static String error(Activity a, int field) {
        CharSequence e = ((AppEditText) view(a, field)).getEditText().getError();
        // Null when the field shows no error.
        return e == null ? null : e.toString();
    }

    /** The edit screen, over no stored profile (the sign-in helper stores none). */
    private static Activity editProfile(boolean fresh) throws Exception {
        // With fresh set, the Room table is emptied on a worker thread, since Room rejects queries
        // on the main thread by default; join() makes the wipe finish before the screen starts.
        if (fresh) {
            Thread t = new Thread(() -> AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).dataDao().deleteAll());
            t.start();
            t.join();
        }
        // The openIndex extra chooses the edit-profile content of the host activity; additionalId
        // is passed explicitly as null.
        return Robolectric.buildActivity(OpenFragmentOldActivity.class, new Intent(RuntimeEnvironment.getApplication(), OpenFragmentOldActivity.class)
                .putExtra("openIndex", "EDIT_PROFILE").putExtra("title", "Edit Details").putExtra("additionalId", (String) null)).setup().get();
    }

    @Test
    public void editProfileSavesNameBirthDateAndGender() throws Exception {
        String e = email("profile");
        signIn("Mina Gurung", e, "secret12");
        Activity a = editProfile(true);
        ((TextView) view(a, R.id.etFirstNameReg)).setText("Mina Sherpa");
        view(a, R.id.lnrDob).performClick();
        int ok = com.wdullaer.materialdatetimepicker.R.id.mdtp_ok;
        Dialog[] picker = {null};
        // The picker is found as the shown dialog that contains the library's OK button.
        waitUntil("the date picker", () -> {
            for (Dialog x : ShadowDialog.getShownDialogs()) if (x.isShowing() && x.findViewById(ok) != null) picker[0] = x;
            return picker[0] != null;
        });
        // Accepts the picker's preset date; the assertions below expect a date exactly 20 years
        // before today.
        picker[0].findViewById(ok).performClick();
        ((Spinner) view(a, R.id.spnGender)).setSelection(2);
        view(a, R.id.btnSignupReg).performClick();
        dialogWith("Profile successfully updated.");

        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -20);
        // The expected value is today minus 20 years in yyyy-MM-dd form, the format both the
        // server and the local row use.
        String dob = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        Store.User u = server.store.byEmail(e);
        assertEquals("Mina Sherpa", u.name);
        assertEquals(dob, u.dob);
        assertEquals("Other", u.gender);
        LiveData<Profile> local = AppDatabase.Companion.getDatabase(a).dataDao().getCurrentUserData("200");
        // Room's LiveData only runs its query while observed, so an empty observer is attached to
        // make getValue() fill in.
        local.observeForever(p -> { });
        waitUntil("the local profile", () -> local.getValue() != null && "Mina Sherpa".equals(local.getValue().getName()));
        assertEquals(dob, local.getValue().getDob());
        assertEquals("Other", local.getValue().getGender());
        // Reopens without wiping, so the form must be filled from the profile that was just saved.
        Activity again = editProfile(false);
        waitUntil("the saved profile shown", () -> "Mina Sherpa".equals(((TextView) view(again, R.id.etFirstNameReg)).getText().toString())
                && "Other".equals(((Spinner) view(again, R.id.spnGender)).getSelectedItem().toString()));
        assertEquals(dob, ((TextView) view(again, R.id.tvDob)).getText().toString());
    }

    /** A missing name or date of birth sends nothing. */
    @Test
    public void editProfileRules() throws Exception {
        String e = email("profilerules");
        signIn("Mina Gurung", e, "secret12");
        Activity a = editProfile(true);
        TextView name = (TextView) view(a, R.id.etFirstNameReg);
        // Pressing save with an empty name sets the field's error to its hint text instead of
        // sending.
        click(view(a, R.id.btnSignupReg));
        assertEquals("Full name", String.valueOf(name.getError()));
        name.setText("Mina Sherpa");
        click(view(a, R.id.btnSignupReg));
        assertEquals("Please Input Valid DOB", ShadowToast.getTextOfLatestToast());
        // Runs the main looper for half a second, so any request the invalid forms did send would
        // have landed before the name is checked as unchanged.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("Mina Gurung", server.store.byEmail(e).name);
    }

    @Test
    public void logOut() {
        Activity d = dashboard("Mina Gurung", email("logout"));
        drawer(d, R.id.navLogOut);
        // Confirming logout must open the sign-in screen, finish the dashboard and clear the
        // stored user data.
        dialogWith("Are you sure you want to log out?").findViewById(R.id.btnPrimary).performClick();
        assertTrue(startNext("the sign-in screen") instanceof AuthActivity);
        assertTrue(d.isFinishing());
        assertNull(Hawk.get("UserData"));
        // A cold start through the pre-splash and splash screens must land on the sign-in home,
        // proving that no session survived.
        Robolectric.buildActivity(PreSplashActivity.class).setup();
        startNext("the splash");
        Activity home = startNext("the sign-in home");
        assertTrue(home instanceof AuthActivity);
        assertTrue(texts(home.getWindow().getDecorView()).contains("Continue with Google"));
    }

    @Test
    public void expiredSessionSendsTheUserToSignIn() {
        SocialLoginRP s = signIn("Mina Gurung", email("expired"), "secret12");
        // Setting the expiry to 0 on the server's token record makes the server reject this token
        // from now on.
        server.store.tokens.get(s.getToken()).expires = 0;
        Activity d = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // The dashboard's first authorised request is refused, and the app reacts by starting the
        // dialog-holder activity.
        Activity holder = startNext("the session-expired screen");
        assertTrue(holder instanceof DialogHolderActivity);
        dialogWith("Session Expired!").findViewById(R.id.btnPrimary).performClick();
        assertTrue(startNext("the sign-in screen") instanceof AuthActivity);
        assertTrue(d.isFinishing());
    }

    /** Only a 401 to a request that carried the stored session's token brings the expiry screen; a request's own token is kept. */
    @Test
    public void sessionExpiryRules() throws Exception {
        // Builds the same OkHttp client the app uses from the NetworkModule pieces, so the app's
        // interceptor and authenticator handle every call below.
        OkHttpClient client = NetworkModule.getOkHttpClient(NetworkModule.getHttpLoggingInterceptor(), NetworkModule.getAppAuthenticator(),
                NetworkModule.getAppIntercept(new UserSession()), new UserSession());
        Hawk.delete("UserData");
        // With no session stored, the interceptor has no token to add and the server answers 401.
        assertEquals(401, call(client, null));
        SocialLoginRP s = signIn("Mina Gurung", email("rules"), "secret12");
        // Once signed in, the stored token is attached and accepted, so the reply is 400 rather
        // than 401.
        assertEquals(400, call(client, null));
        // A 401 for a token the request set itself must not count as the stored session expiring.
        assertEquals(401, call(client, "token-of-a-replaced-session"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idling first lets any posted start run, so a null here means no expiry screen was
        // started.
        assertNull("no expiry screen yet", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(new UserSession().checkSessionExist());
        server.store.tokens.get(s.getToken()).expires = 0;
        // Now the stored token itself is refused, which starts the expiry screen and clears the
        // session.
        assertEquals(401, call(client, null));
        assertEquals(DialogHolderActivity.class.getName(), nextIntent("the session-expired screen").getComponent().getClassName());
        assertFalse(new UserSession().checkSessionExist());
        // A further 401 after the session is cleared must not start a second expiry screen.
        assertEquals(401, call(client, null));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull("one expiry screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Posts a fixed change-password body and returns only the status code; with a null token the
     * Authorization header is left to the interceptor.
     */
    private static int call(OkHttpClient client, String token) throws Exception {
        Request.Builder r = new Request.Builder().url(server.url() + "/change-password")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"currentPassword\":\"x\",\"newPassword\":\"newpass34\"}"));
        if (token != null) r.header("Authorization", token);
        // try-with-resources closes the response, releasing its connection even though the body is
        // never read.
        try (Response res = client.newCall(r.build()).execute()) {
            return res.code();
        }
    }

    @Test
    public void pushMessages() {
        Activity d = dashboard("Mina Gurung", email("push"));
        // An "action" of "dialog" shows the message as a dialog whose text contains the title.
        push(new Intent().putExtra("action", "dialog").putExtra("title", "Finale tonight").putExtra("body", "Vote from 7 pm."));
        dialogWith("Finale tonight");
        // A unique body lets the query below match only this message's row.
        String body = "News " + System.nanoTime();
        push(new Intent().putExtra("action", "news").putExtra("title", "Results").putExtra("body", body));
        waitUntil("the stored notification", () -> {
            // Queried through raw SQL on the open helper and polled, because the row is written
            // asynchronously.
            try (Cursor c = AppDatabase.Companion.getDatabase(d).getOpenHelper().getReadableDatabase()
                    .query("SELECT type, status FROM Notification WHERE description = ?", new Object[]{body})) {
                return c.moveToFirst() && "news".equals(c.getString(0)) && "Unread".equals(c.getString(1));
            }
        });
        // The unread news row also makes the dashboard's notification count visible.
        waitUntil("the notification badge", () -> d.findViewById(R.id.tvCount).isShown());
    }

    /** CONFIG_STATE refreshes the config; a new token reaches the server only when signed in. */
    @Test
    public void pushConfigAndToken() {
        BackendStub.setRemoteConfig("feed_disable", "true");
        try {
            // A push carrying CONFIG_STATE makes the app fetch remote config again and store
            // feed_disable in Hawk as pref_feed_disable.
            push(new Intent().putExtra("CONFIG_STATE", "1"));
            waitUntil("the refreshed config", () -> Boolean.TRUE.equals(Hawk.get("pref_feed_disable")));
        } finally {
            // Resetting in finally keeps the changed flag from leaking into other tests even when
            // the wait fails.
            BackendStub.setRemoteConfig("feed_disable", null);
        }
        Hawk.delete("UserData");
        // While signed out, a new token is only kept locally under deviceToken.
        push(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-out"));
        assertEquals("tok-out", Hawk.get("deviceToken"));
        String e = email("token");
        signIn("Mina Gurung", e, "secret12");
        push(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-in"));
        waitUntil("the token on the server", () -> "tok-in".equals(server.store.byEmail(e).deviceToken));
        // No user on the server holds the signed-out token, so it was never uploaded.
        for (Store.User u : server.store.users.values()) assertNotEquals("tok-out", u.deviceToken);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void settingsRows() {
        Activity d = dashboard("Mina Gurung", email("settings"));
        drawer(d, R.id.navActionSetting);
        View s = startNext("the settings screen").getWindow().getDecorView();
        waitUntil("the version row", () -> texts(s).contains("Version 3.7.1"));
        // Each row: the label that is tapped, the openIndex extra it must send, and the url extra,
        // which is null for rows that open no web page.
        String[][] rows = {{"Payment Sources", "pyment_sources", null}, {"Change Password", "CHANGE_PASSWORD", null},
                {"Privacy Policy", "WEB", "https://vendor.example/privacy"}, {"Terms and Conditions", "WEB", "https://vendor.example/terms"},
                {"Feedback", "FEEB_BACK", null}};
        for (String[] row : rows) {
            clickText(s, row[0]);
            // Every row must start the same host activity with the row's label passed as its
            // title.
            Intent i = nextIntent(row[0]);
            assertEquals(OpenFragmentOldActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(row[1], i.getStringExtra("openIndex"));
            assertEquals(row[0], i.getStringExtra("title"));
            assertEquals(row[2], i.getStringExtra("url"));
        }
        // Hawk falls back to true when the key is absent, so tapping the row must flip whichever
        // value is current.
        boolean allowed = Hawk.get("ALLOW_NOTIFCIATION_TAG", true);
        clickText(s, "Allow notifications");
        assertEquals(!allowed, Hawk.get("ALLOW_NOTIFCIATION_TAG", true));
    }

    @Test
    public void supportChat() {
        Activity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // From the sign-in screen, before any session, the chat entry opens a guest conversation.
        view(auth, R.id.btnLoginToAccount).performClick();
        click(view(auth, R.id.freshchat_container));
        Activity chat = startNext("the guest conversation");
        assertTrue(chat instanceof ConversationsActivity);
        assertTrue(String.join("\n", texts(chat.getWindow().getDecorView())).contains("Hi Guest,"));

        String e = email("chat");
        Activity d = dashboard("Mina Gurung", e);
        // After sign-in the app uploads the chat SDK's restore id, which must match the one the
        // SDK holds locally.
        waitUntil("the restore id on the server", () -> server.store.byEmail(e).restoreId != null);
        assertEquals(Freshchat.getInstance(d).getUser().getRestoreId(), server.store.byEmail(e).restoreId);
        TextView badge = d.findViewById(R.id.tvMessageCount);
        // Two agent replies must show as an unread count of "2" on the dashboard badge.
        Freshchat.agentReplies(d, 2);
        waitUntil("the unread count", () -> badge.isShown() && "2".equals(badge.getText().toString()));
        click(view(d, R.id.frameChatMessage));
        chat = startNext("the conversation");
        assertTrue(String.join("\n", texts(chat.getWindow().getDecorView())).contains("Hi Mina,"));
        // Opening the conversation marks the replies read, so the badge hides.
        waitUntil("the read count", () -> !badge.isShown());
    }
}
