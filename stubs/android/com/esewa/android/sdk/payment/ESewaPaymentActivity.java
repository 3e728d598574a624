// Stand-in for the eSewa payment SDK's payment screen (com.esewa.android.sdk.payment): no payment is made here, so it answers cancelled.
package com.esewa.android.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class ESewaPaymentActivity extends Activity {
    /** Only tests set this, to get a confirmed payment instead of RESULT_CANCELED. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ESewaPayment p = (ESewaPayment) getIntent().getSerializableExtra("com.esewa.android.sdk.payment");
        if (!paid || p == null) setResult(RESULT_CANCELED);
        else try {
            JSONObject m = new JSONObject().put("successMessage", "Payment of Rs. " + p.amount + " for " + p.productName + " is successful.");
            setResult(RESULT_OK, new Intent().putExtra("com.esewa.android.sdk.paymentConfirmation", new JSONObject()
                    .put("productId", p.productId).put("totalAmount", p.amount).put("code", "00").put("message", m).toString()));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
