/*
 * Immutable status and message pair that carries optional mutable extras, an id, a type, a string
 * and a number, which callers set after construction as needed.
 */
package com.galvotec.respect.primaryFeatureFeed;

public class DialogState {
    /**
     * Package-qualified string constants; nothing in this class reads them.
     */
    public static final String FREE_VOTE =
            "com.galvotec.respect.primaryFeatureFeed.FREE_VOTE";
    public static final String REWARD_VOTE =
            "com.galvotec.respect.primaryFeatureFeed.REWARD_VOTE";

    private final Status status;
    private final String msg;
    /**
     * Unset extras stay at their defaults: null for the strings and 0 for additionalNumber.
     */
    private String additionalValue;
    private int additionalNumber;
    private String id;
    private String type;

    public DialogState(Status status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Status getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getAdditionalValue() {
        return additionalValue;
    }

    public void setAdditionalValue(String additionalValue) {
        this.additionalValue = additionalValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAdditionalNumber() {
        return additionalNumber;
    }

    public void setAdditionalNumber(int additionalNumber) {
        this.additionalNumber = additionalNumber;
    }


    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED,
        CLEAR,
        SUCCESS_HTML,
        SWIPE,
        VOUCHER_VALIDATE,
        ERROR_IN_VIEW,
        SHOW,
        HIDE,
        POSTING,
        SUCCESS_ESEWA
    }
}
