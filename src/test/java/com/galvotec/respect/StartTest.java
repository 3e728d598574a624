/*
 * Drives the launch chain the way Android starts the app, from the launcher activity through the
 * splash to the first real screen. The user's stored state decides where the chain ends: with no
 * session it ends at the sign-in home, and with a stored session it ends at the dashboard.
 */
package com.galvotec.respect;

import android.app.Activity;
import android.content.Intent;

import com.galvotec.PreSplashActivity;
import com.galvotec.respect.auth.AuthActivity;
import com.galvotec.respect.auth.SplashScreenActivity;
import com.galvotec.respect.dashboard.DashBoardActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launch chain. */
public class StartTest extends AppTest {
    @Test
    public void newUserStartsAtTheSignInHome() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(PreSplashActivity.class, launcher).setup();

        // The splash must come right after the launcher activity, and by this point it has already
        // written its settings to Hawk.
        Activity splash = startNext("the splash");
        assertTrue(splash instanceof SplashScreenActivity);
        // No alert dialog may be showing, because the remote version does not call for an update
        // here.
        assertNull("no update dialog at version 71", ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("youtube-api-key", Hawk.get("youtube_api"));
        assertEquals(false, Hawk.get("pref_feed_disable"));

        Activity home = startNext("the sign-in home");
        assertTrue(home instanceof AuthActivity);
        assertTrue(texts(home.getWindow().getDecorView()).contains("Continue with Google"));
    }

    @Test
    public void storedSessionStartsAtTheDashboard() {
        // Storing a session before the launch is what sends the chain to the dashboard instead of
        // the sign-in home.
        signIn("Asha Rai", "asha@example.com", "secret12");
        Robolectric.buildActivity(PreSplashActivity.class).setup();
        startNext("the splash");
        assertTrue(startNext("the dashboard") instanceof DashBoardActivity);
    }
}
