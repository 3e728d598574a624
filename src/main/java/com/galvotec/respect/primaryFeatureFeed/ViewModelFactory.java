package com.galvotec.respect.primaryFeatureFeed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galvotec.respect.application.MainApplication;

public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * One FeedViewModel per app run: a new one builds a FeedRepo that clears AllFeedRepo, and the
     * show previews read the shows the feed stored.
     */
    private static FeedViewModel feedViewModel;
    private static Object feedApp;

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass == FeedViewModel.class) {
            Object app = MainApplication.Companion.getInstance();
            if (feedViewModel == null || feedApp != app) {
                feedViewModel = new FeedViewModel();
                feedApp = app;
            }
            return (T) feedViewModel;
        }
        try {
            return modelClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Unknown ViewModel class " + modelClass, e);
        }
    }
}
