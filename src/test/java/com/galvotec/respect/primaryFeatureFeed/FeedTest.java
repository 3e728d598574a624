/*
 * Exercises the dashboard and its feed screens under Robolectric against the stub backend.
 * Statuses, comments and users are seeded straight into server.store, a screen is opened, and
 * actions on RecyclerView rows are checked against both the store and the adapter. user, status
 * and comment build store records; row scrolls a list position by position until a bound row holds
 * a text, and the click and pick helpers tap views in that row and choose popup-menu entries.
 * frame idles the main looper and draws the window, because Robolectric never draws frames on its
 * own. Seeded statuses are put at the front of the store's list, so the last one seeded is the
 * newest.
 */
package com.galvotec.respect.primaryFeatureFeed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.freshchat.consumer.sdk.ConversationsActivity;
import com.freshchat.consumer.sdk.Freshchat;
import com.galvotec.respect.AppTest;
import com.galvotec.respect.R;
import com.galvotec.respect.dashboard.DashBoardActivity;
import com.galvotec.respect.general.GenericAnyAdapter;
import com.galvotec.respect.open.OpenFragmentActivity;
import com.galvotec.respect.primaryFeatureFeed.commet.CommentRepo;
import com.galvotec.respect.primaryFeatureFeed.list.ListViewModel;
import com.galvotec.respect.primaryFeatureFeed.list.UserListActivity;
import com.galvotec.respect.utils.Const;
import com.galvotec.respect.widgets.CustomViewPager;
import com.galvotec.ui.AppEditText;
import com.galvotec.ui.DisplayDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.UUID;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dashboard, main feed, posting, status actions, status detail, user lists. */
public class FeedTest extends AppTest {
    private static Store.User user(String name) {
        // The name with dots for spaces, lowercased, plus six characters of a random UUID; "Dash
        // Board" becomes "dash.board" followed by those six characters and "@example.com".
        String email = name.replace(" ", ".").toLowerCase() + UUID.randomUUID().toString().substring(0, 6) + "@example.com";
        signIn(name, email, "secret12");
        return server.store.byEmail(email);
    }

    /**
     * Builds a status with no photos, stamped with the current time in milliseconds as a string.
     */
    private static Store.Status status(Store.User from, String msg) {
        Store.Status s = new Store.Status();
        s._id = UUID.randomUUID().toString();
        s.message = msg;
        s.photo = new ArrayList<>();
        s.from = from;
        s.postedOn = String.valueOf(System.currentTimeMillis());
        // Inserted at index 0, so the store keeps the newest status first, the same order the feed
        // shows.
        server.store.statuses.add(0, s);
        return s;
    }

    /** Taps the view with the id (the row itself for 0) in the row showing the text, as the list is laid out once the tap debounce has passed. */
    private static void click(RecyclerView rv, String text, int id) {
        // The supplier finds the row again on every attempt, because recycled view holders can
        // change between tries; an id of 0 taps the row itself.
        clickFound(() -> {
            View r = row(rv, text);
            return id == 0 ? r : r.findViewById(id);
        });
    }

    private static void pick(String title) {
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        Menu m = p.getMenu();
        // Runs every item of the latest popup menu whose title equals the argument exactly; when
        // none match, nothing happens.
        for (int i = 0; i < m.size(); i++) if (m.getItem(i).getTitle().toString().equals(title)) m.performIdentifierAction(m.getItem(i).getItemId(), 0);
    }

    private static DashBoardActivity dashboard(int tab) {
        DashBoardActivity a = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Runs frames after selecting the tab, so the pager and the new page's list have settled
        // before the caller looks at them.
        frame(a);
        return a;
    }

    /** Lets animations run to their end and draws a frame, as the screen would. */
    private static void frame(Activity a) {
        // The window must already have a non-zero size, because creating the bitmap for the draw
        // fails for a 0 width or height.
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            // Two rounds of a one-second idle followed by a draw, so work posted during the first
            // draw gets its own pass.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        waitUntil("a frame", () -> true);
    }

    private static RecyclerView feedList(DashBoardActivity a) {
        // The feed list inside the dashboard's GenericFeedFragment; the fragment's view must
        // already exist.
        return fragment(a, GenericFeedFragment.class).requireView().findViewById(R.id.rvListFeed);
    }

    /** The row of the list showing the text, scrolled into view once it shows. */
    private static View row(RecyclerView rv, String text) {
        View[] found = new View[1];
        // Retried by waitUntil, since the data may still be loading when the search first runs.
        waitUntil(text, () -> {
            for (int i = 0; i < rv.getAdapter().getItemCount() && found[0] == null; i++) {
                // Each position is scrolled into view and the looper idled for 20ms so that its
                // holder is bound before its text is read; the search stops at the first match.
                rv.scrollToPosition(i);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h != null && texts(h.itemView).contains(text)) found[0] = h.itemView;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Store.Comment comment(Store.Status s, Store.User from, String msg) {
        // Builds a comment linked to its status as parent and appends it, so comments keep the
        // order they were seeded in.
        Store.Comment c = new Store.Comment();
        c._id = UUID.randomUUID().toString();
        c.message = msg;
        c.photo = new ArrayList<>();
        c.from = from;
        c.parent = s;
        c.postedOn = String.valueOf(System.currentTimeMillis());
        s.comments.add(c);
        return c;
    }

    private static DisplayDialog dialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() instanceof DisplayDialog && ShadowDialog.getLatestDialog().isShowing());
        return (DisplayDialog) ShadowDialog.getLatestDialog();
    }

    /** Posts from the new-post screen, presses OK on its success dialog and hands its result back as Android would. */
    private static void send(Activity host, NewFeedActivity post) {
        click(post.findViewById(R.id.btnPostNewFeed));
        waitUntil("the post screen's success", () -> {
            // Only the dialog belonging to the post screen is confirmed, so dialogs owned by the
            // host are left alone; polling ends once the post screen finishes.
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof DisplayDialog && d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == post) d.findViewById(R.id.btnPrimary).performClick();
            return post.isFinishing();
        });
        // Robolectric does not deliver a finished activity's result to its starter, so the post
        // screen's result code and data are handed to the host here.
        shadowOf(host).receiveResult(post.getIntent(), shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
    }

    private static void end(RecyclerView rv, String text) {
        waitUntil(text, () -> {
            // Each jump to the last item can load the next page, which moves the end further; the
            // loop repeats until the footer text is shown.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return texts(rv).contains(text);
        });
    }

    @Test
    public void dashboardTabsDrawerToolbarAndBadges() {
        user("Dash Board");
        DashBoardActivity a = dashboard(0);
        // The add-post button is hidden on tab 0 and, as checked below, on tab 3 as well.
        assertEquals(View.GONE, a.findViewById(R.id.updateAbleFab).getVisibility());
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(2).select();
        frame(a);
        CustomViewPager pager = a.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(3).select();
        frame(a);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, a.findViewById(R.id.updateAbleFab).getVisibility());
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navProfile, 0);
        frame(a);
        assertEquals(4, pager.getCurrentItem());
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navDonation, 0);
        frame(a);
        Activity donation = startNext("donation");
        assertTrue(texts(donation.getWindow().getDecorView()).contains("Donate"));
        click(a.findViewById(R.id.frameNotification));
        assertTrue(startNext("notifications") instanceof OpenFragmentActivity);
        click(a.findViewById(R.id.frameChatMessage));
        assertTrue(startNext("chat") instanceof ConversationsActivity);
        Freshchat.agentReplies(a, 3);
        TextView chat = a.findViewById(R.id.tvMessageCount), alerts = a.findViewById(R.id.tvCount);
        waitUntil("chat badge", () -> chat.getText().toString().equals("3"));
        // Eleven unread notifications: after the first the badge reads "1", and with 11, more than
        // 9, it reads "9+".
        for (int i = 0; i < 11; i++) {
            com.galvotec.respect.notificationPck.Notification n = new com.galvotec.respect.notificationPck.Notification();
            n.setTitle("Vote now " + i);
            n.setStatus("Unread");
            a.notificationDbViewModel.insertIntoDb(n);
            if (i == 0) waitUntil("alert badge", () -> alerts.getVisibility() == View.VISIBLE && alerts.getText().toString().equals("1"));
        }
        waitUntil("alert badge", () -> alerts.getText().toString().equals("9+"));
    }

    @Test
    public void mainFeedPagesRefreshesAndEnds() throws Exception {
        Store.User me = user("Feed Pager");
        // 25 seeded posts are more than the 20 on the first page, so the feed must load a second
        // page.
        for (int i = 1; i <= 25; i++) status(me, "Page post " + i);
        DashBoardActivity a = dashboard(2);
        RecyclerView rv = feedList(a);
        GenericAnyAdapter ad = (GenericAnyAdapter) rv.getAdapter();
        // The first page holds 21 items: the SHOW entry at index 0 and then the statuses.
        waitUntil("first page", () -> ad.getItemList().size() == 21);
        assertEquals(AppListType.APP_LIST_TYPE.SHOW, ad.getItemList().get(0).getType());
        row(rv, "Page post 25");
        end(rv, "No More Feed Data");
        int shown = 0;
        // Counts the store statuses the feed may list, those not hidden plus the user's own even
        // if hidden; the extra one is the non-status entry at the top.
        for (Store.Status s : server.store.statuses) if (!s.isHidden || s.from == me) shown++;
        assertEquals(shown + 1, ad.getItemList().size());
        status(me, "Fresh post");
        SwipeRefreshLayout swipe = fragment(a, GenericFeedFragment.class).requireView().findViewById(R.id.swiper_refresh_single_user);
        // Reads the layout's private refresh listener by reflection and calls it, the same call a
        // pull-down gesture makes.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        rv.scrollToPosition(0);
        row(rv, "Fresh post");
        // After the refresh the newest store status sits at index 1, right under the non-status
        // entry.
        assertEquals(server.store.statuses.get(0)._id, ad.getItemList().get(1).getId());
    }

    @Test
    public void postStatusWithPhoto() throws Exception {
        Store.User me = user("Photo Poster");
        DashBoardActivity a = dashboard(2);
        RecyclerView rv = feedList(a);
        waitUntil("the feed", () -> ((GenericAnyAdapter) rv.getAdapter()).getItemList().size() > 1);
        click(a.findViewById(R.id.updateAbleFab));
        NewFeedActivity post = (NewFeedActivity) startNext("the new post screen");
        EditText text = post.findViewById(R.id.edtNewFeedStatus);
        click(post.findViewById(R.id.btnPostNewFeed));
        // Posting with an empty message only marks the text field and sends nothing.
        assertEquals("message is empty", String.valueOf(text.getError()));
        // The storage permissions are granted before tapping, so the image picker is launched
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(post.findViewById(R.id.lnrSelectImage));
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File png = File.createTempFile("photo", ".png");
        // Writes a 40x30 PNG to a temp file; its file Uri is then returned as the picker's result.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        text.setText("Hello with a photo");
        send(a, post);
        Store.Status s = server.store.statuses.get(0);
        assertEquals("Hello with a photo", s.message);
        assertEquals(me, s.from);
        // Exactly one photo reached the server with the status.
        assertEquals(1, s.photo.size());
        rv.scrollToPosition(0);
        row(rv, "Hello with a photo");
    }

    @Test
    public void editDeleteHideAndLikeAStatus() {
        Store.User me = user("Status Owner");
        Store.Status keep = status(me, "Like and hide me"), gone = status(me, "Delete me");
        DashBoardActivity a = dashboard(2);
        RecyclerView rv = feedList(a);
        // Waiting for the second post first ensures both seeded posts are bound before any taps.
        row(rv, "Delete me");
        // The like control toggles: the first tap adds this user's id to the likes, the second
        // removes it, and the row's count follows.
        click(rv, "Like and hide me", R.id.lnrFooterLikeClickable);
        waitUntil("liked", () -> keep.likes.contains(me._id));
        waitUntil("1 like", () -> texts(row(rv, "Like and hide me")).contains("1 likes"));
        click(rv, "Like and hide me", R.id.lnrFooterLikeClickable);
        waitUntil("unliked", () -> keep.likes.isEmpty());
        waitUntil("0 likes", () -> texts(row(rv, "Like and hide me")).contains("0 likes"));
        // Hide and Unhide come from the row's report menu and set or clear the status's hidden
        // flag on the server.
        click(rv, "Like and hide me", R.id.lnrReport);
        pick("Hide");
        waitUntil("hidden", () -> keep.isHidden);
        click(rv, "Like and hide me", R.id.lnrReport);
        pick("Unhide");
        waitUntil("shown", () -> !keep.isHidden);
        click(rv, "Like and hide me", R.id.lnrReport);
        pick("Edit");
        // Edit opens the post screen with the status's text already filled in; sending it changes
        // the existing status instead of adding one.
        NewFeedActivity edit = (NewFeedActivity) startNext("the edit screen");
        EditText text = edit.findViewById(R.id.edtNewFeedStatus);
        assertEquals("Like and hide me", text.getText().toString());
        text.setText("Edited status");
        send(a, edit);
        assertEquals("Edited status", keep.message);
        row(rv, "Edited status");
        click(rv, "Delete me", R.id.lnrReport);
        pick("Delete");
        // Delete removes the status from the store, and its row then leaves the list.
        waitUntil("deleted", () -> !server.store.statuses.contains(gone));
        assertFalse(texts(rv).contains("Delete me"));
    }

    @Test
    public void statusDetailWithComments() {
        Store.User other = user("Comment Writer");
        Store.User me = user("Detail Owner");
        Store.Status s = status(me, "Talk about me");
        // 25 comments are more than the 20 on a page, so the detail list loads them in two pages.
        for (int i = 1; i <= 25; i++) comment(s, other, "Comment " + i);
        DashBoardActivity a = dashboard(2);
        RecyclerView rv = feedList(a);
        row(rv, "Talk about me");
        click(rv, "Talk about me", 0);
        DetailFeedActivity d = (DetailFeedActivity) startNext("the status detail");
        RecyclerView list = d.findViewById(R.id.rvCommentListFeedDetail);
        GenericAnyAdapter ad = (GenericAnyAdapter) list.getAdapter();
        // The first page holds 21 items and the second brings the rest, 26 in all with the 5
        // remaining comments.
        waitUntil("first page", () -> ad.getItemList().size() == 21);
        waitUntil("second page", () -> {
            list.scrollToPosition(ad.getItemCount() - 1);
            return ad.getItemList().size() == 26;
        });
        AppEditText box = d.findViewById(R.id.edtFeedDetailComments);
        box.getEditText().setText("My own comment");
        click(d.findViewById(R.id.btnFeedDetailsPostComment));
        waitUntil("comment posted", () -> box.getText().isEmpty());
        // Index 25 is the first slot after the 25 seeded comments, where the new comment is
        // appended.
        Store.Comment mine = s.comments.get(25);
        assertEquals("My own comment", mine.message);
        click(list, "My own comment", R.id.lnrFooterLikeClickable);
        waitUntil("comment liked", () -> mine.likes.contains(me._id));
        click(list, "My own comment", R.id.lnrReport);
        pick("Edit");
        // Edit opens a dialog whose edtResetToken field takes the new comment text.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((AppEditText) edit.findViewById(R.id.edtResetToken)).getEditText().setText("Edited comment");
        click(edit.findViewById(R.id.btnConfirm));
        waitUntil("comment edited", () -> mine.message.equals("Edited comment"));
        row(list, "Edited comment");
        // The hide and delete actions are tried on comments written by the other user.
        Store.Comment first = s.comments.get(0), second = s.comments.get(1);
        click(list, first.message, R.id.lnrReport);
        pick("Hide");
        waitUntil("comment hidden", () -> first.hidden);
        click(list, second.message, R.id.lnrReport);
        pick("Delete");
        waitUntil("comment deleted", () -> !s.comments.contains(second));
        // The emoji button opens the GIF panel, which first lists 5 trending GIFs.
        click(d.findViewById(R.id.emoji_btn));
        RecyclerView gifs = d.findViewById(R.id.gimpyGifRv);
        waitUntil("trending gifs", () -> gifs.getAdapter().getItemCount() == 5);
        frame(d);
        // Waits for the trending load to finish, so it cannot overwrite the search results below.
        waitUntil("trending gifs to settle", () -> !d.isLoadingGif());
        box.getEditText().setText("dance");
        // With the panel open, the post button searches GIFs for the typed text rather than
        // posting it, returning 2 results.
        click(d.findViewById(R.id.btnFeedDetailsPostComment));
        waitUntil("searched gifs", () -> gifs.getAdapter().getItemCount() == 2 && gifs.getChildCount() == 2);
        click(gifs.getChildAt(0));
        // Tapping a GIF posts it as a comment carrying one photo.
        waitUntil("gif comment", () -> s.comments.get(s.comments.size() - 1).photo.size() == 1);
        waitUntil("the comment box back", () -> d.findViewById(R.id.btnFeedDetailsPostComment).isEnabled());
    }

    @Test
    public void likersFollowersFollowingAndRespectLists() {
        Store.User fan = user("Fan Liker");
        Store.User me = user("Liked Author");
        Store.Status s = status(me, "Like list post");
        // The fan likes the post and follows both the author and "page-c1", so the likers,
        // followers and respect lists all contain the fan.
        s.likes.add(fan._id);
        fan.follows.add(me._id);
        fan.follows.add("page-c1");
        DashBoardActivity a = dashboard(2);
        RecyclerView rv = feedList(a);
        row(rv, "Like list post");
        click(rv, "Like list post", R.id.txtFeedLikesCounts);
        Activity likes = startNext("the likers");
        RecyclerView likers = likes.findViewById(R.id.recyclerview);
        row(likers, "Fan Liker");
        // The action button on a user row toggles whether the signed-in user follows that person.
        click(likers, "Fan Liker", R.id.txtAction);
        waitUntil("followed", () -> me.follows.contains(fan._id));
        click(likers, "Fan Liker", R.id.txtAction);
        waitUntil("unfollowed", () -> !me.follows.contains(fan._id));
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(4).select();
        frame(a);
        RecyclerView profile = fragment(a, GenericFeedProfileFragment.class).requireView().findViewById(R.id.rvListFeed);
        // Waits for the profile header to show the single follower before opening the counts.
        waitUntil("my header", () -> texts(profile).contains("1 Followers"));
        click(profile.findViewById(R.id.txtFollowersCount));
        Activity followers = startNext("the followers");
        RecyclerView users = followers.findViewById(R.id.rvUserList);
        row(users, "Fan Liker");
        click(users, "Fan Liker", R.id.txtAction);
        waitUntil("followed back", () -> me.follows.contains(fan._id));
        click(profile.findViewById(R.id.txtFollowingCount));
        Activity following = startNext("the following");
        users = following.findViewById(R.id.rvUserList);
        row(users, "Fan Liker");
        click(users, "Fan Liker", R.id.txtAction);
        waitUntil("unfollowed again", () -> !me.follows.contains(fan._id));
        // The respect list is opened directly with its type and the id of the item whose
        // respecters it lists.
        Intent respect = new Intent(a, UserListActivity.class).putExtra(UserListActivity.TYPE_KEY, Const.TYPE_RESPECT_LIST).putExtra(UserListActivity.TYPE_ID, "page-c1");
        users = Robolectric.buildActivity(UserListActivity.class, respect).setup().get().findViewById(R.id.rvUserList);
        row(users, "Fan Liker");
    }

    @Test
    public void fabAddsAPostOrGoesBackToTop() {
        Store.User me = user("Fab User");
        // 20 posts make the feed tall enough to scroll 4000px.
        for (int i = 1; i <= 20; i++) status(me, "Fab post " + i);
        DashBoardActivity a = dashboard(2);
        RecyclerView rv = feedList(a);
        FloatingActionButton fab = a.findViewById(R.id.updateAbleFab);
        row(rv, "Fab post 20");
        // At the top of the feed the button is visible and opens the new-post screen.
        assertEquals(View.VISIBLE, fab.getVisibility());
        click(fab);
        assertEquals(NewFeedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        rv.scrollBy(0, 4000);
        waitUntil("scrolled", () -> rv.computeVerticalScrollOffset() > 0);
        // Once scrolled down, the button scrolls back to the top and starts no screen.
        click(fab);
        waitUntil("back at the top", () -> rv.computeVerticalScrollOffset() == 0);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // A net offset of 300px reached by scrolling back up still makes the button open the
        // new-post screen, unlike the 4000px downward scroll.
        rv.scrollBy(0, 500);
        rv.scrollBy(0, -200);
        click(fab);
        assertEquals(NewFeedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedFollowAndLikeAreUndone() {
        user("Undo User");
        ListViewModel list = new ViewModelFactory().create(ListViewModel.class);
        // Following an id the server does not know is refused, and the view model reports
        // FOLLOW_UNDO so the UI can reverse its early change.
        list.checkFollowUnfollow(false, "nobody-here", "Follow", "Unfollow");
        waitUntil("follow undo", () -> list.getCurrentState().getValue() != null && list.getCurrentState().getValue().getStatus() == NetworkState.Status.FOLLOW_UNDO);
        CommentRepo comments = new CommentRepo("nothing", list.apolloClient);
        // The comment repository reports LIKE_UNDO and UNLIKE_UNDO in the same way when liking or
        // unliking an unknown comment is refused.
        comments.likeComment("gone");
        waitUntil("like undo", () -> comments.getCurrentState().getValue() != null && comments.getCurrentState().getValue().getStatus() == NetworkState.Status.LIKE_UNDO);
        comments.unlikeComment("gone");
        // No null check is needed here, since the wait above already saw a state value.
        waitUntil("unlike undo", () -> comments.getCurrentState().getValue().getStatus() == NetworkState.Status.UNLIKE_UNDO);
    }
}
