/*
 * Runs the account flows end to end against the stub server: update prompt, register, sign-in,
 * email verification, password reset and social sign-in. Users are created through the same
 * register request the app sends, and each flow is then driven through AuthActivity. Views and
 * dialogs are found by polling with waitUntil, so each step waits for the screen to catch up
 * instead of assuming it already has. Emails and social ids are made unique with a static counter,
 * so tests sharing the stub store never collide. Tests that change remote config reset it in a
 * finally block and clear the cached values by reflection, so the next launch reads the stub
 * again.
 */
package com.galvotec.respect.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.galvotec.PreSplashActivity;
import com.galvotec.respect.AppTest;
import com.galvotec.respect.R;
import com.galvotec.respect.auth.model.LoginSP;
import com.galvotec.respect.auth.model.RegisterSP;
import com.galvotec.respect.dashboard.DashBoardActivity;
import com.galvotec.ui.AppEditText;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Predicate;

import stubserver.BackendStub;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update dialog, register, sign in, verify email, forgot password, social sign-in. */
public class AccountTest extends AppTest {
    /**
     * A counter shared by every test in the class. It is incremented on each use, for emails and
     * for social ids alike.
     */
    static int n;

    static String email(String what) {
        return what + "-" + System.nanoTime() + "-" + n++ + "@example.com";
    }

    /**
     * Registers through the stub's register request, then sets the verified flag on the stored
     * record directly, which skips the email-code step.
     */
    static Store.User account(String email, boolean verified) {
        RegisterSP r = new RegisterSP();
        r.setFullName("Kiran Lama");
        r.setEmail(email);
        r.setPassword("secret12");
        r.setDob("1999-05-05");
        r.setGender("Male");
        post("register", r);
        Store.User u = server.store.byEmail(email);
        u.verified = verified;
        return u;
    }

    static Activity auth() {
        return Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    static View view(Activity a, int id) {
        View[] v = {null};
        // The one-element array lets the lambda hand back the found view. The wait lasts until the
        // view exists and is shown, so clicks only go to visible views.
        waitUntil("view " + a.getResources().getResourceEntryName(id), () -> (v[0] = a.findViewById(id)) != null && v[0].isShown());
        return v[0];
    }

    static void click(Activity a, int id) {
        view(a, id).performClick();
    }

    /**
     * In an activity the helper waits for the view; in a dialog it looks the view up at once. In
     * both cases the id must belong to an AppEditText.
     */
    static void type(Object root, int id, String text) {
        View v = root instanceof Activity ? view((Activity) root, id) : ((Dialog) root).findViewById(id);
        ((AppEditText) v).getEditText().setText(text);
    }

    static Dialog dialog(String what, Predicate<Dialog> p) {
        Dialog[] d = {null};
        waitUntil(what, () -> {
            // Scans every dialog shown so far and keeps the last one that is still showing and
            // matches the predicate.
            for (Dialog x : ShadowDialog.getShownDialogs()) if (x.isShowing() && p.test(x)) d[0] = x;
            return d[0] != null;
        });
        return d[0];
    }

    /** The showing dialog whose texts hold this text. */
    static Dialog dialogWith(String text) {
        // Matches when the text is a substring of the dialog's texts joined by newlines.
        return dialog("a dialog showing " + text, x -> String.join("\n", texts(x.getWindow().getDecorView())).contains(text));
    }

    static void landsOnDashboard(Activity a) {
        Intent[] i = {null};
        // Reads started intents until one targets DashBoardActivity. Intents for other screens are
        // consumed and passed over, and an intent with no component never matches.
        waitUntil("the dashboard", () -> (i[0] = shadowOf(a).getNextStartedActivity()) != null
                && DashBoardActivity.class.getName().equals(i[0].getComponent() == null ? null : i[0].getComponent().getClassName()));
    }

    static void signInWith(Activity a, String email, String password) {
        // Opens the sign-in form from the first screen before filling in the fields.
        click(a, R.id.btnLoginToAccount);
        type(a, R.id.edtUserName, email);
        type(a, R.id.edtPassword, password);
        click(a, R.id.btnSignInLogin);
    }

    /** Picks the date the register screen's picker offers (20 years back). */
    static void pickDate(Activity a) {
        click(a, R.id.lnrDob);
        // The picker's OK button accepts the date it opened with.
        datePicker().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }

    static Dialog datePicker() {
        return dialog("the date picker", x -> x.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok) != null);
    }

    /** Answers the sign-in activity that the app started for a result. */
    static void answer(Activity a, Intent data) {
        ShadowActivity s = shadowOf(a);
        ShadowActivity.IntentForResult[] r = {null};
        // Waits for the app's startActivityForResult call, then hands that same intent back with
        // RESULT_OK and the given extras as the result.
        waitUntil("a sign-in request", () -> (r[0] = s.getNextStartedActivityForResult()) != null);
        s.receiveResult(r[0].intent, Activity.RESULT_OK, data);
    }

    static void freshConfig() throws Exception {
        // Sets the private fetched and active fields on the shared FirebaseRemoteConfig instance
        // to null, so a later launch does not keep config values from an earlier one.
        for (String f : new String[]{"fetched", "active"}) {
            Field x = FirebaseRemoteConfig.class.getDeclaredField(f);
            x.setAccessible(true);
            x.set(FirebaseRemoteConfig.getInstance(), null);
        }
    }

    @Test
    public void updateDialogSkipsOnlyWhenNotForced() throws Exception {
        // A remote version above the app's own makes the launcher activity show the update dialog.
        BackendStub.setRemoteConfig("current_android_version", "72");
        freshConfig();
        try {
            Robolectric.buildActivity(PreSplashActivity.class).setup();
            AlertDialog d = (AlertDialog) dialogWith("Update available");
            assertTrue(texts(d.getWindow().getDecorView()).containsAll(Arrays.asList("Open Play Store", "SKIP")));
            // Without the force flag the positive button skips the update, and the chain goes on
            // to the splash.
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(startNext("the splash") instanceof SplashScreenActivity);

            // The force flag removes SKIP. Earlier started activities are cleared so that the next
            // intent read is the one for the store.
            BackendStub.setRemoteConfig("current_android_version_force_update", "true");
            freshConfig();
            Robolectric.buildActivity(PreSplashActivity.class).setup();
            AlertDialog forced = (AlertDialog) dialogWith("Update available");
            assertFalse(texts(forced.getWindow().getDecorView()).contains("SKIP"));
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            forced.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The negative button opens the store page by its market URI.
            assertEquals("market://details?id=com.aptv.nepalidol", nextIntent("the store").getDataString());
        } finally {
            // These resets run even when an assert fails, so later tests see no update dialog.
            BackendStub.setRemoteConfig("current_android_version", null);
            BackendStub.setRemoteConfig("current_android_version_force_update", null);
            freshConfig();
        }
    }

    @Test
    public void registerStoresAnUnverifiedUserAndGoesToSignIn() {
        String email = email("j3");
        Activity a = auth();
        click(a, R.id.notMemberLayoutRegister);
        type(a, R.id.etFirstNameReg, "Sita Gurung");
        type(a, R.id.etEmailReg, email);
        type(a, R.id.etPassReg, "secret12");
        type(a, R.id.etPassRegConfirm, "secret12");
        pickDate(a);
        ((Spinner) view(a, R.id.spnGender)).setSelection(1);
        // Tapping the terms checkbox starts a screen whose "url" extra is the terms link.
        click(a, R.id.chkTermsReg);
        Intent terms = shadowOf(a).getNextStartedActivity();
        assertEquals(a.getString(R.string.url_terms), terms.getStringExtra("url"));
        click(a, R.id.btnSignupReg);

        // The success dialog's button returns to the sign-in form, which the next line waits for.
        dialogWith("Registration successful").findViewById(R.id.btnPrimary).performClick();
        assertNotNull(view(a, R.id.btnSignInLogin));
        Store.User u = server.store.byEmail(email);
        assertEquals("Sita Gurung", u.name);
        // Spinner index 1 is stored as "Female".
        assertEquals("Female", u.gender);
        assertTrue(u.dob.matches("\\d{4}-\\d\\d-\\d\\d"));
        assertFalse(u.verified);
    }

    @Test
    public void signInLandsOnTheDashboardAfterTheDeviceToken() {
        String email = email("j4");
        account(email, true);
        Activity a = auth();
        // A wrong password comes first. After its error dialog is closed, the same form is reused
        // with only the password changed.
        signInWith(a, email, "wrong-password");
        dialogWith("The email or password is not correct.").findViewById(R.id.btnPrimary).performClick();

        type(a, R.id.edtPassword, "secret12");
        click(a, R.id.btnSignInLogin);
        landsOnDashboard(a);
        // The device token must be stored on the server, and the saved session must hold the same
        // user id as the store.
        assertNotNull(server.store.byEmail(email).deviceToken);
        assertEquals(server.store.byEmail(email)._id, new UserSession().getSession().getData().get_id());
    }

    @Test
    public void verifyEmailWithTheIssuedCodeAfterAResend() {
        String email = email("j5");
        Store.User u = account(email, false);
        // The first code is kept so the wait below can tell when the resend has replaced it.
        String first = u.code;
        Activity a = auth();
        signInWith(a, email, "secret12");

        Dialog verify = dialogWith("Verify your email");
        verify.findViewById(R.id.txtResend).performClick();
        // The wait watches the stub store, not the screen, for the resent code.
        waitUntil("a new code", () -> u.code != null && !u.code.equals(first));
        type(verify, R.id.edtVerificationCode, u.code);
        verify.findViewById(R.id.txtVerify).performClick();

        dialogWith("Your email is verified.").findViewById(R.id.btnPrimary).performClick();
        // The success dialog's button also closes the verify dialog.
        assertFalse(verify.isShowing());
        assertTrue(u.verified);
        assertNotNull(view(a, R.id.btnSignInLogin));
    }

    @Test
    public void forgotPasswordSetsANewOneAndSignsIn() {
        String email = email("j6");
        Store.User u = account(email, true);
        Activity a = auth();
        click(a, R.id.btnLoginToAccount);
        click(a, R.id.forgetPasswordLayout);
        type(a, R.id.etChangePassword, email);
        click(a, R.id.btnResetPasswordReq);

        Dialog code = dialogWith("Enter the reset code sent to " + email);
        // The reset code is read straight from the store, where the reset request put it.
        type(code, R.id.edtResetToken, u.resetCode);
        code.findViewById(R.id.btnConfirm).performClick();
        Dialog reset = dialogWith("Enter your new password.");
        // The new-password dialog reuses the edtResetToken field for the password.
        type(reset, R.id.edtResetToken, "newpass34");
        reset.findViewById(R.id.btnConfirm).performClick();

        landsOnDashboard(a);
        assertEquals("newpass34", u.password);
        // Once the password is changed, a direct login with the old password gets the "not
        // correct" reply.
        assertTrue(post("login", new LoginSP(email, "secret12")).contains("not correct"));
    }

    @Test
    public void googleNewUserCompletesTheProfile() {
        String email = email("j7g");
        String id = "g" + n++;
        Activity a = auth();
        click(a, R.id.lnrClickAbleGmail);
        // The result extras give an account id, an email and a name. The email is new, so the flow
        // asks the user to complete the profile.
        answer(a, new Intent().putExtra("account_id", id).putExtra("email", email).putExtra("name", "Maya Tamang"));

        dialogWith("Complete your profile").findViewById(R.id.btnPrimary).performClick();
        // The email comes already filled in from the social result.
        assertEquals(email, ((AppEditText) view(a, R.id.etEmailReg)).getText());
        type(a, R.id.etPassReg, "secret12");
        type(a, R.id.etPassRegConfirm, "secret12");
        pickDate(a);
        ((Spinner) view(a, R.id.spnGender)).setSelection(2);
        // Spinner index 2 is stored as "other". Social links are stored as "provider:id".
        click(a, R.id.btnSignupReg);

        landsOnDashboard(a);
        Store.User u = server.store.byEmail(email);
        assertTrue(u.complete);
        assertEquals("other", u.gender);
        assertTrue(u.socials.contains("google.com:" + id));
        assertEquals("Maya Tamang", u.name);
    }

    @Test
    public void facebookWithAKnownEmailAttachesTheProfile() {
        String email = email("j7f");
        Store.User u = account(email, true);
        String id = "fb" + n++;
        // Builds an unsigned JWT: a {"alg":"none"} header, a payload with sub, email and name,
        // each part base64url-encoded, and "unsigned" as the third part.
        String payload = "{\"sub\":\"" + id + "\",\"email\":\"" + email + "\",\"name\":\"Kiran Lama\"}";
        String jwt = b64("{\"alg\":\"none\"}") + "." + b64(payload) + ".unsigned";
        Activity a = auth();
        click(a, R.id.lnrClickAbleFb);
        answer(a, new Intent().putExtra("token", jwt));

        // The email already belongs to an account, so the flow asks for that account's password to
        // attach the profile.
        dialogWith("Enter its password to attach").findViewById(R.id.btnPrimary).performClick();
        assertEquals(email, ((android.widget.TextView) view(a, R.id.txtUserEmail)).getText().toString());
        type(a, R.id.etPassReg, "secret12");
        click(a, R.id.btnSignupReg);

        landsOnDashboard(a);
        assertTrue(u.socials.contains("facebook.com:" + id));
    }

    @Test
    public void knownTwitterUserLandsOnTheDashboard() {
        String email = email("j7t");
        Store.User u = account(email, true);
        // Stores the twitter link before sign-in, and builds the returned token from the same id.
        // With the link already in place, sign-in goes straight to the dashboard.
        String id = String.valueOf(9000 + n++);
        u.socials.add("twitter.com:" + id);
        Activity a = auth();
        click(a, R.id.lnrTwitterLayout);
        answer(a, new Intent().putExtra("token", id + "-tok").putExtra("secret", "s"));
        landsOnDashboard(a);
        assertNotNull(u.deviceToken);
    }

    /**
     * Base64url without padding, the encoding JWT parts use.
     */
    static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
