/*
 * Runs these screens end to end under Robolectric against the BackendStub inherited from AppTest.
 * Each test signs in its own account and starts a screen from a bare launcher activity through
 * OpenFragmentOldActivity's or OpenFragmentActivity's companion. startNext then turns the intent
 * the app sends into a running activity. Screens are read by walking the visible view tree for
 * exact texts with see, find and texts, and driven by taps that wait out the app's tap debounce.
 * Tests that edit the stub server's store, which later tests share, put it back in finally blocks.
 */
package com.galvotec.respect;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvotec.respect.AnyGenericListFragment.AnyListFragment;
import com.galvotec.respect.dashboard.DashBoardActivity;
import com.galvotec.respect.donation.DonationFragment;
import com.galvotec.respect.news.AllNews;
import com.galvotec.respect.news.News;
import com.galvotec.respect.news.NewsFragment;
import com.galvotec.respect.news.NewsFragmentOld;
import com.galvotec.respect.news.NewsListAdapter;
import com.galvotec.respect.notification.NotificationFragment;
import com.galvotec.respect.open.OpenFragmentActivity;
import com.galvotec.respect.shows.videos.DynamicVideoCatBean;
import com.galvotec.respect.shows.videos.VideoListFragment;
import com.galvotec.respect.transaction.history.TransactionHistoryFragment;
import com.galvotec.respect.utils.DateAndTimeUtils;
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.BackendStub;
import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Videos, donation, top-up, top-up log, transactions, horoscope, news, older news, RoundOffTest. */
public class OtherJobsTest extends AppTest {
    /**
     * Shorthand for OpenFragmentOldActivity's companion, whose start helpers and type constants
     * open most of the screens below.
     */
    private static final OpenFragmentOldActivity.Companion OLD = OpenFragmentOldActivity.Companion;

    @Test
    public void videosOfACategoryThenOnePlayedWithItsRelatedList() {
        signIn("Vid Viewer", "vid1@example.com", "secret12");
        Gson g = new Gson();
        // Round-trips show1's first video category from the store through Gson, turning the raw
        // map into the app's DynamicVideoCatBean.
        DynamicVideoCatBean cat = g.fromJson(g.toJson(((List<?>) server.store.show("show1").get("videoCategories")).get(0)), DynamicVideoCatBean.class);
        OLD.startVideo(launcher(), "Performances", "vc1", "show1", cat);
        Activity a = startNext("the video list");
        View list = see(a, "Asha - Gala round", "Bikash - Gala round");
        // The list's client must go quiet before the tap, or a late page could rebuild the list
        // under it.
        settle(fragment(a, VideoListFragment.class).getVideosViewModel().getApolloClient());
        click(list, "Bikash - Gala round");
        // Picking Bikash must show that video's id line and its 3:48 length, with Asha still
        // offered beside it. Picking Asha there must switch to her id and 4:12.
        click(see(a, "\u25B6 Bc4eFgHi2kL", "Bikash - Gala round", "3:48", "Asha - Gala round"), "Asha - Gala round");
        see(a, "\u25B6 Ab3dEfGh1jK", "4:12");
    }

    @Test
    public void donationInfoFormAndContributorsSortedByDateOrAmount() {
        signIn("Dana Donor", "don1@example.com", "secret12");
        OpenFragmentActivity.Companion.open(launcher(), new DonationFragment(), "Donation", true);
        Activity info = startNext("the donation screen");
        assertEquals("Donation", ((AppCompatActivity) info).getSupportActionBar().getTitle());
        // The contributor count in the expected text is read from the store's contributors list,
        // so the check follows whatever that list holds.
        see(info, "Sing for a School", "donated so far by " + server.store.list("contributors").size() + " contributors.");
        tap(info.findViewById(R.id.btnSubmit));
        Activity form = startNext("the donation form");
        // Opens a second campaign's form while the first is still alive. The first form must still
        // show the signed-in name afterwards.
        OLD.start(launcher(), "Books for All", OLD.getDONATION_FORM(), null);
        startNext("another campaign's form");
        assertEquals("Dana Donor", ((TextView) form.findViewById(R.id.edtFullName)).getText().toString());
        // An amount of 0 is refused with an error on the field. 5 then goes through to the summary
        // shown in USD.
        type(form.findViewById(R.id.edtAmount), "0");
        tap(form.findViewById(R.id.btnSubmit));
        assertEquals("Amount should be greater then 0", ((EditText) form.findViewById(R.id.edtAmount)).getError().toString());
        type(form.findViewById(R.id.edtAmount), "5");
        tap(form.findViewById(R.id.btnSubmit));
        see(form, "USD 5.0", "Dana Donor", "Donation of USD 5.0 to \"Sing for a School\" campaign.");

        tap(info.findViewById(R.id.txtMaitiLink));
        Activity list = startNext("the contributors");
        // Sita M. comes ahead of Ram K. at first. After the amount sort menu item, the order must
        // flip, which is checked by polling.
        assertTrue(before(see(list, "Ram K.", "Sita M."), "Sita M.", "Ram K."));
        settle(fragment(list, AnyListFragment.class).getAnyViewModel().getApolloClient());
        shadowOf(list).clickMenuItem(R.id.action_sort_amount);
        waitUntil("the amount order", () -> before(root(list), "Ram K.", "Sita M."));
    }

    @Test
    public void topUpThroughThePaymentPageUnpaidThenPaid() throws Exception {
        signIn("Topi Upadhaya", "top1@example.com", "secret12");
        Activity a = open(OLD.getTOPUP(), "Top-up");
        // Ten digits beginning 984 must show NTC Prepaid as soon as they are typed.
        type(a.findViewById(R.id.edtMobileNumber), "9841234567");
        assertEquals("NTC Prepaid", ((TextView) a.findViewById(R.id.titleService)).getText().toString());
        ((Spinner) a.findViewById(R.id.spnrAmount)).setSelection(2);
        tap(a.findViewById(R.id.btnContinue));
        // The confirm sheet must show entry 2 of the amount spinner as 500 NPR with a 10.0 NPR
        // discount.
        sheet("NTC Prepaid", "9841234567", "500 NPR", "10.0 NPR");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.imgContinue));
        click(see(a, "City Bank"), "City Bank");
        waitUntil("the payment page", () -> a.findViewById(R.id.sctNpay) != null);
        Store.Txn t = lastTxn("top1@example.com");
        // The stored transaction is pending at 490, that is 500 NPR less the 10.0 discount, with
        // the chosen bank as provider and the number in its detail.
        assertEquals("TOP_UP PENDING 490 CITYBANK 9841234567", t.type + " " + t.status + " " + t.amount + " " + t.paymentProvider + " " + t.detail.get("number"));
        WebView web = a.findViewById(R.id.sctNpay);
        String msg = pageMessage(web);
        // Presses the bridge with the page's own message while the transaction is still pending,
        // which must bring up the not-completed dialog.
        press(shadowOf(web).getJavascriptInterface("RespectFunction"), msg);
        waitUntil("the failure", () -> dialogs().contains("The payment has not been completed."));
        // After the stub server marks the transaction paid, pressing with the same message must
        // report the finished top-up.
        BackendStub.markPaid(t._id);
        press(shadowOf(web).getJavascriptInterface("RespectFunction"), msg);
        waitUntil("the success", () -> dialogs().contains("Top-up of NPR 500 to 9841234567 is complete."));
        // Going back must take the payment page's WebView off the screen once the looper has run.
        a.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertNull(a.findViewById(R.id.sctNpay));
    }

    @Test
    public void topUpNumberPatternsAndDiscounts() {
        signIn("Rule Reader", "top2@example.com", "secret12");
        Activity a = open(OLD.getTOPUP(), "Top-up");
        TextView service = a.findViewById(R.id.titleService);
        // 9811234567 gives Ncell Prepaid. With the default amount the sheet shows 50 NPR and no
        // discount, and amount entry 1 gives 100 NPR with 2.0 NPR off.
        type(a.findViewById(R.id.edtMobileNumber), "9811234567");
        assertEquals("Ncell Prepaid", service.getText().toString());
        tap(a.findViewById(R.id.btnContinue));
        sheet("Ncell Prepaid", "50 NPR", "0.0 NPR").dismiss();
        ((Spinner) a.findViewById(R.id.spnrAmount)).setSelection(1);
        tap(a.findViewById(R.id.btnContinue));
        sheet("100 NPR", "2.0 NPR").dismiss();

        // Nine digits keep the NTC match, but Continue refuses them with a field error and opens
        // no sheet, so dialogs() has nothing to report.
        type(a.findViewById(R.id.edtMobileNumber), "984123456");
        assertEquals("NTC Prepaid", service.getText().toString());
        tap(a.findViewById(R.id.btnContinue));
        assertEquals("Invalid Number", ((EditText) a.findViewById(R.id.edtMobileNumber)).getError().toString());
        assertEquals("", dialogs());
        // A 987 prefix matches no service, so the title falls back to Service and Continue is
        // hidden.
        type(a.findViewById(R.id.edtMobileNumber), "9871234567");
        assertEquals("Service", service.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.btnContinue).getVisibility());
    }

    @Test
    public void topUpLogListsTheUsersTopUps() {
        signIn("Log Keeper", "log1@example.com", "secret12");
        Store.User u = server.store.byEmail("log1@example.com");
        // Puts two of the user's transactions straight into the store. Only the TOP_UP, paid 98,
        // may appear in the log, not the VOTE of 50.
        Store.Txn t = txn(u, "TOP_UP", "98", "Top-up of NPR 100 to 9841234567");
        txn(u, "VOTE", "50", "5 votes for Asha Gurung");
        Activity top = open(OLD.getTOPUP(), "Top-up");
        shadowOf(top).clickMenuItem(R.id.txnLog);
        Activity log = startNext("the top-up log");
        click(see(log, "Top-up of NPR 100 to 9841234567", " | Nrs 98"), "Top-up of NPR 100 to 9841234567");
        assertFalse(texts(root(log)).contains(" | Nrs 50"));
        assertTrue(dialogs(), dialogs().contains("Topup Transaction"));
        // The dialog's time must equal the stored createdAt millis run through the app's own
        // display formatter.
        assertTrue(dialogs(), dialogs().contains(DateAndTimeUtils.serverLongTimeToDisplayLocal(Long.parseLong(t.createdAt))));
    }

    @Test
    public void transactionHistoryInPagesAndTheDetailDialog() {
        signIn("Txn Viewer", "txn1@example.com", "secret12");
        // Adds twenty-one votes with amounts 1 to 21. The id of the first, amount 1, is kept so
        // the detail dialog can be checked for it.
        String first = txn(server.store.byEmail("txn1@example.com"), "VOTE", "1", "votes")._id;
        for (int i = 2; i <= 21; i++) txn(server.store.byEmail("txn1@example.com"), "VOTE", String.valueOf(i), "votes");
        OpenFragmentActivity.Companion.open(launcher(), TransactionHistoryFragment.Companion.getInstance(), "Transactions", true);
        Activity a = startNext("the history");
        RecyclerView rv = a.findViewById(R.id.rv_transaction_history);
        // NPR 21 is shown on opening. NPR 1 must appear after scrolling to position 20, the last
        // of the 21 rows.
        see(a, "NPR 21");
        rv.scrollToPosition(20);
        click(see(a, "NPR 1"), "NPR 1");
        assertTrue(dialogs(), dialogs().contains(first) && dialogs().contains("SUCCESS"));
    }

    @Test
    public void screensOpenedOverOthersComeBackAfterTheActivityIsRecreated() {
        signIn("Screen Turner", "rot1@example.com", "secret12");
        txn(server.store.byEmail("rot1@example.com"), "VOTE", "7", "votes");
        OpenFragmentActivity.Companion.open(launcher(), TransactionHistoryFragment.Companion.getInstance(), "Transactions", true);
        // Builds the activities straight from their intents rather than through startNext, so
        // their controllers are kept for recreate.
        ActivityController<OpenFragmentActivity> history = Robolectric.buildActivity(OpenFragmentActivity.class, nextIntent("the history")).setup();
        see(history.get(), "NPR 7");
        // The notification screen is started from the history activity, on top of it.
        OpenFragmentActivity.Companion.open(history.get(), NotificationFragment.Companion.getInstance(), "Notification", true);
        ActivityController<OpenFragmentActivity> notifications = Robolectric.buildActivity(OpenFragmentActivity.class, nextIntent("the notifications")).setup();

        // Recreating each activity must bring back the history with its row and the notification
        // fragment.
        see(history.recreate().get(), "NPR 7");
        fragment(notifications.recreate().get(), NotificationFragment.class);
    }

    @Test
    public void horoscopeTabsPerFrequencyWithEachSignsText() {
        signIn("Star Gazer", "hor1@example.com", "secret12");
        Activity a = open(OLD.getHOROSCOPE(), "Horoscope");
        // The first page shows Aries' daily text with its date range. Moving the pager to page 1
        // must show the other frequency's text.
        see(a, "A good day to start something new.", "daily", "weekly", "Aries", "Mar 21 - Apr 19");
        ((ViewPager) a.findViewById(R.id.horoscopeViewPager)).setCurrentItem(1);
        see(a, "Money matters settle by Friday.");
    }

    @Test
    public void horoscopeIsKeptForAnHour() {
        signIn("Cache Keeper", "hor2@example.com", "secret12");
        // The put below and the finally block edit this entry, first changing what the horoscope
        // serves and then restoring it.
        Map<String, Object> aries = horoscopeText();
        Activity first = open(OLD.getHOROSCOPE(), "Horoscope");
        see(first, "A good day to start something new.");
        aries.put("text", "Changed on the server.");
        try {
            Activity cached = open(OLD.getHOROSCOPE(), "Horoscope");
            // Opened again straight away, the screen must still show the old text.
            see(cached, "A good day to start something new.");
            // Backdating the stored fetch time by 3600 * 1000 ms, one hour, must make the next
            // open show the changed text.
            Hawk.put("PRE_FETCHED_TIME", System.currentTimeMillis() - 3600 * 1000L);
            Activity fresh = open(OLD.getHOROSCOPE(), "Horoscope");
            see(fresh, "Changed on the server.");
        } finally {
            aries.put("text", "A good day to start something new.");
        }
    }

    /**
     * The h1600dp qualifier gives a tall screen, so the lists lay out enough rows for the wanted
     * texts to exist.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void newsCategoriesLatestByCategoryByProviderDetailAndReadFull() throws Exception {
        signIn("News Reader", "news1@example.com", "secret12");
        List<Map<String, Object>> categories = server.store.list("newsCategories");
        Map<String, Object> quiz = new HashMap<>();
        quiz.put("_id", "nc3");
        quiz.put("title", "Quiz");
        // Quiz is in the store only while the dashboard first loads, and the finally block removes
        // it.
        categories.add(quiz);
        Activity latest;
        try {
            latest = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
            ((ViewPager) latest.findViewById(R.id.pager)).setCurrentItem(3);
            // Page 3 of the dashboard's pager holds the news, where Top 2 announced must come
            // before Gala round recap.
            assertTrue(before(see(latest, "Music", "Quiz", "Top 2 announced", "Gala round recap"), "Top 2 announced", "Gala round recap"));
        } finally {
            categories.remove(quiz);
        }
        View news = fragment(latest, NewsFragment.class).requireView();
        pullToRefresh(news.findViewById(R.id.swipe_refresh_layout));
        RecyclerView strip = news.findViewById(R.id.rv_news_categories);
        // After the refresh, with Quiz gone from the store, the category strip must hold exactly
        // three items and none of them Quiz.
        waitUntil("the strip without the removed category", () -> strip.getAdapter().getItemCount() == 3 && !texts(strip).contains("Quiz"));
        click(root(latest), "Music");
        Activity music = startNext("the music news");
        // The Music list must hold its two items but not Top 2 announced.
        assertEquals(null, find(see(music, "Gala round recap", "New single from the judges"), "Top 2 announced"));
        // Climbs from the title to the row that holds the provider-and-date strip, whose tap opens
        // that provider's news.
        View row = find(root(music), "Gala round recap");
        while (row.findViewById(R.id.lnr_provider_and_date) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.lnr_provider_and_date));
        Activity provider = startNext("the provider's news");
        assertEquals(null, find(see(provider, "New single from the judges"), "Top 2 announced"));
        click(root(provider), "New single from the judges");
        Activity detail = startNext("the detail");
        see(detail, "The judging panel records a song together.", "New single from the judges");
        tap(detail.findViewById(R.id.btn_read_full_news));
        Activity web = startNext("the full news");
        // Read full must load the stub server's page for item n3 in the screen's WebView.
        waitUntil("the page", () -> server.url().concat("/news/n3").equals(shadowOf((WebView) findType(root(web), WebView.class)).getLastLoadedUrl()));
    }

    @Test
    public void newsPagesOfTwentyEndOnAShortPage() {
        signIn("Page Turner", "news2@example.com", "secret12");
        List<Map<String, Object>> news = server.store.list("news");
        int before = news.size();
        Gson g = new Gson();
        for (int i = 0; i < 22; i++) {
            // Each clone is a Gson deep copy of the last stored item, given its own id and title,
            // a postedOn of 1000 + i, and the same category.
            @SuppressWarnings("unchecked") Map<String, Object> n = g.fromJson(g.toJson(news.get(before - 1)), Map.class);
            n.put("_id", "p" + i);
            n.put("title", "Old item " + i);
            n.put("postedOn", String.valueOf(1000 + i));
            n.put("category", ((Map<?, ?>) news.get(before - 1)).get("category"));
            news.add(n);
        }
        try {
            OpenFragmentActivity.Companion.open(launcher(), NewsFragment.Companion.getInstance(null, null), "News", true);
            Activity a = startNext("the news");
            RecyclerView rv = a.findViewById(R.id.rv_news);
            // The stored items number before + 22, more than twenty, so this waits for more than
            // one page to arrive.
            waitUntil("both pages", () -> rv.getAdapter().getItemCount() >= before + 22);
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            waitUntil("the end", () -> find(root(a), "Old item 0") != null);
            assertEquals(before + 23, rv.getAdapter().getItemCount());
        } finally {
            // Removes only the clones, leaving the store's own news as it was.
            news.subList(before, news.size()).clear();
        }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void olderNewsScreensByCategoryThenDetailThenFullPage() {
        signIn("Old Reader", "news3@example.com", "secret12");
        forgetOlderNews();
        OLD.startNews(launcher(), "Entertainment", OLD.getNEWS_BY_CATEGORY(), "nc1", null);
        Activity list = startNext("the older news list");
        // Category nc1 lists Top 2 announced and Gala round recap but not New single from the
        // judges.
        assertEquals(null, find(see(list, "Top 2 announced", "Gala round recap"), "New single from the judges"));
        click(root(list), "Gala round recap");
        // The detail is rotated once it shows its title, and it must still show the body and title
        // afterwards.
        Activity detail = startNextRotated("the older detail", "Gala round recap");
        see(detail, "A night of big voices and bigger surprises.", "Gala round recap");
        tap(detail.findViewById(R.id.btnViewFull));
        Activity web = startNext("the full news");
        // View full must load the stub server's page for item n2.
        waitUntil("the page", () -> server.url().concat("/news/n2").equals(shadowOf((WebView) findType(root(web), WebView.class)).getLastLoadedUrl()));

        OLD.startNews(launcher(), "Entertainment", OLD.getNEWS_BY_CATEGORY(), "nc1", null);
        // Reopened and rotated, the restored list fragment must keep the category strip hidden.
        View rotated = restored(startNextRotated("the older news list again", "Entertainment"));
        assertEquals("still the category's list", View.GONE, rotated.findViewById(R.id.rvListNewsCategory).getVisibility());
    }

    @Test
    public void olderNewsListWhoseViewIsRebuiltDropsItsSkeletonAndAddsEachPageOnce() {
        signIn("Back Stacker", "news4@example.com", "secret12");
        forgetOlderNews();
        // nc-none has no news. Rebuilding the view must still replace the skeleton with the real
        // NewsListAdapter.
        OLD.startNews(launcher(), "Quiz", OLD.getNEWS_BY_CATEGORY(), "nc-none", null);
        RecyclerView empty = rebuilt(startNext("the empty category"));
        waitUntil("the skeleton gone", () -> empty.getAdapter() instanceof NewsListAdapter);

        OLD.startNews(launcher(), "Music", OLD.getNEWS_BY_CATEGORY(), "nc2", null);
        Activity list = startNext("the older news list");
        see(list, "Gala round recap", "New single from the judges");
        // Keeps an item already shown, rebuilds the view, then posts it as a one-item page
        // straight to the view model's LiveData.
        News first = ((NewsListAdapter) ((RecyclerView) list.findViewById(R.id.rvListNews)).getAdapter()).getItemList().get(0);
        NewsListAdapter rows = (NewsListAdapter) rebuilt(list).getAdapter();
        int shown = rows.getItemCount();
        fragment(list, NewsFragmentOld.class).newsViewModelOld.getLatestNews().setValue(Collections.singletonList(first));
        // One row more means the page is added a single time, even though the fragment's view has
        // been built twice.
        assertEquals("a page is added once", shown + 1, rows.getItemCount());
    }

    /** The older news lists share one process-wide cache of news and pages: a list opened after another races its cached post against its fetch, so each test starts without it. */
    private static void forgetOlderNews() {
        AllNews.INSTANCE.getData().clear();
        AllNews.INSTANCE.getCallHistory().clear();
    }

    /** Rebuilds the older news list's view, as coming back from the back stack does, once its first load is in. */
    private static RecyclerView rebuilt(Activity a) {
        NewsFragmentOld f = fragment(a, NewsFragmentOld.class);
        // Waits for NewsListAdapter to replace the skeleton, then for every call on the
        // repository's client, so no late page lands during the rebuild.
        waitUntil("the first load", () -> ((RecyclerView) f.requireView().findViewById(R.id.rvListNews)).getAdapter() instanceof NewsListAdapter);
        settle(f.newsViewModelOld.getNewsRepoOld().getApolloClient());
        // Detaching and attaching with commitNow destroys and recreates the fragment's view
        // synchronously while the fragment itself stays.
        f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
        f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
        return f.requireView().findViewById(R.id.rvListNews);
    }

    @Test
    public void roundOffTestPrintsTheRoundedCount() {
        // System.out goes to a buffer and is restored in finally, so a failing main cannot leave
        // output redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b));
        try {
            RoundOffTest.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // RoundOffTest.main must print exactly 9.9K, apart from surrounding whitespace.
        assertEquals("9.9K", b.toString().trim());
    }

    private static Map<String, Object> horoscopeText() {
        // Takes the first entry of the data list in the store's first horoscope record.
        @SuppressWarnings("unchecked") List<Map<String, Object>> data = (List<Map<String, Object>>) server.store.list("horoscope").get(0).get("data");
        return data.get(0);
    }

    private static Store.Txn txn(Store.User u, String type, String amount, String remark) {
        Store.Txn t = new Store.Txn();
        // The id is t followed by System.nanoTime. Status, currency and provider are fixed at
        // SUCCESS, NPR and NPAY.
        t._id = "t" + System.nanoTime();
        t.userId = u._id;
        t.type = type;
        t.status = "SUCCESS";
        t.amount = amount;
        t.currency = "NPR";
        t.paymentProvider = "NPAY";
        t.remark = remark;
        // createdAt and updatedAt hold the current time in ms as a string, which the log test
        // parses back with Long.parseLong.
        t.createdAt = t.updatedAt = String.valueOf(System.currentTimeMillis());
        server.store.txns.put(t._id, t);
        return t;
    }

    private static Activity launcher() {
        // A plain activity to start screens from. The intent it sends is what nextIntent and
        // startNext pick up.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Activity open(String type, String title) {
        // Starts the screen of that type under the given title and returns the activity built from
        // the resulting intent.
        OLD.start(launcher(), title, type, null);
        return startNext(type);
    }

    /** Waits until the screen shows all these texts, and returns its root. */
    private static View see(Activity a, String... want) {
        View root = root(a);
        try {
            // On timeout, the error is replaced by one listing the wanted texts and every visible
            // text, to show what the screen held.
            waitUntil(want[0], () -> Arrays.stream(want).allMatch(w -> find(root, w) != null));
        } catch (AssertionError e) {
            throw new AssertionError(Arrays.toString(want) + " in " + texts(root));
        }
        return root;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The confirm sheet, showing all these texts. */
    private static Dialog sheet(String... want) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is showing and its visible texts include every wanted
        // one, and reports those texts when it fails.
        assertTrue(texts(d.getWindow().getDecorView()).toString(), d.isShowing() && texts(d.getWindow().getDecorView()).containsAll(Arrays.asList(want)));
        return d;
    }

    private static String dialogs() {
        StringBuilder b = new StringBuilder();
        // Joins the visible-text lists of every dialog still showing. The result is empty when
        // none is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) b.append(texts(d.getWindow().getDecorView()));
        return b.toString();
    }

    /** A click after the app's 1 s double-tap guard. */
    private static void tap(View v) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        // Runs the work the click posted before the caller checks the screen.
        shadowOf(getMainLooper()).idle();
    }

    private static void type(EditText e, String s) {
        // setText fires the field's text watchers, and the idle runs whatever they posted.
        e.setText(s);
        shadowOf(getMainLooper()).idle();
    }

    private static void click(View root, String text) {
        // Climbs from the matched text to the nearest ancestor with a click listener, since the
        // listener may sit on a row rather than on the text.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    private static boolean before(View root, String first, String second) {
        List<String> t = texts(root);
        // If second is absent, indexOf gives -1, so the result is true only when both are present
        // and first comes earlier.
        return t.contains(first) && t.indexOf(first) < t.indexOf(second);
    }

    private static View find(View v, String text) {
        // Searches depth-first. A view that is not VISIBLE hides its whole subtree, and the first
        // exact text match wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static View findType(View v, Class<?> type) {
        // Unlike find, this ignores visibility and returns the first view of the type in
        // depth-first order.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findType(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }
}
