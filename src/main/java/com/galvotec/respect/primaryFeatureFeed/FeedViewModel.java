/*
 * ViewModel that mostly delegates to FeedRepo, passing actions such as post, delete, hide and
 * fetch through and returning the repository's LiveData holders to the UI. init copies several
 * holders into fields once, while other getters ask the repository again on each call. The two
 * paged fetches turn successive calls into skip offsets in steps of 20, and fetchFeedList reads
 * two Hawk preferences to tell the repository whether the feed is disabled and why.
 */
package com.galvotec.respect.primaryFeatureFeed;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.ApolloClient;
import com.orhanobut.hawk.Hawk;
import com.galvotec.respect.application.Event;
import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.di.BaseViewModel;
import com.galvotec.respect.shows.Shows;
import com.galvotec.respect.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedViewModel extends BaseViewModel {

    private static final String TAG = "FeedViewModel";
    @Inject
    ApolloClient apolloClient;
    @Inject
    UserSession userSession;
    private MutableLiveData<List<AppListType>> feedIdListOfSpecificUser;
    private MutableLiveData<List<AppListType>> feedIdListOfSpecificPage;
    private MutableLiveData<List<AppListType>> feedMyStatusList;
    private MutableLiveData<List<AppListType>> feedIdList;
    private LiveData<Event<DialogState>> dialogStateLiveData;
    private SingleLiveEvent<NetworkState> networkState;
    private SingleLiveEvent<NetworkState> networkStateMyFeed;
    @Inject
    FeedRepo feedRepo;

    /**
     * Counts calls, not pages: the page argument only matters when it is 0, which resets the
     * count. Example: calls with page 0, 1, 1 request offsets 0, 20, 40; another call with page 0
     * starts again at 0.
     */
    int callSpecificUser = 0;
    int callMyStatus = 0;
    MutableLiveData<AppListType> showAppList;

    public FeedViewModel() {
        init();
    }

    /**
     * These fields keep the repository's own holder objects, so later repository posts reach
     * observers of the getters below.
     */
    private void init() {
        feedIdList =  feedRepo.getFeedListString();
        networkState = feedRepo.getCurrentState();
        networkStateMyFeed = feedRepo.getCurrentStateMyFeed();
        dialogStateLiveData = feedRepo.getDialogStateMutableLiveData();
        feedMyStatusList = feedRepo.getFeedListMy();
    }

    public MutableLiveData<AppListType> getShowAppList() {
        // Reassigns the field on every call and returns whatever holder the repository currently
        // gives.
        return showAppList = feedRepo.getShowsAppList();
    }

    public MutableLiveData<List<AppListType>> getFeedIdListOfSpecificUser() {
        return feedIdListOfSpecificUser = feedRepo.getFeedListCurrentUser();
    }

    public MutableLiveData<List<AppListType>> getFeedMyStatusList() {
        // A holder created here is not connected to the repository, so it stays empty unless
        // something sets it.
        if (feedMyStatusList == null) {
            feedMyStatusList = new MutableLiveData<>();
        }
        return feedMyStatusList;
    }

    public MutableLiveData<List<AppListType>> getFeedIdListOfSpecificPage() {
        return feedRepo.getFeedListCurrentPage();
    }


    public MutableLiveData<List<AppListType>> getFeedIdList() {
        return feedIdList;
    }

    public MutableLiveData<Feed> getFromAllFeedRepo(String id) {
        return feedRepo.allFeedRepo.getItemFromRepo(id);
    }

    public void clearFeedListId() {
        // postValue delivers null to observers asynchronously on the main thread, so observers
        // must treat null as a cleared list.
        feedIdList.postValue(null);
        feedMyStatusList.postValue(null);
    }

    public MutableLiveData<Shows> getStoredShows(String id) {
        return feedRepo.getStoredShows(id);
    }

    public LiveData<Profile> getStoredProfile(String id) {
        return feedRepo.getStoredProfile(id);
    }

    public MutableLiveData<Shows> getStoredShowsMutableLiveData(String id) {
        return feedRepo.getStoredShowsMutableData(id);
    }

    public LiveData<Event<DialogState>> getDialogStateLiveData() {
        return dialogStateLiveData;
    }

    public SingleLiveEvent<NetworkState> getNetworkState() {
        return networkState;
    }

    public SingleLiveEvent<NetworkState> getNetworkStateMyFeed() {
        return networkStateMyFeed;
    }

    public void resetNetworkState() {
        feedRepo.resetNetworkState();

    }

    public void checkLikeUnlike(String id) {
        feedRepo.checkAndUpdateLikeMap(id);
    }

    public void checkHideUnhideSttus(String id) {
        feedRepo.checkAndUpdateHideUnhide(id);
    }

    public void checkHideUnhideStatus(boolean isHide, String id, String message, String feedId) {
        feedRepo.hideUnhideStatus(isHide,id,message,feedId);
    }

    public void checkHideUnhideComment(boolean isHide,String id,String message,String statusId) {
        feedRepo.hideUnhideComment(isHide,id,message,statusId);
    }

    public void deleteStatus(String feedId,String statusId) {
        feedRepo.deleteStatus(feedId,statusId);
    }

    public void deleteComment(String feedId,String commentId) {
        feedRepo.deleteComment(feedId,commentId);
    }

    public void updateFeed(String feedId,String message) {
        feedRepo.updateFeed(feedId,message);
    }

    public void postFeed(String pageOrUserID,List<Photo> photoList) {
        feedRepo.postFeed(pageOrUserID,photoList);
    }

    public void updateUserProfile(From from) {
        feedRepo.updateUserProfile(from);
    }

    public void fetchFeedList(int skip) {
          // Hawk returns the given defaults when a key is absent, so an unset preference means the
          // feed is enabled with reason "N/A".
          boolean disableFeed = Hawk.get("pref_feed_disable",false);
          String disableFeedReason = Hawk.get("pref_feed_disable_message","N/A");
          feedRepo.fetchFeedList(skip,disableFeed,disableFeedReason);
    }

    public void setUpAndInitUserFrom(From from) {
        feedRepo.clearAndInitUserFrom(from);
    }

    public void setUpAndInitUserProfile(From from,String id) {
        // Throws if from is null, before the repository is reached.
        Log.d(TAG, "setUpAndInitUserProfile: "+from.getName());
        feedRepo.clearAndInitUserProfile(from,id);
    }

    public MutableLiveData<Profile> getUserProfile() {
        return feedRepo.getCurrentUserProfile();
    }

    public LiveData<Profile> getSelfProfile() {
        return feedRepo.mySelfProfile();
    }

    public void updateTheProfile(Profile profile) {
        feedRepo.updateTheProfile(profile);
    }

    public void fetchUserProfile() {
        feedRepo.fetchUserOrPageProfile();
    }

    public void fetchFeedListOfSpecificUser(String userId,int page) {
        if (page == 0)  callSpecificUser = 0;
        feedRepo.fetchFeedListOfCurrentUser(userId,callSpecificUser++ * 20);
    }

    public void fetchMyStatusList(int page) {
        if (page == 0) callMyStatus = 0;
        feedRepo.fetchFeedListOfMyStatus(callMyStatus++ * 20);
    }

    public void fetchFeedListOfSpecificPage(String pageId, int page) {
        // Unlike the other paged fetches, the page number is passed through without converting it
        // to an offset.
        feedRepo.fetchFeedListOfCurrentPage(pageId,page);
    }

    public void fetchAllShows() {
        feedRepo.fetchAllShows();
    }

    public MutableLiveData<ArrayList<Shows>> getLiveAllShows() {
        return feedRepo.getLiveAllShows();
    }

    public void fetchCurrentShowDetails(String showId) {
        feedRepo.fetchCurrentShowWithId(showId);
    }

    public void fetchSingleFeedOnly(String id) {
        feedRepo.fetchSingleFeed(id);
    }

    public void invalidate() {
    }
}
