/*
 * Supplies CommentViewModel instances bound to one feedId. create ignores modelClass and always
 * builds a new CommentViewModel for the stored feedId, cast to the requested type.
 */
package com.galvotec.respect.primaryFeatureFeed.commet;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CommentViewModelFactory implements ViewModelProvider.Factory {
    String feedId;

    public CommentViewModelFactory(String feedId) {
        this.feedId = feedId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new CommentViewModel(feedId);
    }
}
