// Stand-in for the eSewa payment SDK's merchant configuration (com.esewa.android.sdk.payment).
package com.esewa.android.sdk.payment;

import java.io.Serializable;

/**
 * Chained setters that only store the merchant id, key and environment for the payment screen to
 * read.
 */
public class ESewaConfiguration implements Serializable {
    String clientId, secretKey, environment;

    public ESewaConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public ESewaConfiguration secretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    public ESewaConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }
}
