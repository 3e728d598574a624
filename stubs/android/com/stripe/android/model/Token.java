// Stand-in for Stripe Android's card token (com.stripe:stripe-android).
package com.stripe.android.model;

/**
 * Only id, type and card; no creation time or livemode.
 */
public class Token {
    private final String id, type;
    private final Card card;

    public Token(String id, String type, Card card) {
        this.id = id;
        this.type = type;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Card getCard() {
        return card;
    }
}
