/*
 * Fetches shows from a GraphQL server through an Apollo client and publishes them as LiveData.
 * Each fetch posts RUNNING to the shared state event, enqueues a query, and on response converts
 * the data with Gson into Shows objects, which go into the all-shows list and into a map holding
 * one LiveData per show id; the state then becomes SUCCESS or FAILED. getStoredShows creates a map
 * entry on first request and starts a fetch for that id, and later responses post into that same
 * LiveData.
 */
package com.galvotec.respect.shows;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.galvotec.respect.apolloClient.ShowAllQuery;
import com.galvotec.respect.apolloClient.ShowQuery;
import com.galvotec.respect.primaryFeatureFeed.NetworkState;
import com.galvotec.respect.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ShowsRepo {
    private final static String TAG = "ShowsRepo";
    /**
     * Holds the latest all-shows list; a full fetch replaces it and a single-show fetch merges
     * into it.
     */
    private final MutableLiveData<ArrayList<Shows>> liveAllShows = new MutableLiveData<>();
    /**
     * One LiveData per show id, read and written by the synchronized getStoredShows and
     * insertToDbOrMapShows; callers get the same object for an id every time.
     */
    private final HashMap<String, MutableLiveData<Shows>> mapShows = new HashMap<>();
    /**
     * One state stream shared by both fetch methods, so statuses from overlapping calls interleave
     * on it.
     */
    SingleLiveEvent<NetworkState> currentState;
    private ApolloClient apolloClient;

    public ShowsRepo(ApolloClient apolloClient) {
        this.apolloClient = apolloClient;
        init();
    }

    private void init() {
        currentState = new SingleLiveEvent<>();
    }

    public MutableLiveData<ArrayList<Shows>> getLiveAllShows() {
        return liveAllShows;
    }

    /**
     * For a new id this stores a placeholder Shows built from the id, then starts a fetch that
     * later posts the full show into the same LiveData. For example, the first call with id "a"
     * creates the entry and queries the server; a second call returns the same object without a
     * new query.
     */
    public synchronized MutableLiveData<Shows> getStoredShows(String showId) {
        if (showId != null && !showId.isEmpty()) {
            if (!mapShows.containsKey(showId)) {
                Shows newShows = new Shows(showId);
                MutableLiveData<Shows> liveData = new MutableLiveData<>();
                // postValue delivers on the main thread later, so getValue right after this may
                // still be null.
                liveData.postValue(newShows);

                mapShows.put(showId, liveData);
                fetchCurrentShowWithId(showId);
            }
            return mapShows.get(showId);
        } else {
            return null;
        }

    }

    public SingleLiveEvent<NetworkState> getCurrentState() {
        return currentState;
    }

    public void fetchCurrentShowWithId(String showId) {
        Log.d(TAG, "fetchCurrentShowWithId: ");

        // Posted before the query is enqueued, so observers see RUNNING before any SUCCESS or
        // FAILED from the callback.
        currentState
                .postValue(new NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "));

        ShowQuery getShowQuery = new ShowQuery(showId);
        apolloClient.query(getShowQuery).enqueue(new ApolloCall.Callback() {

            @Override
            public void onResponse(Response response) {
                // Any exception during conversion is caught here and reported as FAILED with a
                // fixed message instead of the exception text.
                try {
                    feedResponseToEntriesWithRepositoriesSingleShow(response);
                    currentState.postValue(
                            new NetworkState(
                                    NetworkState.Status.SUCCESS,
                                    "Success loading"));
                } catch (Exception e) {
                    currentState.postValue(new NetworkState(
                            NetworkState.Status.FAILED,
                            "Network error occurred!!"));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());


                Log.i(TAG, "onFailure: " + e.getMessage());
                String error = (e == null) ? "unknown error" : e.getMessage();
                // A request failure reaches observers with the exception's message as the status
                // text.
                currentState.postValue(
                        new NetworkState(NetworkState.Status.FAILED, error));


            }
        });
    }

    public void fetchAllShows() {
        Log.d(TAG, "fetchAllShows: ");

        currentState
                .postValue(new NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "));

        ShowAllQuery getAllShowsQuery = new ShowAllQuery();
        apolloClient.query(getAllShowsQuery).enqueue(new ApolloCall.Callback() {

            @Override
            public void onResponse(Response response) {
                try {
                    showsResponseToEntriesWithRepositoriesAllShow(response);
                    currentState.postValue(
                            new NetworkState(
                                    NetworkState.Status.SUCCESS,
                                    "Success loading"));
                } catch (Exception e) {
                    currentState.postValue(new NetworkState(
                            NetworkState.Status.FAILED,
                            "Network error occurred!!"));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                String error = (e == null) ? "unknown error" : e.getMessage();
                currentState.postValue(
                        new NetworkState(NetworkState.Status.FAILED, error));
            }
        });

    }

    private void feedResponseToEntriesWithRepositoriesSingleShow(Response response) {
        Gson gson = new Gson();
        // Round-trips the response data through JSON so Gson rebuilds the query's Data class; the
        // show is then round-tripped again into the app's Shows type, which relies on matching
        // JSON field names.
        String jsonResponse = gson.toJson(response.data());
        ShowQuery.Data data = gson.fromJson(jsonResponse, ShowQuery.Data.class);
        // Null data leaves both the list and the map untouched; a null show gives an empty list,
        // so the merge keeps the list as it was and the insert does nothing.
        if (data != null) {
            ArrayList<Shows> tempList = new ArrayList<>();
            if (data.show() != null) {
                ShowQuery.Show tempShow = data.show();
                tempList.add(gson.fromJson(gson.toJson(tempShow), Shows.class));
            }
            // Merges the found show into the earlier all-shows list, replacing an entry with the
            // same id or adding it. If the show was not found the list is kept as it was.
            liveAllShows.postValue(mergeIntoAllShows(tempList));
            insertToDbOrMapShows(tempList);
        }
    }

    /**
     * Copies the current list so the posted value is a new list. Matching is by get_id with
     * Objects.equals, so two null ids also match. Example: current [A(1), B(2)] and incoming
     * [B'(2), C(3)] give [A, B', C].
     */
    private ArrayList<Shows> mergeIntoAllShows(List<Shows> shows) {
        // getValue reflects only values already delivered, not ones still pending from an earlier
        // postValue.
        ArrayList<Shows> current = liveAllShows.getValue();
        ArrayList<Shows> merged = current == null ? new ArrayList<>() : new ArrayList<>(current);
        for (Shows show : shows) {
            int index = -1;
            for (int i = 0; i < merged.size(); i++) {
                if (Objects.equals(merged.get(i).get_id(), show.get_id())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                merged.set(index, show);
            } else {
                merged.add(show);
            }
        }
        return merged;
    }

    private void showsResponseToEntriesWithRepositoriesAllShow(Response response) {
        Gson gson = new Gson();
        String jsonResponse = gson.toJson(response.data());
        Log.d(TAG, "fetchAllShows() " + jsonResponse);
        Log.i(TAG, "fetchAllShows() " + jsonResponse);

        ShowAllQuery.Data data = gson.fromJson(jsonResponse, ShowAllQuery.Data.class);
        if (data != null) {
            ArrayList<Shows> tempList = new ArrayList<>();
            // The new list replaces the old one entirely, so shows missing from the response drop
            // out of the list, though their map entries remain.
            for (ShowAllQuery.Show show : data.shows()) {
                String tempJsonAllShow = gson.toJson(show);
                tempList.add(gson.fromJson(tempJsonAllShow, Shows.class));
                Log.i(TAG, "All Shows:" + tempJsonAllShow);
            }
            liveAllShows.postValue(tempList);
            insertToDbOrMapShows(tempList);
        }
    }

    /**
     * Reuses an existing LiveData for a known id so observers from getStoredShows receive the new
     * value; unknown ids get a fresh entry. Entries are never removed.
     */
    public synchronized void insertToDbOrMapShows(List<Shows> shows) {
        Log.d(TAG, "shows: " + shows.size());

        for (final Shows newShows : shows) {
            MutableLiveData<Shows> showsLiveData;
            if (mapShows.containsKey(newShows.get_id())) {
                showsLiveData = mapShows.get(newShows.get_id());
            } else {
                showsLiveData = new MutableLiveData<>();
                mapShows.put(newShows.get_id(), showsLiveData);
            }
            showsLiveData.postValue(newShows);
            mapShows.put(newShows.get_id(), showsLiveData);
        }

        Log.d(TAG, "Mapshows " + mapShows.size());

    }

}
