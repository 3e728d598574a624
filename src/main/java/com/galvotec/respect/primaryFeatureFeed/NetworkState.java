/*
 * Immutable value: the getters return exactly what the constructor received, and msg may be null
 * because nothing checks it.
 */
package com.galvotec.respect.primaryFeatureFeed;

/**
 * A list's load state and its message, both fixed at construction.
 */
public class NetworkState {
    private final Status status;
    private final String msg;

    public NetworkState(Status status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public Status getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The values mark loading, success, failure, end of data (three variants), zero posts, hiding,
     * completion and undoing likes or follows.
     */
    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED,
        DEFAULT,
        NO_MORE_DATA,
        NO_MORE_DATA_My,
        NO_MORE_DATA_ALL_FEED,
        SUCCESS_ALL_FEED,
        SUCCESS_MY,
        ZERO_POST,
        HIDE,
        COMPLETE,
        CONTINUE,
        LIKE_UNDO,
        UNLIKE_UNDO,
        FOLLOW_UNDO,
        UNFOLLOW_UNDO
    }
}
