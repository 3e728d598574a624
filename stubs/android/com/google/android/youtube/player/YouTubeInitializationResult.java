// Stand-in for the YouTube Android Player API's initialisation error (com.google.android.youtube.player).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    INVALID_DEVELOPER_KEY
}
