// Stand-in for Freshchat's user (com.freshchat.consumer.sdk).
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    private String firstName, lastName, email;
    String externalId, restoreId;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRestoreId() {
        return restoreId;
    }
}
