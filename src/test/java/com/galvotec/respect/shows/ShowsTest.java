/*
 * Robolectric tests cover the shows tab, the contestant list, both contestant profile screens, and
 * free, rewarded-ad and voucher votes, all against the seed data for "show1" in server.store.
 * Tests that change that seed (the show title, the poll's end time, rewardType, a voucher's
 * usedBy) put the old value back in a finally block. Vote effects are checked with votes, which
 * sums the store's records for one user and kind on candidate c1, contestant 0. addVotes seeds
 * records on candidate c2 instead. profile is also used by PaymentTest to reach the buy votes
 * screen.
 */
package com.galvotec.respect.shows;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.galvotec.respect.AppTest;
import com.galvotec.respect.R;
import com.galvotec.respect.dashboard.DashBoardActivity;
import com.galvotec.respect.shows.contestant.Contestant;
import com.galvotec.respect.shows.contestant.ContestantProfileActivity;
import com.galvotec.respect.shows.contestant.ContestantProfileActivity2;
import com.galvotec.respect.transaction.EncryptionUtils;
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Show details, contestant list and profiles, free, rewarded-ad and voucher votes. */
public class ShowsTest extends AppTest {
    private static Map<String, Object> show() {
        // The returned map is the one the server serves, so a put here changes the next response,
        // as the refresh test relies on.
        return server.store.show("show1");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> poll() {
        return (Map<String, Object>) show().get("poll");
    }

    /** The dashboard's shows tab, as a signed-in user opens it. */
    private static View showsTab(String email) {
        signIn("Mina Lama", email, "secret12");
        FragmentActivity dash = (FragmentActivity) Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ((TabLayout) dash.findViewById(R.id.tabs)).getTabAt(1).select();
        // The one-element array lets the waiting lambda hand the found view back out.
        View[] tab = new View[1];
        waitUntil("the show", () -> {
            // The fragment list is scanned again on every check, because ShowsFragment is added
            // after setup.
            for (Fragment f : dash.getSupportFragmentManager().getFragments())
                if (f instanceof ShowsFragment) tab[0] = f.getView();
            return tab[0] != null && texts(tab[0]).contains("Idol Season 5");
        });
        return tab[0];
    }

    /**
     * A contestant's profile (ContestantProfileActivity2) as the show screens open it, once the remaining votes and the
     * server's vote settings are in; the screen holds local all-empty settings until then. The settings' answer posts CLEAR
     * on the view model's one dialog state, so one that comes with a vote's answer would replace the vote's dialog.
     */
    @SuppressWarnings("unchecked")
    static ContestantProfileActivity2 profile(String email, int i) {
        signIn("Mina Lama", email, "secret12");
        Object c = ((List<Object>) show().get("contestants")).get(i);
        // The seed contestant map is turned into JSON and back into the app's Contestant type,
        // which is then put into the intent as an extra.
        Intent in = new Intent().putExtra(ContestantProfileActivity2.CONTESTANT_KEY, new Gson().fromJson(new Gson().toJson(c), Contestant.class))
                .putExtra(ContestantProfileActivity2.SHOW_KEY, "show1");
        ContestantProfileActivity2 a = Robolectric.buildActivity(ContestantProfileActivity2.class, in).setup().get();
        waitUntil("the remaining votes and the vote settings", () -> texts(a.findViewById(R.id.freeVoteRemaining)).size() > 0
                && a.getVoteConfig() != null && !a.getVoteConfig().isLocal());
        return a;
    }

    private static void click(Activity a, int id) {
        // Unlike PaymentTest.tap, this neither advances the clock nor idles, so callers wait for
        // the result themselves.
        assertTrue(a.findViewById(id).isEnabled());
        a.findViewById(id).performClick();
    }

    private static View row(View root, int list, int pos) {
        RecyclerView rv = root.findViewById(list);
        // Waits until the RecyclerView has bound a holder at that adapter position.
        waitUntil("the rows", () -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static Dialog dialogSaying(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil(text, () -> {
            // When several showing dialogs match, the last one in shown order is kept. The match
            // is an exact text element of the dialog, not a substring.
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    private static int votes(String email, String kind) {
        int n = 0;
        for (Store.Vote v : server.store.votes)
            if (v.userId.equals(server.store.byEmail(email)._id) && v.kind.equals(kind) && v.candidateId.equals("c1")) n += v.count;
        return n;
    }

    private static void addVotes(String email, String kind, int count) {
        Store.Vote v = new Store.Vote();
        v.userId = server.store.byEmail(email)._id;
        v.showId = "show1";
        v.pollId = "poll1";
        // Recorded against candidate c2 in poll1, away from the contestant whose profile the tests
        // open.
        v.candidateId = "c2";
        v.kind = kind;
        v.count = count;
        server.store.votes.add(v);
    }

    private static TextView find(View v, int id) {
        // isShown requires the view and all its ancestors to be visible. The cast assumes the id
        // belongs to a TextView.
        if (v.getId() == id && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), id);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void showTabShowsTheShowAndRefreshes() throws Exception {
        View tab = showsTab("show.details@example.com");
        List<String> t = texts(tab);
        assertTrue(t.toString(), t.containsAll(List.of("The nation's singing talent show.", "Vote now", "Submit audition",
                "Performances", "Asha - Gala round", "Behind the scenes", "Grand premiere", "Gala round", "Judges", "Deepa Shrestha")));
        // Only these prefixes are fixed; the rest of each line is not checked.
        assertTrue(t.stream().anyMatch(s -> s.startsWith("Top 2 voting: ")));
        assertTrue(t.stream().anyMatch(s -> s.startsWith("Season 6 auditions: ")));
        assertFalse(t.contains("Voting is closed"));
        // The slider's first child is the ViewPager holding the two seeded slides.
        assertEquals(2, ((ViewPager) ((ViewGroup) tab.findViewById(R.id.slider)).getChildAt(0)).getAdapter().getCount());
        // An open poll lists two contestants here, while the closed poll below lists three.
        assertEquals(2, ((RecyclerView) tab.findViewById(R.id.recyclerContestantList)).getAdapter().getItemCount());
        assertTrue(tab.findViewById(R.id.recyclerContestantList).isShown());

        show().put("title", "Idol Season 5 Finale");
        try {
            SwipeRefreshLayout swipe = tab.findViewById(R.id.swipe_refresh_layout);
            // Calls the layout's private refresh listener directly, as a pull would, and then
            // waits until the new title is shown and refreshing has stopped.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
            waitUntil("the refreshed show", () -> texts(tab).contains("Idol Season 5 Finale") && !swipe.isRefreshing());
        } finally {
            show().put("title", "Idol Season 5");
        }
    }

    @Test
    public void closedPollShowsTheClosedTextsAndAllContestants() {
        Object end = poll().get("endDateTime");
        // Ending the poll one minute ago, as a millisecond string, makes the show closed.
        poll().put("endDateTime", String.valueOf(System.currentTimeMillis() - 60000));
        try {
            View tab = showsTab("show.closed@example.com");
            waitUntil("the closed texts", () -> texts(tab).containsAll(List.of("Voting is closed", "Results will be announced on the live show.", "Saturday, 8 PM")));
            assertFalse(texts(tab).contains("Vote now"));
            assertEquals(3, ((RecyclerView) tab.findViewById(R.id.recyclerContestantList)).getAdapter().getItemCount());

            OpenFragmentOldActivity.Companion.start(tab.getContext(), "Contestants", OpenFragmentOldActivity.Companion.getCONTESTANT_LIST(), "show1");
            View list = startNext("the contestant list").getWindow().getDecorView();
            // Once closed, the full list also includes the eliminated contestant.
            waitUntil("all contestants", () -> texts(list).containsAll(List.of("Asha Gurung", "Bikash Rai", "Chandra Thapa", "ELIMINATED")));
        } finally {
            poll().put("endDateTime", end);
        }
    }

    @Test
    public void contestantListOpensTheProfile() {
        View tab = showsTab("show.list@example.com");
        tab.findViewById(R.id.btnVote).performClick();
        Activity list = startNext("the contestant list");
        waitUntil("the contestants", () -> texts(list.getWindow().getDecorView()).containsAll(List.of("Asha Gurung", "Voting Code: 01", "Pokhara, Nepal", "Bikash Rai")));
        // While voting is open, the list leaves out Chandra Thapa.
        assertFalse(texts(list.getWindow().getDecorView()).contains("Chandra Thapa"));
        row(list.getWindow().getDecorView(), R.id.rvContestantListVert, 0).performClick();
        Activity profile = startNext("the profile");
        assertTrue(profile instanceof ContestantProfileActivity2);
        waitUntil("the votes left", () -> texts(profile.getWindow().getDecorView()).containsAll(List.of("Voting Code: 01", "You have 5 free votes left.")));
    }

    @Test
    public void feedShowPreviewOpensTheOlderProfile() {
        signIn("Mina Lama", "show.old@example.com", "secret12");
        Activity dash = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ((TabLayout) dash.findViewById(R.id.tabs)).getTabAt(2).select();
        TextView[] title = new TextView[1];
        // Waits for the first shown show-title view that has text, then clicks its parent, which
        // opens the show.
        waitUntil("the show preview", () -> (title[0] = find(dash.getWindow().getDecorView(), R.id.txtShowTitle)) != null && title[0].getText().length() > 0);
        ((View) title[0].getParent()).performClick();
        Activity show = startNext("the show");
        assertTrue(show instanceof ShowActivity);
        waitUntil("the show", () -> texts(show.getWindow().getDecorView()).contains("Idol Season 5"));
        row(show.getWindow().getDecorView(), R.id.recyclerContestantList, 1).performClick();
        Activity profile = startNext("the profile");
        assertTrue(profile instanceof ContestantProfileActivity);
        // The older profile shows the free and paid totals as button labels, 5 and 100.
        waitUntil("the vote buttons", () -> texts(profile.getWindow().getDecorView()).containsAll(List.of("Voting Code: 02", "Free Vote (5)", "Paid Votes (100)")));
    }

    @Test
    public void freeVoteCountsAndStartsTheCountdown() {
        Activity a = profile("free.vote@example.com", 0);
        assertEquals("You have 5 free votes left.", texts(a.findViewById(R.id.freeVoteRemaining)).get(0));
        assertTrue(a.findViewById(R.id.btnBuyVote).isEnabled());
        click(a, R.id.btnVote);
        Dialog d = dialogSaying("Your free vote for Asha Gurung has been counted.");
        assertEquals(1, votes("free.vote@example.com", "free"));
        d.findViewById(R.id.btnPrimary).performClick();
        waitUntil("the countdown", () -> a.findViewById(R.id.cdv_free_container).getVisibility() == View.VISIBLE);
        // The vote button is hidden as INVISIBLE, not GONE, while the countdown runs.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btnVote).getVisibility());
        assertEquals("You have 4 free votes left.", texts(a.findViewById(R.id.freeVoteRemaining)).get(0));
        // 31 seconds passes the free-vote countdown, after which the button is visible again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnVote).getVisibility());
    }

    @Test
    public void voteButtonsFollowTheRemainingCounts() {
        signIn("Mina Lama", "no.votes@example.com", "secret12");
        // Using up 5 free and 100 paid votes, although on c2, must leave contestant 0 with no free
        // votes and both buttons disabled.
        addVotes("no.votes@example.com", "free", 5);
        addVotes("no.votes@example.com", "paid", 100);
        Activity a = profile("no.votes@example.com", 0);
        assertEquals("You do not have any free votes left.", texts(a.findViewById(R.id.freeVoteRemaining)).get(0));
        assertFalse(a.findViewById(R.id.btnVote).isEnabled());
        assertFalse(a.findViewById(R.id.btnBuyVote).isEnabled());
    }

    @Test
    public void rewardedAdVoteCounts() {
        Activity a = profile("reward.vote@example.com", 0);
        waitUntil("the ad", () -> a.findViewById(R.id.lnrRewardAdView).getVisibility() == View.VISIBLE && a.findViewById(R.id.btnViewAd).isEnabled());
        click(a, R.id.btnViewAd);
        Dialog d = dialogSaying("Your reward vote for Asha Gurung has been counted.");
        assertEquals(1, votes("reward.vote@example.com", "reward"));
        d.findViewById(R.id.btnPrimary).performClick();
        waitUntil("the countdown", () -> a.findViewById(R.id.cdv_reward_container).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btnViewAd).getVisibility());
        // The reward countdown is longer; 61 seconds passes it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnViewAd).getVisibility());
    }

    @Test
    public void rewardTypeIsPartOfTheIntegrityHash() {
        // Checks EncryptionUtils.sha256 against fixed hex digests for an ASCII input and a
        // non-ASCII input.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", EncryptionUtils.sha256("abc"));
        assertEquals("b57bd645ef34d014bb596b4c4ed6342637d1e2af00e86132ca34fb1673e6135b", EncryptionUtils.sha256("नेपाल"));
        // put returns the previous value, which the finally block restores.
        Object type = server.store.seed.put("rewardType", "coins");
        try {
            Activity a = profile("reward.hash@example.com", 0);
            waitUntil("the ad", () -> a.findViewById(R.id.lnrRewardAdView).getVisibility() == View.VISIBLE && a.findViewById(R.id.btnViewAd).isEnabled());
            click(a, R.id.btnViewAd);
            // Changing the seed's rewardType makes the server reject the ad vote, and no reward
            // vote is stored.
            dialogSaying("The request could not be verified.");
            assertEquals(0, votes("reward.hash@example.com", "reward"));
        } finally {
            server.store.seed.put("rewardType", type);
        }
    }

    @Test
    public void voucherVoteValidatesAndVotes() {
        Activity a = profile("voucher.vote@example.com", 0);
        waitUntil("the voucher button", () -> a.findViewById(R.id.lnr_voucher_vote).getVisibility() == View.VISIBLE);
        try {
            // The invalid code is tried first; its refusal dialog is dismissed so the valid code's
            // sheet can be opened and validated.
            for (String code : new String[]{"NOPE-1", "VOTE-1002"}) {
                click(a, R.id.btn_voucher);
                waitUntil("the voucher sheet", () -> ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("VOUCHER_VOTE") != null);
                View sheet = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("VOUCHER_VOTE").getView();
                // Validate stays disabled until the voucher field has text.
                assertFalse(sheet.findViewById(R.id.btn_validate_voucher).isEnabled());
                ((EditText) sheet.findViewById(R.id.edt_voucher)).setText(code);
                assertTrue(sheet.findViewById(R.id.btn_validate_voucher).isEnabled());
                sheet.findViewById(R.id.btn_validate_voucher).performClick();
                if (code.startsWith("NOPE")) dialogSaying("This voucher is not valid.").dismiss();
            }
            Dialog d = dialogSaying("5 Votes\n\nThis voucher gives 5 votes to Asha Gurung.");
            // Validation only shows what the voucher gives; the votes are recorded after the
            // primary button is pressed.
            assertEquals(0, votes("voucher.vote@example.com", "voucher"));
            d.findViewById(R.id.btnPrimary).performClick();
            dialogSaying("Your voucher votes for Asha Gurung have been counted.");
            assertEquals(5, votes("voucher.vote@example.com", "voucher"));
        } finally {
            // Removes usedBy from the redeemed voucher, so VOTE-1002 can be redeemed again.
            for (Map<String, Object> v : server.store.list("vouchers")) if (v.get("code").equals("VOTE-1002")) v.remove("usedBy");
        }
    }
}
