// Stand-in for Freshchat's callback status (com.freshchat.consumer.sdk).
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
    STATUS_SUCCESS
}
