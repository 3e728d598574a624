// Stand-in for the eSewa payment SDK's payment request (com.esewa.android.sdk.payment).
package com.esewa.android.sdk.payment;

import java.io.Serializable;

public class ESewaPayment implements Serializable {
    final String amount, productName, productId;

    public ESewaPayment(String amount, String productName, String productId, String callbackUrl) {
        this.amount = amount;
        this.productName = productName;
        this.productId = productId;
    }
}
