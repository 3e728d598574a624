/*
 * Holds the identity ID and token pair that the server returns. AwsGenerateTemCredential checks
 * both for null and then exchanges them at Cognito.
 */
package com.galvotec.respect.aws;

public class AwsCredentialRP {
    private String IdentityId;
    private String Token;

    public String getIdentityId() {
        return IdentityId;
    }

    public void setIdentityId(String identityId) {
        IdentityId = identityId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
