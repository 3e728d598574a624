/*
 * View model for the shows screens that forwards every request to ShowsRepo and hands back the
 * repository's own LiveData objects, so its observers see the same streams the repository posts
 * to. Fetch calls return nothing; results arrive later through getLiveAllShows, getStoredShows and
 * the network state event.
 */
package com.galvotec.respect.shows;

import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.ApolloClient;
import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.di.BaseViewModel;
import com.galvotec.respect.primaryFeatureFeed.NetworkState;
import com.galvotec.respect.utils.SingleLiveEvent;

import java.util.ArrayList;

import javax.inject.Inject;

public class ShowViewModel  extends BaseViewModel {
    /**
     * Set by init to the repository's shared state event, so status posted by any fetch through
     * that repository reaches it.
     */
    private SingleLiveEvent<NetworkState> networkState;

    @Inject
    ShowsRepo showsRepo;
    @Inject
    UserSession userSession;

    @Inject
    ApolloClient apolloClient;

    public ShowViewModel() {

        init();
    }

    private void init() {
        networkState = showsRepo.getCurrentState();
    }

    public SingleLiveEvent<NetworkState> getNetworkState() {
        return networkState;
    }
    /**
     * Starts an asynchronous fetch; the show arrives later in its per-id LiveData and merged into
     * the all-shows list.
     */
    public void fetchCurrentShowDetails(String showId){
        showsRepo.fetchCurrentShowWithId(showId);
    }
    public void fetchAllShows(){
        showsRepo.fetchAllShows();
    }

    public MutableLiveData<ArrayList<Shows>> getLiveAllShows(){
        return showsRepo.getLiveAllShows();
    }

    /**
     * Null for a null or empty id; otherwise the same LiveData object on every call with that id.
     */
    public MutableLiveData<Shows> getStoredShows(String showId) {
        return showsRepo.getStoredShows(showId);
    }
}
