/*
 * Tests profile and social flows against the stub server's in-memory store. They cover the own and
 * other users' profiles, photo and cover uploads, post paging, follow, share links through the
 * splash, notifications, feedback, reports and albums. Each test seeds users and posts straight
 * into server.store with user() and status(), signs in, and builds a fresh dashboard on a tab. It
 * then drives views and polls with waitUntil until the store or the screen shows the result. The
 * helpers row() and click() force a RecyclerView layout so rows exist without a real window.
 * upload() answers the image picker with a generated PNG.
 */
package com.galvotec.respect.primaryFeatureFeed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvotec.PreSplashActivity;
import com.galvotec.respect.AppTest;
import com.galvotec.respect.R;
import com.galvotec.respect.dashboard.DashBoardActivity;
import com.galvotec.respect.db.AppDatabase;
import com.galvotec.respect.firebaseUtils.NotificationHelper;
import com.galvotec.respect.general.GenericAnyAdapter;
import com.galvotec.respect.settings.AppSettingActivity;
import com.galvotec.respect.shows.ShowsFragment;
import com.galvotec.ui.DisplayDialog;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Own and other profiles, share, notifications, feedback and reports, albums. */
public class ProfileTest extends AppTest {

    /**
     * Seeds one post and one follower before the profile tab opens, so the header should read "1
     * Followers". A 60x40 picture is then stored as 40x40, cut to a square of the shorter side.
     * Tapping the header photo afterwards offers "View photo" first.
     */
    @Test
    public void ownProfileShowsHeaderPostsAndTakesANewPhoto() throws Exception {
        signIn("Mira Shah", "mira.j21@example.com", "secret12");
        Store.User me = server.store.byEmail("mira.j21@example.com");
        status(me, "Mira's first post");
        // The new user follows Mira by holding her id in their follows list, which gives her the
        // single follower.
        user("Fan One", "fan.j21@example.com").follows.add(me._id);
        DashBoardActivity a = tab(4);
        View root = fragment(a, GenericFeedProfileFragment.class).requireView();
        waitUntil("header and posts", () -> texts(root).contains("Mira's first post") && texts(root).contains("1 Followers"));
        assertTrue(texts(root).contains("Mira Shah"));
        upload(a, root.findViewById(R.id.imgProfileHeader), 60, 40);
        waitUntil("the stored photo", () -> me.profilePhoto != null);
        // Upload 60x40 becomes stored original 40x40: the square side is min(60, 40).
        assertEquals("40x40", size(me.profilePhoto));
        assertEquals("Profile photo successfully updated.", dialogText());
        RecyclerView rv = root.findViewById(R.id.rvListFeed);
        // Adapter position 0 holds the header view holder; the wait ends only once its profile
        // data carries the new photo.
        waitUntil("the header showing it", () -> rv.findViewHolderForAdapterPosition(0) instanceof GenericAnyAdapter.HeaderItemViewHolder
                && ((GenericAnyAdapter.HeaderItemViewHolder) rv.findViewHolderForAdapterPosition(0)).getTempProfile().getProfilePhoto() != null);
        click(root.findViewById(R.id.imgProfileHeader));
        waitUntil("view or replace", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("View photo", items.getItemAtPosition(0));
        // Clicks list position 0, the "View photo" entry checked just above.
        items.performItemClick(null, 0, 0);
        // The photo viewer is expected as a dialog whose content root's first child is a
        // ViewPager.
        waitUntil("the photo shown", () -> ShadowDialog.getLatestDialog().findViewById(android.R.id.content) != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof ViewPager);
    }

    /**
     * The profile fragment is detached while the app bar collapses and expands, then attached
     * again and the bar collapsed. The check is that the reattached view follows the bar: its
     * swipe refresh must be disabled while the bar is collapsed.
     */
    @Test
    public void theAppBarMovesWithoutTheProfilesViewAndItsNewViewFollowsIt() {
        signIn("Gita Basnet", "gita.rule@example.com", "secret12");
        DashBoardActivity a = tab(4);
        GenericFeedProfileFragment p = fragment(a, GenericFeedProfileFragment.class);
        AppBarLayout bar = a.findViewById(R.id.appBarLayout);
        // commitNow applies the detach synchronously, so the bar moves while no profile view is
        // attached.
        a.getSupportFragmentManager().beginTransaction().detach(p).commitNow();
        bar.setExpanded(false, false);
        // Idling the main looper runs the work posted by the bar's offset change.
        shadowOf(getMainLooper()).idle();
        bar.setExpanded(true, false);
        a.getSupportFragmentManager().beginTransaction().attach(p).commitNow();
        bar.setExpanded(false, false);
        shadowOf(getMainLooper()).idle();
        // Only the view created by the reattach can show this; a listener left on the old view
        // would leave it enabled.
        assertFalse(p.requireView().findViewById(R.id.swiper_refresh_single_user).isEnabled());
    }

    /**
     * With 21 seeded posts, the first page fills the list to 21 items and the second page adds the
     * one remaining post, giving 22. Further scrolling must then show the end marker without
     * adding items.
     */
    @Test
    public void ownPostsPageBy20UntilTheEnd() {
        signIn("Ravi Thapa", "ravi.rule@example.com", "secret12");
        // status() inserts at index 0, so "Post 21" is the newest and "Post 1" the oldest, which
        // only the second page can bring.
        for (int i = 1; i <= 21; i++) status(server.store.byEmail("ravi.rule@example.com"), "Post " + i);
        GenericFeedProfileFragment p = fragment(tab(4), GenericFeedProfileFragment.class);
        RecyclerView rv = p.requireView().findViewById(R.id.rvListFeed);
        waitUntil("the first page", () -> p.adapter.getItemList().size() == 21);
        waitUntil("the second page", () -> {
            // Scrolling happens inside the poll, so each retry pushes further down to trigger the
            // next load.
            rv.scrollBy(0, 3000);
            return p.adapter.getItemList().size() == 22;
        });
        waitUntil("the end", () -> {
            rv.scrollBy(0, 3000);
            return texts(rv).contains("No more to show");
        });
        // The size is checked again after the end marker appears, so no extra page was appended.
        assertEquals(22, p.adapter.getItemList().size());
        assertTrue(texts(rv).contains("Post 1"));
    }

    /**
     * A user without posts sees the empty state, and its button starts NewFeedActivity. A 160x120
     * cover upload is stored as 160x90, the 16:9 crop keeping the width (160 * 9 / 16 = 90). The
     * profile photo must stay untouched.
     */
    @Test
    public void ownProfileWithoutPostsOffersAddPostAndTakesA16by9Cover() throws Exception {
        signIn("Tara Joshi", "tara.rule@example.com", "secret12");
        DashBoardActivity a = tab(4);
        View root = fragment(a, GenericFeedProfileFragment.class).requireView();
        waitUntil("the empty state", () -> texts(root).contains("You haven't posted yet!"));
        click(root.findViewById(R.id.btnAddPostState));
        assertEquals(NewFeedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        upload(a, root.findViewById(R.id.imgProfileCover), 160, 120);
        Store.User me = server.store.byEmail("tara.rule@example.com");
        waitUntil("the stored cover", () -> me.coverPhoto != null);
        // Worked numbers: width 160 is kept and the height becomes 90, cut from 120.
        assertEquals("160x90", size(me.coverPhoto));
        // The cover upload must not set the profile photo.
        assertNull(me.profilePhoto);
    }

    /**
     * Opens another user's profile by tapping the author name on their post in the feed. Follow
     * and Unfollow are toggled and checked in both the store and the button text. The profile is
     * then reported through the menu, with a profile-specific category list.
     */
    @Test
    public void anotherUsersProfileFromAStatusFollowsAndReports() {
        Store.User other = user("Nabin Karki", "nabin.j22@example.com");
        status(other, "Nabin sings tonight");
        signIn("Mira Shah", "mira.j22@example.com", "secret12");
        Store.User me = server.store.byEmail("mira.j22@example.com");
        // Tab 2 holds the general feed; the tap targets the name view in the header of the row
        // that shows the post.
        click(feed(tab(2)), "Nabin sings tonight", R.id.txtProfileNameFeedHeader);
        Activity profile = startNext("the author's profile");
        View root = profile.getWindow().getDecorView();
        waitUntil("their posts and header", () -> texts(root).contains("Nabin sings tonight") && texts(root).contains("Follow"));
        click(root.findViewById(R.id.txtAction));
        // The wait needs the follow in the store and the button switched to "Unfollow"; a
        // screen-only change does not pass.
        waitUntil("the follow stored", () -> me.follows.contains(other._id) && texts(root).contains("Unfollow"));
        click(root.findViewById(R.id.txtAction));
        waitUntil("the unfollow stored", () -> !me.follows.contains(other._id) && texts(root).contains("Follow"));
        assertTrue(shadowOf(profile).clickMenuItem(R.id.action_report_profile));
        View f = startNext("the report form").getWindow().getDecorView();
        assertTrue(texts(f).contains("Fake profile"));
        ((Spinner) f.findViewById(R.id.spFeedbackType)).setSelection(1);
        ((EditText) f.findViewById(R.id.etFeedback)).setText("Not a real person");
        click(f.findViewById(R.id.tvSend));
        // Spinner position 1 on the profile report form is expected to be stored as category
        // "Abuse", together with the target id and type "profile".
        waitUntil("the report stored", () -> server.store.reports.stream().anyMatch(r -> other._id.equals(r.get("id"))
                && "profile".equals(r.get("type")) && "Abuse".equals(r.get("category")) && "Not a real person".equals(r.get("comment"))));
    }

    /**
     * Sharing a post sends an ACTION_SEND whose text holds a share link with the post id. Feeding
     * that link back to PreSplashActivity as dynamic link data must lead through the splash to the
     * post's detail screen.
     */
    @Test
    public void shareAStatusAndOpenTheLinkAtTheSplash() {
        Store.Status st = status(user("Gita Lama", "gita.j23@example.com"), "Gita's song to share");
        signIn("Mira Shah", "mira.j23@example.com", "secret12");
        DashBoardActivity a = tab(2);
        click(feed(a), "Gita's song to share", R.id.lnrFooterShareClickable);
        // A one-element array holds the intent because the lambda can only capture effectively
        // final locals; each poll stores the latest result into it.
        Intent[] send = new Intent[1];
        waitUntil("the share", () -> (send[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, send[0].getAction());
        String text = send[0].getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Check out this status: https://share.example/") && text.contains(st._id));
        Robolectric.buildActivity(PreSplashActivity.class,
                new Intent().putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", text.substring(text.indexOf("http")))).setup();
        // Two started activities follow: first the splash, then the post detail.
        startNext("the splash");
        Activity detail = startNext("the status");
        waitUntil("the status shown", () -> texts(detail.getWindow().getDecorView()).contains("Gita's song to share"));
    }

    /**
     * A link with a type but no id must not strand the user: after the splash the dashboard is
     * expected to start.
     */
    @Test
    public void aLinkWithoutAnIdStillLeavesTheSplash() {
        signIn("Mira Shah", "mira.link@example.com", "secret12");
        Robolectric.buildActivity(PreSplashActivity.class,
                new Intent().putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", "https://share.example/?type=status")).setup();
        startNext("the splash");
        assertTrue(startNext("the dashboard") instanceof DashBoardActivity);
    }

    /**
     * The store holds a like notification for Mira's post, and a local push is saved through
     * NotificationHelper into the emptied table. The bell badge must show 1, tapping the like row
     * must open the liked post, and the badge must then be hidden.
     */
    @Test
    public void notificationsFromTheBellOpenTheirStatus() throws Exception {
        Store.User other = user("Hari Bista", "hari.j24@example.com");
        signIn("Mira Shah", "mira.j24@example.com", "secret12");
        Store.User me = server.store.byEmail("mira.j24@example.com");
        Store.Status st = status(me, "Mira's liked post");
        server.store.notify(me, other, "liked your post.", st._id, "status");
        Map<String, String> push = new HashMap<>();
        push.put("action", "news");
        push.put("title", "Results tonight");
        Thread clear = new Thread(() -> AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).notificationDao().nukeTable());
        clear.start();
        clear.join();
        // The helper is called directly with a map payload, not through the messaging service, and
        // without a body.
        new NotificationHelper(RuntimeEnvironment.getApplication()).notificationFromServerAny(push);
        DashBoardActivity a = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        View badge = a.findViewById(R.id.tvCount);
        waitUntil("the stored count", () -> badge.getVisibility() == View.VISIBLE && texts(badge).contains("1"));
        click(a.findViewById(R.id.frameNotification));
        View root = startNext("the notifications").getWindow().getDecorView();
        click(root.findViewById(R.id.rv_notification), "Hari Bista liked your post.", 0);
        Activity detail = startNext("the status");
        waitUntil("the status shown", () -> texts(detail.getWindow().getDecorView()).contains("Mira's liked post"));
        // The badge must reach GONE after the list was opened; it is checked on the first
        // dashboard, which stays in memory.
        waitUntil("the count cleared", () -> badge.getVisibility() == View.GONE);
    }

    /**
     * A notification with target type "user" and the follower's id as target must open that
     * follower's profile when tapped.
     */
    @Test
    public void aFollowNotificationOpensTheFollowersProfile() {
        Store.User other = user("Kiran Rai", "kiran.rule@example.com");
        signIn("Mira Shah", "mira.rule24@example.com", "secret12");
        server.store.notify(server.store.byEmail("mira.rule24@example.com"), other, "started following you.", other._id, "user");
        DashBoardActivity a = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        click(a.findViewById(R.id.frameNotification));
        View root = startNext("the notifications").getWindow().getDecorView();
        click(root.findViewById(R.id.rv_notification), "Kiran Rai started following you.", 0);
        Activity profile = startNext("the follower's profile");
        waitUntil("their header", () -> texts(profile.getWindow().getDecorView()).contains("Kiran Rai"));
    }

    /**
     * Feedback is opened from the settings preference screen and sent with a category, a comment
     * and a rating. The store entry and the confirmation dialog text are both checked.
     */
    @Test
    public void feedbackFromTheSettingsIsSent() {
        signIn("Mira Shah", "mira.j25@example.com", "secret12");
        Store.User me = server.store.byEmail("mira.j25@example.com");
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        PreferenceFragmentCompat prefs = fragment(settings, PreferenceFragmentCompat.class);
        // The preference is looked up by its string key and clicked in code, as a tap on it would.
        prefs.findPreference(settings.getString(R.string.key_send_feedback)).performClick();
        View f = startNext("the feedback form").getWindow().getDecorView();
        assertTrue(texts(f).contains("Send feedback"));
        ((EditText) f.findViewById(R.id.etFeedback)).setText("Love the show");
        ((Spinner) f.findViewById(R.id.spFeedbackType)).setSelection(1);
        ((RatingBar) f.findViewById(R.id.ratingBar)).setRating(4);
        click(f.findViewById(R.id.tvSend));
        // Spinner position 1 on this form is expected to be stored as "Problem"; the rating 4 must
        // arrive as Integer 4 and not as a float.
        waitUntil("the feedback stored", () -> server.store.feedback.stream().anyMatch(r -> me._id.equals(r.get("by"))
                && "Problem".equals(r.get("category")) && "Love the show".equals(r.get("comment")) && Integer.valueOf(4).equals(r.get("rating"))));
        assertEquals("Request Posting feedback Success", dialogText());
    }

    /**
     * The row's report control must open a popup menu with exactly one item. That item opens the
     * report form preselected to "Spam"; position 2 must be stored as "False information" with
     * type "post".
     */
    @Test
    public void reportAPostFromItsRowMenuWithThePostCategories() {
        Store.Status st = status(user("Sunil Magar", "sunil.rule@example.com"), "Buy cheap votes here");
        signIn("Mira Shah", "mira.rule25@example.com", "secret12");
        click(feed(tab(2)), "Buy cheap votes here", R.id.lnrReport);
        Menu m = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(1, m.size());
        // performIdentifierAction runs the menu item whose id is 0, the only entry checked above.
        m.performIdentifierAction(0, 0);
        View f = startNext("the report form").getWindow().getDecorView();
        Spinner type = f.findViewById(R.id.spFeedbackType);
        assertEquals("Spam", type.getSelectedItem());
        type.setSelection(2);
        ((EditText) f.findViewById(R.id.etFeedback)).setText("Vote selling");
        click(f.findViewById(R.id.tvSend));
        waitUntil("the report stored", () -> server.store.reports.stream().anyMatch(r -> st._id.equals(r.get("id"))
                && "post".equals(r.get("type")) && "False information".equals(r.get("category")) && "Vote selling".equals(r.get("comment"))));
    }

    /**
     * Walks from the galleries on tab 1 to the albums grid, into the "Gala round" album with 2
     * photos, then full screen. The pager must hold both photos and open on the tapped one.
     */
    @Test
    public void albumsGridGalleryAndFullScreenPhotos() {
        signIn("Mira Shah", "mira.j26@example.com", "secret12");
        View shows = fragment(tab(1), ShowsFragment.class).requireView();
        waitUntil("the galleries", () -> texts(shows).contains("Grand premiere"));
        click(shows.findViewById(R.id.txtViewAllGalleries));
        Activity grid = startNext("the albums");
        click(grid.findViewById(R.id.recyclerView), "Gala round", 0);
        RecyclerView photos = startNext("the album").findViewById(R.id.recyclerViewLeft);
        waitUntil("the photos", () -> photos.getAdapter().getItemCount() == 2);
        // row() with null takes the first laid-out row, so the pager position is checked against
        // that row's adapter position.
        View photo = row(photos, null);
        click(photo);
        waitUntil("the full-screen photo", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ViewPager pager = (ViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(photos.getChildAdapterPosition(photo), pager.getCurrentItem());
    }

    /** Taps the header image, picks a w x h picture, lets the crop run and confirms the upload. */
    private static void upload(DashBoardActivity a, View image, int w, int h) throws Exception {
        // Both storage permissions are granted before the tap, so the tap is expected to start an
        // activity for result, which the next steps answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(image);
        File png = File.createTempFile("photo", ".png");
        // The bitmap is blank, because only its width and height matter to the crop checks.
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        // The pending request's own intent is answered with RESULT_OK and the PNG's file URI, as a
        // picker would reply.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The dialog fragment tagged "Confirm" appears once the crop has run; its continue button
        // starts the upload.
        waitUntil("the confirm sheet", () -> a.getSupportFragmentManager().findFragmentByTag("Confirm") != null);
        click(((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Confirm")).requireView().findViewById(R.id.imgContinue));
    }

    /**
     * Reads the stored media's "original" map and formats it as "widthxheight", e.g. "160x90".
     */
    private static String size(Object media) {
        Map<?, ?> original = (Map<?, ?>) ((Map<?, ?>) media).get("original");
        return original.get("width") + "x" + original.get("height");
    }

    private static String dialogText() {
        // Waits until the latest dialog is a showing DisplayDialog, so an older or closed dialog
        // is never read.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() instanceof DisplayDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString();
    }

    /**
     * Each call builds a new dashboard, then switches pages: 1 shows the galleries, 2 the feed and
     * 4 the own profile in these tests.
     */
    private static DashBoardActivity tab(int page) {
        DashBoardActivity a = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(page);
        return a;
    }

    private static RecyclerView feed(DashBoardActivity a) {
        // The feed list lives in the GenericFeedFragment of the dashboard passed in.
        return fragment(a, GenericFeedFragment.class).requireView().findViewById(R.id.rvListFeed);
    }

    /** Taps the view with the id (the row itself for 0) in the row showing the text, as the list is laid out once the tap debounce has passed. */
    private static void click(RecyclerView rv, String text, int id) {
        // The lookup is passed as a supplier, so row() finds the row when clickFound asks for it.
        // An id of 0 returns the row itself.
        clickFound(() -> {
            View r = row(rv, text);
            return id == 0 ? r : r.findViewById(id);
        });
    }

    /** The first laid-out row showing the text (any row for null). */
    private static View row(RecyclerView rv, String text) {
        View[] found = new View[1];
        waitUntil("a row with " + text, () -> {
            // Measuring at an exact width of 1080 and up to 20000 tall, then laying out, makes the
            // list create and bind its rows without a window.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            // The loop runs from last to first and overwrites on each match, so the lowest
            // matching index wins; with a null text that is child 0.
            for (int i = rv.getChildCount() - 1; i >= 0; i--) if (text == null || texts(rv.getChildAt(i)).contains(text)) found[0] = rv.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    private static Store.User user(String name, String email) {
        Store.User u = new Store.User();
        // A random UUID keeps each seeded user distinct across tests; the store is keyed by this
        // id.
        u._id = UUID.randomUUID().toString();
        u.name = name;
        u.email = email;
        // Seeded users are marked verified.
        u.verified = true;
        server.store.users.put(u._id, u);
        return u;
    }

    private static Store.Status status(Store.User from, String message) {
        Store.Status s = new Store.Status();
        s._id = UUID.randomUUID().toString();
        s.message = message;
        s.from = from;
        s.photo = new ArrayList<>();
        s.postedOn = String.valueOf(System.currentTimeMillis());
        // Inserting at index 0 keeps the store newest first, so the latest status() call becomes
        // the first post; postedOn is the current epoch milliseconds as a string.
        server.store.statuses.add(0, s);
        return s;
    }
}
