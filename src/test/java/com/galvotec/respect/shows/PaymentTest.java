/*
 * Robolectric tests cover buying votes through the default option, the bank payment-method list
 * and the denomination limits, and cover card payment through the Stripe screens, checking
 * transaction records in server.store and the texts of the dialogs. Each payment is first
 * confirmed while the store still has it unpaid. BackendStub.markPaid then flips it, and the same
 * confirmation is repeated and must succeed. The static helpers tap, type, click, find and dialogs
 * are also used by AuditionTest and ShowsTest. click locates a visible TextView by its exact text
 * and taps its nearest ancestor that has a click listener, and tap advances the main looper past
 * the app's double-tap guard first.
 */
package com.galvotec.respect.shows;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvotec.respect.AppTest;
import com.galvotec.respect.R;
import com.galvotec.respect.settings.AppSettingActivity;
import com.galvotec.respect.shows.poll.stripe.PaymentSourceFragment;
import com.galvotec.respect.shows.poll.stripe.StripeCardInputFragment;
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity;
import com.google.gson.Gson;
import com.stripe.android.Stripe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.BackendStub;
import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying votes, card payment and saved cards. */
public class PaymentTest extends AppTest {

    @Test
    public void buyVotesOnThePaymentPageUnpaidThenPaid() throws Exception {
        Activity buy = buyVotes("buy1@example.com");
        View root = buy.getWindow().getDecorView();
        waitUntil("the options", () -> texts(root).contains("Buy with eSewa"));
        // The default option allows 1 to 50 votes.
        assertTrue(texts(root).contains("You can buy from 1 to 50 votes"));
        click(root, "10");
        // Picking 10 votes gives a total of NPR 100.0, which is 10 per vote.
        assertEquals("NPR 100.0", ((TextView) buy.findViewById(R.id.totalVoteprice)).getText().toString());
        tap(buy.findViewById(R.id.btnProcess));
        Activity page = startNext("the payment page");
        WebView web = page.findViewById(R.id.web_view);
        // The page's message is JSON. Its transactionId keys the store's transaction, which stays
        // PENDING until markPaid.
        String msg = pageMessage(web);
        String txn = new Gson().fromJson(msg, Map.class).get("transactionId").toString();
        assertEquals("PENDING", server.store.txns.get(txn).status);

        // Calls the page's RespectFunction JavaScript interface with the page's own message, as
        // the page would. The transaction is still unpaid, so the app reports a failure.
        press(shadowOf(web).getJavascriptInterface("RespectFunction"), msg);
        waitUntil("the failure", () -> dialogs().contains("The payment has not been completed."));

        // The same message is sent again after the store marks the transaction paid, and the app
        // then reports success.
        BackendStub.markPaid(txn);
        press(shadowOf(web).getJavascriptInterface("RespectFunction"), msg);
        waitUntil("the success", () -> dialogs().contains("Payment received: 10 votes counted for Asha Gurung."));
        // Exactly the 10 bought votes are recorded as paid for poll1 against this user.
        assertEquals(10, server.store.used(server.store.byEmail("buy1@example.com")._id, "poll1", "paid"));
    }

    @Test
    public void aSecondBuyScreenLeavesTheFirstOnesContestant() {
        Activity buy = buyVotes("buy2@example.com");
        // Opens contestant 1's profile and its buy screen on top of the first one.
        tap(ShowsTest.profile("buy2@example.com", 1).findViewById(R.id.btnBuyVote));
        startNext("the second contestant's buy votes screen");
        View root = buy.getWindow().getDecorView();
        waitUntil("the options", () -> texts(root).contains("Buy with eSewa"));
        click(root, "10");
        tap(buy.findViewById(R.id.btnProcess));
        startNext("the payment page");
        // The first screen's transaction must still name contestant 0, so the second screen did
        // not change it.
        assertEquals("10 votes for Asha Gurung", lastTxn("buy2@example.com").remark);
    }

    @Test
    public void npayGoesThroughThePaymentMethodList() throws Exception {
        Activity buy = buyVotes("npay1@example.com");
        View root = buy.getWindow().getDecorView();
        waitUntil("the options", () -> find(root, "Bank") != null);
        // Bank takes a typed count rather than a preset one, and the payment-method list appears
        // only after Process.
        click(root, "Bank");
        type(buy.findViewById(R.id.edtVote), "7");
        tap(buy.findViewById(R.id.btnProcess));
        waitUntil("the payment methods", () -> find(root, "City Bank") != null);
        click(root, "City Bank");
        // The bank page arrives as data loaded into the sctNpay web view, so the test waits for
        // both the view and its loaded data.
        waitUntil("the NPAY page", () -> buy.findViewById(R.id.sctNpay) != null
                && shadowOf((WebView) buy.findViewById(R.id.sctNpay)).getLastLoadDataWithBaseURL() != null);
        WebView web = buy.findViewById(R.id.sctNpay);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("7 votes for Asha Gurung"));
        Store.Txn t = lastTxn("npay1@example.com");
        assertEquals("NPAY", t.paymentProvider);
        // The amount is stored as a string: 7 votes × 10 per vote is "70".
        assertEquals("70", t.amount);

        press(shadowOf(web).getJavascriptInterface("RespectFunction"), pageMessage(web));
        waitUntil("the failure", () -> dialogs().contains("The payment has not been completed."));
        BackendStub.markPaid(t._id);
        press(shadowOf(web).getJavascriptInterface("RespectFunction"), pageMessage(web));
        waitUntil("the success", () -> dialogs().contains("Payment received: 7 votes counted for Asha Gurung."));
    }

    @Test
    public void denominationLimits() {
        Activity buy = buyVotes("limits1@example.com");
        View root = buy.getWindow().getDecorView();
        EditText count = buy.findViewById(R.id.edtVote);
        waitUntil("the options", () -> texts(root).contains("Buy with eSewa"));
        // Typing 80 exceeds the default option's 50-vote maximum.
        type(count, "80");
        assertEquals("above the maximum gives the maximum", "50", count.getText().toString());
        // Zero passes through to Process, which rejects it with a field error.
        type(count, "0");
        tap(buy.findViewById(R.id.btnProcess));
        assertEquals("Enter Or Select Vote", count.getError().toString());

        // Switching to Card resets the count to that option's minimum of 10 and shows the 10 to
        // 100 range.
        click(root, "Card");
        assertEquals("10", count.getText().toString());
        assertTrue(texts(root).contains("You can buy from 10 to 100 votes"));
        // 5 is below Card's minimum. The server answers with the limit message and records no
        // transaction.
        type(count, "5");
        tap(buy.findViewById(R.id.btnProcess));
        waitUntil("the server's limit", () -> dialogs().contains("You can buy from 10 to 100 votes."));
        assertEquals(null, lastTxn("limits1@example.com"));
    }

    @Test
    public void cardScreenListsSavedCardsUnpaidThenPaid() {
        signIn("Card Payer", "card1@example.com", "secret12");
        // Gson reads numbers in a Map as Double, so the expiry fields are put afterwards as
        // Integer values.
        Map<String, Object> card = new Gson().fromJson("{id:'card_saved1',object:'card',brand:'Visa',country:'NP',last4:'4242'}", Map.class);
        card.put("exp_month", 4);
        card.put("exp_year", 2031);
        server.store.byEmail("card1@example.com").cards.add(card);
        Activity form = open(OpenFragmentOldActivity.Companion.getDONATION_FORM(), "Sing for a School", null);
        View root = form.getWindow().getDecorView();
        tap(form.findViewById(R.id.btnSubmit));
        waitUntil("the saved card", () -> find(root, "**** **** **** 4242") != null);
        // settle is applied to the card fragment's Apollo client before the list is read and used.
        settle(fragment(form, StripeCardInputFragment.class).voteViewModel.getApolloClient());
        assertTrue(texts(root).contains("Manage cards"));
        click(root, "**** **** **** 4242");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPrimary));
        // The saved card is unpaid in the store, so the charge fails and the transaction is stored
        // as FAILED.
        waitUntil("the card's answer", () -> dialogs().contains("Your card was not charged."));
        assertEquals("FAILED", lastTxn("card1@example.com").status);

        // This call to markPaid is keyed by the saved card's id, not by a transaction id.
        BackendStub.markPaid("card_saved1");
        click(root, "**** **** **** 4242");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPrimary));
        waitUntil("the paid answer", () -> dialogs().contains("Thank you for your donation of USD 1."));
        assertEquals("SUCCESS", lastTxn("card1@example.com").status);
    }

    @Test
    public void newCardAnswersUnpaid() {
        signIn("New Card", "card2@example.com", "secret12");
        Activity form = open(OpenFragmentOldActivity.Companion.getDONATION_FORM(), "Sing for a School", null);
        View root = form.getWindow().getDecorView();
        tap(form.findViewById(R.id.btnSubmit));
        waitUntil("the card screen", () -> find(root, "Add new card") != null);
        click(root, "Add new card");
        // Stripe.paid is false at this point, so the new card is declined and no transaction is
        // recorded.
        enterCard();
        waitUntil("the card error", () -> dialogs().contains("Your card was declined."));
        assertEquals(null, lastTxn("card2@example.com"));
    }

    @Test
    public void manageCardsAddsAndRemoves() {
        signIn("Card Keeper", "card3@example.com", "secret12");
        Store.User me = server.store.byEmail("card3@example.com");
        View settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get().getWindow().getDecorView();
        waitUntil("the settings", () -> find(settings, "Payment Sources") != null);
        click(settings, "Payment Sources");
        Activity sources = startNext("the payment sources");
        View root = sources.getWindow().getDecorView();
        waitUntil("the empty list", () -> texts(root).toString().contains("Add a card"));
        settle(fragment(sources, PaymentSourceFragment.class).voteViewModel.getApolloClient());
        tap(sources.findViewById(R.id.btnAddNewCard));
        // With Stripe.paid true, the entered card is accepted and saved. The finally block resets
        // it, so later card entries are declined again.
        Stripe.paid = true;
        try {
            enterCard();
            waitUntil("the added card", () -> find(root, "**** **** **** 4242") != null);
        } finally {
            Stripe.paid = false;
        }
        // The saved card is stored against the user with the last four digits typed in enterCard.
        assertEquals("4242", me.cards.get(0).get("last4"));
        click(root, "**** **** **** 4242");
        // Confirming the removal dialog must empty the user's stored cards.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPrimary));
        waitUntil("the removal", () -> dialogs().contains("Card Remove succcessful."));
        assertTrue(me.cards.isEmpty());
    }

    /** Signs in, opens the contestant's profile as the show screen does and presses Buy votes. */
    private static Activity buyVotes(String email) {
        // Contestant 0 is the one every buy test expects to see named, Asha Gurung.
        tap(ShowsTest.profile(email, 0).findViewById(R.id.btnBuyVote));
        return startNext("the buy votes screen");
    }

    /** OpenFragmentOldActivity of that type, started from a screen as the app does. */
    static Activity open(String type, String title, String id) {
        // Starts the screen from a set-up plain Activity as its context. startNext then picks up
        // the started screen, labelled by its type.
        OpenFragmentOldActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), title, type, id);
        return startNext(type);
    }

    private static void enterCard() {
        // The card sheet is a dialog. Its input layout's first three children are taken as number,
        // expiry and CVC, in that order, and each must be an EditText.
        waitUntil("the card sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cardInputLayout) != null);
        ViewGroup w = ShadowDialog.getLatestDialog().findViewById(R.id.cardInputLayout);
        type((EditText) w.getChildAt(0), "4242424242424242");
        type((EditText) w.getChildAt(1), "04/31");
        type((EditText) w.getChildAt(2), "123");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue));
    }

    static String dialogs() {
        StringBuilder b = new StringBuilder();
        // Appends each showing dialog's text list in its printed form. Callers' contains checks
        // are then substring matches across every open dialog, and dismissed dialogs drop out.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) b.append(texts(d.getWindow().getDecorView()));
        return b.toString();
    }

    /** A click after the app's 1 s double-tap guard. */
    static void tap(View v) {
        // Advancing 1100 ms leaves a 100 ms margin over the guard, and also runs any delayed posts
        // due within that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        // performClick fires the listener even on a disabled view, so this check fails the test on
        // a click a user could not make.
        assertTrue(v.isEnabled());
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void type(EditText e, String s) {
        e.setText(s);
        // setText fires text watchers at once; idling then runs whatever they posted.
        shadowOf(getMainLooper()).idle();
    }

    static void click(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    static View find(View v, String text) {
        // Depth-first search: a subtree that is not VISIBLE (GONE or INVISIBLE) is skipped
        // entirely, and the first exact full-text match in child order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
