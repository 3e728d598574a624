// Stand-in for Stripe Android's card (com.stripe:stripe-android): validates the number (Luhn), expiry and CVC.
package com.stripe.android.model;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Card {
    /** No brand art here: every brand maps to one framework icon. */
    public static final Map<String, Integer> BRAND_RESOURCE_MAP = new HashMap<>();

    static {
        for (String b : new String[]{"American Express", "Discover", "JCB", "Diners Club", "Visa", "MasterCard", "UnionPay", "Unknown"})
            BRAND_RESOURCE_MAP.put(b, android.R.drawable.ic_secure);
    }

    private final String number, cvc, id;
    private final Integer expMonth, expYear;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this(number, expMonth, expYear, cvc, null);
    }

    private Card(String number, Integer expMonth, Integer expYear, String cvc, String id) {
        this.number = number == null ? "" : number.replaceAll("[\\s-]", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
        this.id = id;
    }

    public Card withId(String id) {
        return new Card(number, expMonth, expYear, cvc, id);
    }

    public boolean validateCard() {
        int sum = 0, n = number.length();
        if (n < 12 || n > 19 || !number.matches("\\d+")) return false;
        for (int i = 0; i < n; i++) {
            int d = number.charAt(n - 1 - i) - '0';
            if (i % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH) + 1;
        return sum % 10 == 0 && expMonth != null && expYear != null && expMonth >= 1 && expMonth <= 12
                && (expYear > y || expYear == y && expMonth >= m)
                && cvc != null && cvc.matches(getBrand().equals("American Express") ? "\\d{3,4}" : "\\d{3}");
    }

    public String getId() {
        return id;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getLast4() {
        return number.length() < 4 ? number : number.substring(number.length() - 4);
    }

    /**
     * This is always null here, whereas Stripe fills the country on a card returned with a token.
     */
    public String getCountry() {
        return null;
    }

    public String getBrand() {
        String n = number;
        if (n.matches("3[47].*")) return "American Express";
        if (n.matches("(6011|65|64[4-9]).*")) return "Discover";
        if (n.matches("35.*")) return "JCB";
        if (n.matches("(30[0-5]|36|38).*")) return "Diners Club";
        if (n.startsWith("4")) return "Visa";
        if (n.matches("(5[1-5]|2[2-7]).*")) return "MasterCard";
        if (n.startsWith("62")) return "UnionPay";
        return "Unknown";
    }
}
