// Stand-in for Stripe Android's card input (com.stripe:stripe-android): number, MM/YY expiry and CVC fields.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

public class CardMultilineWidget extends LinearLayout {
    private final EditText number, expiry, cvc;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These are three plain EditText fields. They have none of the automatic formatting or inline
     * error marks of Stripe's widget.
     */
    public CardMultilineWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        number = field("Card number");
        expiry = field("MM/YY");
        cvc = field("CVC");
    }

    private EditText field(String hint) {
        EditText e = new EditText(getContext());
        e.setHint(hint);
        e.setInputType(hint.equals("MM/YY") ? InputType.TYPE_CLASS_DATETIME : InputType.TYPE_CLASS_NUMBER);
        addView(e, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return e;
    }

    /** The card typed in, or null when it is incomplete or invalid. */
    public Card getCard() {
        String[] e = expiry.getText().toString().trim().split("\\s*/\\s*");
        if (e.length != 2 || !e[0].matches("\\d{1,2}") || !e[1].matches("\\d{2}|\\d{4}")) return null;
        int y = Integer.parseInt(e[1]);
        Card c = new Card(number.getText().toString(), Integer.parseInt(e[0]), y < 100 ? 2000 + y : y, cvc.getText().toString());
        return c.validateCard() ? c : null;
    }
}
