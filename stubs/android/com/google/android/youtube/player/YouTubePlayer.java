// Stand-in for the YouTube Android Player API (com.google.android.youtube.player): the player interface.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    int FULLSCREEN_FLAG_CONTROL_ORIENTATION = 1;

    /**
     * Only DEFAULT exists here, unlike the API, which also has MINIMAL and CHROMELESS.
     */
    enum PlayerStyle {DEFAULT}

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    void setPlayerStyle(PlayerStyle style);

    void loadVideo(String videoId);

    void loadVideo(String videoId, int timeMillis);

    void setFullscreenControlFlags(int flags);

    void addFullscreenControlFlag(int flag);

    void setOnFullscreenListener(OnFullscreenListener listener);

    boolean isPlaying();

    void pause();
}
