// Stand-in for Stripe Android (com.stripe:stripe-android): no card network is reachable here, so tokens are refused.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {
    /** Only tests set this, to get a token for the card instead of an error. */
    public static boolean paid;

    public Stripe(Context context, String publishableKey) {
    }

    public void createToken(Card card, String publishableKey, TokenCallback callback) {
        if (!paid) callback.onError(new Exception("Your card was declined."));
        else callback.onSuccess(new Token("tok_" + UUID.randomUUID(), "card", card.withId("card_" + UUID.randomUUID())));
    }
}
