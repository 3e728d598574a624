/*
 * A YouTube player fragment that loads one video by ID and pauses playback when the fragment
 * pauses or stops. newInstance registers the player initialization listener and stores the video
 * ID. When initialization succeeds, the listener keeps the player in activePlayer, and the
 * lifecycle callbacks then use it.
 */
package com.galvotec.respect.shows.videos;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.galvotec.respect.utils.DeveloperKey;

public class PlayerYoutubeFrag extends YouTubePlayerSupportFragment implements LifecycleOwner {
    private static final String TAG = "PlayerYoutubeFrag";
    public YouTubePlayer activePlayer;
    private LifecycleRegistry lifecycleRegistry;
    /**
     * Read by the initialization listener when it fires, not when it is registered.
     */
    private String currentVideoID = "";
    /**
     * Updated only by the player's fullscreen callback.
     */
    boolean isFullScreen = false;

    public static PlayerYoutubeFrag newInstance(String videoID) {
        PlayerYoutubeFrag f = new PlayerYoutubeFrag();
        // init() runs before the ID is assigned. This works because the listener reads
        // currentVideoID only when the success callback runs.
        f.init();
        f.currentVideoID = videoID;

        return f;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getLifecycle returns this registry, so it returns null if called before onCreate.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    private void init() {

        initialize(DeveloperKey.DEVELOPER_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean b) {
                activePlayer = player;
                activePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);


                // The third callback argument is the player library's wasRestored flag. The video
                // is loaded from position 0 only for a fresh player, so a restored player keeps
                // its current video and position.
                if (!b) {
                    String url = currentVideoID;
                    Log.d(TAG, "onInitializationSuccess: "+ url);
                    activePlayer.loadVideo(url, 0);
                }
                activePlayer.setFullscreenControlFlags(2);
                activePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean b) {
                        isFullScreen = b;

                    }

                });

            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
            }
        });

    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d("PlayerYoutube", "onstop");
        // activePlayer stays null until initialization succeeds, and it is never set if
        // initialization fails. The check prevents a NullPointerException in that window.
        if (activePlayer != null) {
            if (activePlayer.isPlaying()) {
                activePlayer.pause();

            }
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        Log.d("PlayerYoutube", "onpause");
        // Same guard as onStop. The pause is applied on whichever of the two callbacks comes
        // first.
        if (activePlayer != null) {
            if (activePlayer.isPlaying()) {
                activePlayer.pause();

            }
        }
    }



}
