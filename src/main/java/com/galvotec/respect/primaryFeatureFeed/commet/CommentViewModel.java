/*
 * Holds the comment screen's state for one feed. The constructor builds a CommentRepo for feedId
 * and keeps the repo's LiveData for comment ids, network state and dialog state, plus its map from
 * comment id to per-comment LiveData. The UI observes those handles and drives paging, posting,
 * editing and liking through this class, which forwards every request to the same repo.
 */
package com.galvotec.respect.primaryFeatureFeed.commet;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.di.BaseViewModel;
import com.galvotec.respect.primaryFeatureFeed.DialogState;
import com.galvotec.respect.primaryFeatureFeed.NetworkState;
import com.galvotec.respect.primaryFeatureFeed.Photo;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CommentViewModel extends BaseViewModel {
    public static final int PAGE_SIZE = 20;
    private static final String TAG = "CommentViewModel";
    CommentRepo commentRepo;
    String feedId;
    HashMap<String, MutableLiveData<CommentsBean>> mapComments;
    @Inject
    ApolloClient apolloClient;
    private LiveData<List<String>> commentIdsLiveData;
    private LiveData<NetworkState> networkState;
    private LiveData<DialogState> dialogStateLiveData;
    public CommentViewModel(String feedId) {
        this.feedId = feedId;
        init();
    }

    /**
     * init runs from the constructor, so the cached LiveData fields are set before any getter can
     * be reached.
     */
    private void init() {
        commentRepo = new CommentRepo(feedId, apolloClient);
        mapComments = commentRepo.getMapsComments();
        commentIdsLiveData = commentRepo.getCommentListString();
        networkState = commentRepo.getCurrentState();
        dialogStateLiveData = commentRepo.getDialogState();

    }

    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public void resetState() {
        commentRepo.resetState();
    }


    public LiveData<DialogState> getDialogStateLiveData() {
        return dialogStateLiveData;
    }

    /**
     * Requests one page of PAGE_SIZE comments at the caller's offset; for example, skip 40 reaches
     * the repo as fetchCommentList(20, 40).
     */
    public void fetchCommentList(int skip) {
        Log.d(TAG, "fetchCommentList: skip " + skip);
        commentRepo.fetchCommentList(PAGE_SIZE, skip);
    }

    public LiveData<List<String>> getCommentIdsLiveData() {
        return commentIdsLiveData;
    }


    /**
     * Returns null when nothing is stored under _id, because HashMap.get gives null for a missing
     * key.
     */
    public MutableLiveData<CommentsBean> getStoredComment(String _id) {
        return mapComments.get(_id);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void postComment(String orgId, String comment, CommentsBean storedComment) {
        commentRepo.postComment(orgId, comment, storedComment);

    }

    public void updateComment(String commentId, String comment) {
        commentRepo.updateComment(commentId, comment);
    }

    public void postComment(String orgId, Photo composedPhoto, CommentsBean storedComment) {
        commentRepo.postComment(orgId, composedPhoto, storedComment);

    }


    /**
     * Toggles the like both locally and on the server. With likeCount 5 and hasLiked true it calls
     * unlikeComment and leaves 4 and false. With 5 and false it calls likeComment and leaves 6 and
     * true. The bean is changed in place and then re-posted, so observers redraw at once without
     * waiting for the server.
     */
    public void checkLikeUnlike(MutableLiveData<CommentsBean> mutableStoredComment) {
        CommentsBean bean = mutableStoredComment.getValue();
        int likeCount = bean.getLikeCount();
        if (bean.getHasLiked()) {
            commentRepo.unlikeComment(bean.get_id());
            likeCount -= 1; // since 1 unlike is performed
            bean.setLikeCount(likeCount);
            bean.setHasLiked(false);
        } else {
            commentRepo.likeComment(bean.get_id());
            likeCount += 1; // since 1 like performed
            bean.setLikeCount(likeCount);
            bean.setHasLiked(true);
        }
        // postValue delivers to observers on the main thread, so this method can be called from
        // any thread.
        mutableStoredComment.postValue(bean); // update the ui
    }
}
