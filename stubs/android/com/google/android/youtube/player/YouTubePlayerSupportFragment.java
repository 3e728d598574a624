// Stand-in for the YouTube Android Player API's fragment (com.google.android.youtube.player): no video service is reachable, so it shows the loaded video's id and play state.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private String key;
    private YouTubePlayer.OnInitializedListener pending;
    private TextView screen;
    private Player player;
    private boolean restored;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        key = developerKey;
        pending = listener;
        if (screen != null) deliver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        player = new Player();
        if (savedInstanceState != null && savedInstanceState.getString("video") != null) {
            player.video = savedInstanceState.getString("video");
            restored = true;
        }
        player.show();
        // A tap only flips the flag and tells the listener, and the view keeps its size, unlike
        // the API, whose fullscreen button lets the player take the whole screen.
        screen.setOnClickListener(v -> player.toggleFullscreen());
        if (pending != null) deliver();
        return screen;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (player != null) outState.putString("video", player.video);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        screen = null;
    }

    private void deliver() {
        YouTubePlayer.OnInitializedListener l = pending;
        pending = null;
        if (key == null || key.isEmpty()) l.onInitializationFailure(this, YouTubeInitializationResult.INVALID_DEVELOPER_KEY);
        else l.onInitializationSuccess(this, player, restored);
    }

    private class Player implements YouTubePlayer {
        String video;
        boolean playing, fullscreen;
        OnFullscreenListener fullscreenListener;

        void show() {
            if (screen != null) screen.setText(video == null ? "" : (playing ? "\u25B6 " : "\u275A\u275A ") + video);
        }

        void toggleFullscreen() {
            fullscreen = !fullscreen;
            if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void loadVideo(String videoId) {
            loadVideo(videoId, 0);
        }

        /**
         * The start time is ignored, unlike the API, which begins playback at timeMillis.
         */
        @Override
        public void loadVideo(String videoId, int timeMillis) {
            video = videoId;
            playing = true;
            show();
        }

        /**
         * Flags are ignored here, unlike the API, where FULLSCREEN_FLAG_CONTROL_ORIENTATION lets
         * fullscreen turn the screen to landscape.
         */
        @Override
        public void setFullscreenControlFlags(int flags) {
        }

        @Override
        public void addFullscreenControlFlag(int flag) {
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void pause() {
            playing = false;
            show();
        }
    }
}
