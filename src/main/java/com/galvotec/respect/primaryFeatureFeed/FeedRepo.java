/*
 * Loads feed posts, shows and profiles from a GraphQL server through Apollo and publishes them to
 * the UI as LiveData. Each response is turned into app models by a Gson round trip: the generated
 * data object is written to JSON and read back as Feed, Shows or Profile. Feeds go into the shared
 * AllFeedRepo map, or into FeedDao when isDatabase is set, and shows go into mapShows. Screens
 * receive lists of AppListType ids and look each item up in those stores. Request progress goes
 * out through currentState, currentStateMyFeed or dialogStateMutableLiveData, which reInit creates
 * and which the constructor's first post needs.
 */
package com.galvotec.respect.primaryFeatureFeed;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.galvotec.respect.apolloClient.DeleteCommentMutation;
import com.galvotec.respect.apolloClient.DeleteStatusMutation;
import com.galvotec.respect.apolloClient.FeedDetailQuery;
import com.galvotec.respect.apolloClient.FeedPostMutation;
import com.galvotec.respect.apolloClient.FeedQuery;
import com.galvotec.respect.apolloClient.FeedQueryWithShowsQuery;
import com.galvotec.respect.apolloClient.HideCommentMutation;
import com.galvotec.respect.apolloClient.HideStatusMutation;
import com.galvotec.respect.apolloClient.LatestNewsQuery;
import com.galvotec.respect.apolloClient.LikeStatusMutation;
import com.galvotec.respect.apolloClient.MyStatusQuery;
import com.galvotec.respect.apolloClient.NewsByCategoryQuery;
import com.galvotec.respect.apolloClient.PageProfileQuery;
import com.galvotec.respect.apolloClient.ShowAllQuery;
import com.galvotec.respect.apolloClient.ShowQuery;
import com.galvotec.respect.apolloClient.ShowsOnlyQuery;
import com.galvotec.respect.apolloClient.UnHideCommentMutation;
import com.galvotec.respect.apolloClient.UnHideStatusMutation;
import com.galvotec.respect.apolloClient.UnLikeStatusMutation;
import com.galvotec.respect.apolloClient.UserProfileQuery;
import com.galvotec.respect.apolloClient.UserStatusQuery;
import com.galvotec.respect.apolloClient.type.ImageInput;
import com.galvotec.respect.apolloClient.type.MediaInput;
import com.galvotec.respect.application.Event;
import com.galvotec.respect.auth.DataDao;
import com.galvotec.respect.db.AppExecutors;
import com.galvotec.respect.db.FeedDao;
import com.galvotec.respect.research.AllFeedRepo;
import com.galvotec.respect.shows.Shows;
import com.galvotec.respect.utils.Const;
import com.galvotec.respect.utils.Converter;
import com.galvotec.respect.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Holds mutable paging and profile state shared by every caller, and Apollo callbacks update it,
 * so calls for one screen can change what another screen sees.
 */
public class FeedRepo {

    /**
     * Keeps one LiveData holder per show id. insertToDbOrMapShows creates a holder the first time
     * an id appears and reuses it after that, so anyone observing a show keeps getting later
     * versions of it.
     */
    final HashMap<String, MutableLiveData<Shows>> mapShows = new HashMap<>();

    /**
     * This class only reads this map, in getStoredProfile, so a lookup returns null unless
     * something else has filled it.
     */
    final HashMap<String,MutableLiveData<Profile>> recentProfiles = new HashMap<>();

    /**
     * Receives the complete list each time a ShowAllQuery response is parsed.
     */
    final MutableLiveData<ArrayList<Shows>> liveAllShows = new MutableLiveData<>();


    /**
     * @return a new feedListCurrentUser
     */
    public MutableLiveData<List<AppListType>> getFeedListCurrentUser() {
        // A new holder is made on every call, so anything observing an older holder stops getting
        // posts. postFeedResponseParse and fetchFeedListOfCurrentUser always post to the most
        // recently returned one.
        feedListCurrentUser = new MutableLiveData<>();
        return feedListCurrentUser;
    }

    /**
     * @return the feedListCurrentPage
     */
    public MutableLiveData<List<AppListType>> getFeedListCurrentPage() {
        // Unlike the current-user getter, this creates the holder only once and then keeps
        // returning it.
        if (feedListCurrentPage == null) feedListCurrentPage = new MutableLiveData<>();
        return feedListCurrentPage;
    }

   /**
    * The status channel shared by the main feed, user and page lists, shows, single-feed loads and
    * all hide, unhide and delete mutations, so a later request's status can replace an earlier
    * one's.
    */
   SingleLiveEvent<NetworkState> currentState;

    /**
     * Only fetchFeedListOfMyStatus posts here, which keeps the own-feed status apart from
     * currentState.
     */
    SingleLiveEvent<NetworkState> currentStateMyFeed;

    /**
     * Null until clearAndInitUserProfile or updateUserProfile creates it. fetchUserProfileBackUp
     * posts to it directly when isMyProfile is false, so one of those two must run first.
     */
    MutableLiveData<Profile> currentUserProfile;

    /**
     * The LiveData that dataDao returns for the fixed key passed in reInit. mySelfProfile exposes
     * it.
     */
    LiveData<Profile> currentUserProfileSelf;

    /**
     * Carries RUNNING, SUCCESS and FAILED events for postFeed only, each wrapped in an Event.
     */
    MutableLiveData<Event<DialogState>> dialogStateMutableLiveData;

    private FeedDao feedDao;

    private DataDao dataDao;

    /**
     * Receives the ids from the newest post or own-user page, replacing the whole value each time.
     */
    private MutableLiveData<List<AppListType>> feedListCurrentUser;

    private MutableLiveData<List<AppListType>> feedListCurrentPage;

    /**
     * The main feed list. Each post replaces its value with one page's entries, and the main
     * parser reads it back to skip ids that are already listed.
     */
    private MutableLiveData<List<AppListType>> feedListString;

    /**
     * Own-status pages from fetchFeedListOfMyStatus.
     */
    private MutableLiveData<List<AppListType>> feedListMy;

    private static final String TAG = "FeedRepo";

    private ApolloClient apolloClient;

    /**
     * A process-wide store keyed by feed id. reInit clears it, which affects every other user of
     * the same instance.
     */
    AllFeedRepo allFeedRepo;

    MutableLiveData<Profile> myProfile;

    /**
     * Hawk key under which saveTheZeroResponse stores feeds and loadZerosFeeds reads them back.
     */
    public final static String KEY_SAVED_ZERO_FEEDS = "KEY_SAVED_ZERO_FEEDS";

    public final static String KEY_SAVED_ZERO_SHOWS = "KEY_SAVED_ZERO_SHOWS";

    /**
     * Set on every fetchFeedList call and read later by the response parser, so the last caller's
     * flag decides how a response is reported.
     */
    boolean isFeedDisabled = false;

    String feedDisableMessage = "";

    /**
     * No method in this class posts to this holder; it is only handed out by its getter.
     */
    MutableLiveData<AppListType> showsAppList = new MutableLiveData<>();

    /**
     * The page size for every paged query and for the last-page tests. fetchFeedList computes its
     * offset as callFirstTab * 20, which matches this value only while it stays 20.
     */
    int limit = 20;

    /**
     * The number of main-feed pages accepted so far. fetchFeedList resets it to 0 when given
     * abs_skip 0, and the parser increments it unless a non-empty page added nothing new.
     */
    int callFirstTab = 0;

    /**
     * The id that fetchUserProfile and fetchPageProfile query. Both clearAndInit methods set it.
     */
    String tempUserId = "";

    /**
     * Chooses between the page query and the user query, and the type written onto the fetched
     * profile. It is assigned only when the incoming From has a type, so otherwise the previous
     * value is kept.
     */
    boolean isPage = false;

    /**
     * When true, a fetched profile goes into dataDao instead of being posted to
     * currentUserProfile.
     */
    boolean isMyProfile = false;

    From currentUsersFrom = null;

    /**
     * Starts false, which sends feeds and likes to AllFeedRepo. When true they go through FeedDao
     * on the disk executor. Shows always go to mapShows either way.
     */
    boolean isDatabase = false;

    public MutableLiveData<AppListType> getShowsAppList() {
        return this.showsAppList;
    }

    public FeedRepo(ApolloClient apolloClient, FeedDao dao, DataDao dataDao) {
        this.apolloClient = apolloClient;
        this.feedDao = dao;
        this.dataDao = dataDao;
        // reInit has to run before the next line, because it is what creates currentState.
        this.reInit();

        currentState.postValue(new NetworkState(NetworkState.Status.DEFAULT, ""));
    }

    /**
     * Creates new holders for every list and status channel, and empties the shared AllFeedRepo
     * map. Observers of the old holders get nothing more until they subscribe again. callFirstTab,
     * mapShows, currentUserProfile and the profile flags are left as they were.
     */
    public void reInit() {
        allFeedRepo = AllFeedRepo.INSTANCE;
        allFeedRepo.getAllFeeds().clear();

        feedListString = new MutableLiveData<>();
        feedListCurrentUser = new MutableLiveData<>();
        feedListCurrentPage = new MutableLiveData<>();
        feedListMy = new MutableLiveData<>();

        currentUserProfileSelf = dataDao.getCurrentUserData("200");

        currentState = new SingleLiveEvent<>();

        currentStateMyFeed = new SingleLiveEvent<>();

        dialogStateMutableLiveData = new MutableLiveData<>();


        Log.d("Feed987", "Initialized");
    }

    public MutableLiveData<List<AppListType>> getFeedListString() {
        return this.feedListString;
    }

    public MutableLiveData<List<AppListType>> getFeedListMy() {
        return this.feedListMy;
    }

    public MutableLiveData<Event<DialogState>> getDialogStateMutableLiveData() {
        return this.dialogStateMutableLiveData;
    }

    public SingleLiveEvent<NetworkState> getCurrentState() {
        return this.currentState;
    }

    public SingleLiveEvent<NetworkState> getCurrentStateMyFeed() {
        return this.currentStateMyFeed;
    }


    /**
     * Returns null for an id that insertToDbOrMapShows has not stored yet. It is synchronized on
     * this repo, together with the insert, so it never sees the map mid-update.
     */
    public synchronized MutableLiveData<Shows> getStoredShows(String id) {
        return mapShows.get(id);
    }

    public LiveData<Profile> getStoredProfile(String id) {
        return recentProfiles.get(id);
    }

    /**
     * Returns the same holder as getStoredShows. Only the declared type differs, which lets the
     * caller post to it.
     */
    public synchronized MutableLiveData<Shows> getStoredShowsMutableData(String id) {
        return mapShows.get(id);
    }

    public MutableLiveData<ArrayList<Shows>> getLiveAllShows() {
        return liveAllShows;
    }

    /**
     * Takes the feed's current value from AllFeedRepo, replaces its message, and stores it back
     * with a new random value, so the stored object differs from the previous one even if the text
     * is unchanged.
     */
    public void updateFeed(String feedId, String message) {

        Feed feed = allFeedRepo.getSnapShotValue(feedId);
        feed.setRandomChange(new Random().nextLong());
        feed.setMessage(message);
        allFeedRepo.updateItem(feed);
    }

    /**
     * Sends the like and does not report the result anywhere: the response value is read and
     * discarded, and failures are ignored. The like counters are changed by the checkAndUpdateLike
     * methods, which do not wait for this call to finish.
     */
    public void likeStatus(String feedId) {
        LikeStatusMutation likeStatusMutation = LikeStatusMutation.builder().feedId(feedId).build();

        apolloClient.mutate(likeStatusMutation).enqueue(new ApolloCall.Callback<LikeStatusMutation.Data>() {
            @Override
            public void onResponse(Response<LikeStatusMutation.Data> response) {
                if (response != null && response.data() != null && response.data().likeStatus() != null)
                    response.data().likeStatus();
            }

            @Override
            public void onFailure(ApolloException e) {

            }

        });

    }

    /**
     * Mirrors likeStatus for unliking. No outcome is published, so a local count that was already
     * changed stays changed even if the server rejects the request.
     */
    public void unLikeStatus(String feedId) {
        UnLikeStatusMutation unLikeStatusMutation = UnLikeStatusMutation.builder().feedId(feedId).build();

        apolloClient.mutate(unLikeStatusMutation).enqueue(new ApolloCall.Callback<UnLikeStatusMutation.Data>() {
            @Override
            public void onResponse(Response<UnLikeStatusMutation.Data> response) {
                if (response != null && response.data() != null && response.data().unlikeStatus() != null)
                    response.data().unlikeStatus();
            }

            @Override
            public void onFailure(ApolloException e) {

            }

        });

    }

    /**
     * Posts RUNNING first, then turns each Photo into a MediaInput with its small, medium and
     * original ImageInputs plus the photo's uri and type, and sends one FeedPostMutation. An empty
     * photo list sends an empty media list.
     */
    public void postFeed(String message, List<Photo> photos) {
        dialogStateMutableLiveData.postValue(new Event<>(new DialogState(DialogState.Status.RUNNING, "Request Posting feed...")));

        List<MediaInput> mediaInputArrayList = new ArrayList<>();
        for (Photo photo :
                photos) {
            ImageInput smallImageInput = ImageInput.builder().height(photo.getSmall().getHeight()).width(photo.getSmall().getWidth()).uri(photo.getSmall().getUri()).build();
            ImageInput mediumImageInput = ImageInput.builder().height(photo.getMedium().getHeight()).width(photo.getMedium().getWidth()).uri(photo.getMedium().getUri()).build();
            ImageInput originalImageInput = ImageInput.builder().height(photo.getOriginal().getHeight()).width(photo.getOriginal().getWidth()).uri(photo.getOriginal().getUri()).build();
            mediaInputArrayList.add(MediaInput.builder().small(smallImageInput).medium(mediumImageInput).original(originalImageInput).uri(photo.getUri()).type(photo.getType()).build());
        }

        FeedPostMutation feedPostMutation = FeedPostMutation.builder().message(message).photo(mediaInputArrayList).build();

        apolloClient.mutate(feedPostMutation).enqueue(new ApolloCall.Callback<FeedPostMutation.Data>() {
            @Override
            public void onResponse(Response<FeedPostMutation.Data> response) {
                // The new post is stored before SUCCESS is posted. When the response carries no
                // addStatus, nothing is stored and FAILED is posted instead.
                postFeedResponseParse(response);
                if (response == null || response.data() == null || response.data().addStatus() == null) {
                    dialogStateMutableLiveData.postValue(new Event<>(new DialogState(DialogState.Status.FAILED, "Request Posting feed Failed")));
                    return;
                }
                dialogStateMutableLiveData.postValue(new Event<>(new DialogState(DialogState.Status.SUCCESS, "Request Posting feed Success")));

            }

            @Override
            public void onFailure(ApolloException e) {
                dialogStateMutableLiveData.postValue(new Event<>(new DialogState(DialogState.Status.FAILED, "Request Posting feed Failed")));

            }

        });
    }

    public void resetNetworkState() {
        currentState.postValue(new NetworkState(NetworkState.Status.DEFAULT, ""));
    }

    /**
     * Both queries are built, and search picks one: getQuery(null, 0, 20) returns
     * LatestNewsQuery(0, 20), while any non-null search, the empty string included, returns
     * NewsByCategoryQuery(search, 0, 20).
     */
    public static Query getQuery(String search, int offset, int limit) {

        Query q1 = new LatestNewsQuery(offset, limit);

        Query query = new NewsByCategoryQuery(search, offset, limit);

        return (search == null) ? q1 : query;
    }

    public void clearFeed() {

    }

    /**
     * The offset comes from callFirstTab, not from abs_skip; abs_skip is only checked for 0, to
     * restart paging. When the feed is disabled, only the first page is requested, and later calls
     * report the end of data without any network traffic.
     */
    public void fetchFeedList(int abs_skip, boolean isFeeedDisabled, String disabledMessage) {
        if (abs_skip == 0) callFirstTab = 0;

        // For example, after two accepted pages callFirstTab is 2, so the next request asks for
        // limit entries starting at offset 40.
        int skip = callFirstTab * 20;

        this.isFeedDisabled = isFeeedDisabled;
        this.feedDisableMessage = disabledMessage;

        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "));
        // FeedQuery is used only for pages after the first while the feed is enabled. The first
        // page uses either the combined feed-and-shows query or the shows-only query.
        Query query = new FeedQuery(limit, skip);
        Query feedQueryWithShowsQuery = new FeedQueryWithShowsQuery(limit, skip);
        Log.d("FeedQuryNext", "Skip: " + skip);

        if (skip == 0) {
            if (isFeedDisabled) {
                query = new ShowsOnlyQuery();
            } else {
                query = feedQueryWithShowsQuery;
                // Clears the list before a first page arrives. The parser treats a null stored
                // list as empty when it checks for duplicates.
                feedListString.postValue(null);
            }
        } else {
            if (isFeedDisabled) {
                currentState.postValue(new NetworkState(NetworkState.Status.NO_MORE_DATA_ALL_FEED, feedDisableMessage));
                return;
            }
        }

        // Whichever of the three queries was sent, its data is read as
        // FeedQueryWithShowsQuery.Data through a JSON round trip. Only fields whose names match
        // are filled, and the others stay null.
        apolloClient.query(query).enqueue(new ApolloCall.Callback() {
            @Override
            public void onResponse(Response response) {
                try {
                    Log.d("6732191X", "Requesting ----------------------------------------------------->> ");

                    // callFirstTab is passed here only as the value logged as the skip. An
                    // exception from parsing is printed, and FAILED is posted for it.
                    feedResponseToEntriesWithRepositories(response, callFirstTab, isFeedDisabled);


                } catch (Exception e) {
                    e.printStackTrace();
                    currentState.postValue(new NetworkState(NetworkState.Status.FAILED, "Failed loading feed"));
                }

            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                String error = (e == null) ? "unknown error" : e.getMessage();
                currentState.postValue(new NetworkState(NetworkState.Status.FAILED, error));

            }

        });
    }


    /**
     * Empties the current list object in place without posting a new value, then wipes the feed
     * table on the disk executor. AllFeedRepo and mapShows are not touched.
     */
    public void clearTable() {
        List<AppListType> current = feedListString.getValue();
        if (current != null) current.clear();
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                feedDao.nukeTable();
            }
        });

    }

    /**
     * Parses one main-feed page. First it stores the shows and builds one SHOW entry listing their
     * ids. Then it stores every feed, keeps only ids that are not already listed, puts the SHOW
     * entry first, posts the list, reports the state and advances the page counter. The posted
     * list holds only this page's new entries, not everything loaded so far.
     */
    private List<AppListType> feedResponseToEntriesWithRepositories(Response response, int skip, Boolean isFeeedDisabled) {

        List<AppListType> appListTypes = new ArrayList<>();

        int size = 0;

        Gson gson = new Gson();

        Log.d(TAG, "SKIP On Response: " + skip);

        String result = gson.toJson(response.data());

        Log.d(TAG, "SKIP On Result: " + result);

        FeedQueryWithShowsQuery.Data data = gson.fromJson(result, FeedQueryWithShowsQuery.Data.class);

        if (data != null) {

            List<Feed> feeds = new ArrayList<>();

            List<Shows> showsList = new ArrayList<>();

            // All show ids share this single entry, whose id is the fixed SHOW_IDS string, so the
            // adapter sees one row for all shows. loadZerosFeeds instead makes one entry per show.
            AppListType appListShows = new AppListType("SHOW_IDS");

            //show part first
            if (data.shows() != null) {

                appListShows.setType(AppListType.APP_LIST_TYPE.SHOW);

                ArrayList<String> listOfIds = new ArrayList<>();

                // Each show goes through Gson twice, from the generated type to JSON and back as
                // Shows, so only fields with matching names get copied.
                Log.d("SIZE_SHOW", data.shows().size() + " is Real size");
                for (FeedQueryWithShowsQuery.Show showsquery : data.shows()) {
                    String show = gson.toJson(showsquery);
                    Shows s = gson.fromJson(show, Shows.class);
                    showsList.add(s);
                    Log.d("Shows--", "id: " + s.get_id());
                    listOfIds.add(s.get_id());
                }

                appListShows.setListOfIds(listOfIds);

                insertToDbOrMapShows(showsList);

            }

            if (data.latestFeed() != null) {

                // This counts every feed the server returned, duplicates included. The last-page
                // test and the page advance below use it.
                size = data.latestFeed().size();

                for (FeedQueryWithShowsQuery.LatestFeed latestFeeds : data.latestFeed()) {
                    String latestFeed = gson.toJson(latestFeeds);
                    Feed feed = gson.fromJson(latestFeed, Feed.class);

                    feed.getMessage();
                    feed.setRandomChange(new Random().nextLong());

                    // This is the list currently held by feedListString, which in this class is
                    // the last list posted to it. Only those ids count as already listed.
                    List<AppListType> stored = feedListString.getValue();

                    if (stored != null) {
                        boolean isContains = false;
                        for (AppListType appListType : stored) {
                            if (appListType.getId().equals(feed.get_id())) {
                                isContains = true;
                                break;
                            }
                        }

                        if (isContains) {
                            Log.d("CheckDuplicated", "======================SKIP THIS OKAY" + feed.getMessage());
                        } else {
                            appListTypes.add(new AppListType(feed.get_id()));
                            Log.d("CheckDuplicated", "Add THIS OKAY");
                        }
                    } else {
                        appListTypes.add(new AppListType(feed.get_id()));
                    }

                    // Every parsed feed is stored, including duplicates, so entries already on
                    // screen get the server's newest content even though no new row is added for
                    // them.
                    feeds.add(feed);

                }
            }

            insertToDbOrMap(feeds);

            if (appListShows.getListOfIds().size() > 0) {
                // The SHOW entry is added only if at least one show id was collected, and it
                // always goes at index 0, ahead of the feed rows.
                appListTypes.add(0, appListShows);
            }

            feedListString.postValue(appListTypes);

            // When Const.isLastPage(size, limit) is true this branch posts the no-more-data state.
            // With the feed disabled, both branches post NO_MORE_DATA_ALL_FEED with the disable
            // message.
            if (Const.Companion.isLastPage(size, limit)) {
                if (isFeeedDisabled) {
                    currentState.postValue(new NetworkState(NetworkState.Status.NO_MORE_DATA_ALL_FEED, feedDisableMessage));

                } else {
                    // No more data available
                    currentState.postValue(new NetworkState(NetworkState.Status.NO_MORE_DATA_ALL_FEED, "No More Feed Data"));
                }

            } else {
                if (isFeeedDisabled) {
                    currentState.postValue(new NetworkState(NetworkState.Status.NO_MORE_DATA_ALL_FEED, feedDisableMessage));
                } else {
                    currentState.postValue(new NetworkState(NetworkState.Status.SUCCESS_ALL_FEED, "Success Feed "));
                }

            }

            if (size != 0 && appListTypes.size() == 0) { // every returned feed was already listed, so the page is not advanced
                Log.d("CheckDuplicated", "CONTINUE THE PREVIOUS ONE >>>>>>>. " + callFirstTab);
            } else {
                // For example, a page of 20 feeds that were all listed already gives size 20 and
                // no new entries, so the offset is not advanced. If 5 of them are new, or the page
                // is empty, the counter moves to the next 20.
                callFirstTab++;
            }

        }

        return appListTypes;
    }

    /**
     * Reads one FeedDetailQuery result and posts the feed into AllFeedRepo's holder for its id.
     * That holder must be a MutableLiveData, because of the cast. A missing singleStatus comes
     * back from Gson as a null Feed, fails at setRandomChange, and fetchSingleFeed then reports
     * FAILED.
     */
    private List<AppListType> feedResponseSingleFeed(Response response) {

        List<AppListType> appListTypes = new ArrayList<>();

        Gson gson = new Gson();

        String result = gson.toJson(response.data());

        Log.d(TAG, "SINGLE iTEM RESULTResult: " + result);

        FeedDetailQuery.Data data = gson.fromJson(result, FeedDetailQuery.Data.class);

        List<Feed> feeds = new ArrayList<>();

        if (data != null) {

            String feedJson = gson.toJson(data.singleStatus());
            Feed feed = gson.fromJson(feedJson, Feed.class);

            feed.setRandomChange(new Random().nextLong());

            appListTypes.add(new AppListType(feed.get_id()));

            feeds.add(feed);

            LiveData<Feed> live = allFeedRepo.getItemFromRepo(feed.get_id());

            MutableLiveData<Feed> liv = (MutableLiveData<Feed>) live;

            liv.postValue(feed);

        }

        return appListTypes;
    }

    /**
     * Posts the whole show list to liveAllShows and then updates each per-show holder. A response
     * without a shows list throws here, and fetchAllShows turns that into FAILED.
     */
    private void showsResponseToEntriesWithRepositoriesAllShow(Response response) {

        Gson gson = new Gson();

        String result = gson.toJson(response.data());

        Log.d("FeedRepo", "fetchAllShows() " + result);

        Log.i("FeedRepo", "fetchAllShows() " + result);

        ShowAllQuery.Data data = gson.fromJson(result, ShowAllQuery.Data.class);

        if (data != null) {

            ArrayList<Shows> showsList = new ArrayList<>();

            for (ShowAllQuery.Show showsquery : data.shows()) {
                String show = gson.toJson(showsquery);
                Shows s = gson.fromJson(show, Shows.class);
                showsList.add(s);
            }

            liveAllShows.postValue(showsList);

            insertToDbOrMapShows(showsList);

        }

    }

    private void feedResponseToEntriesWithRepositoriesSingleShow(Response response) {

        Gson gson = new Gson();

        String result = gson.toJson(response.data());

        com.galvotec.respect.apolloClient.ShowQuery.Data data = gson.fromJson(result, ShowQuery.Data.class);

        if (data != null) {

            List<Shows> showsList = new ArrayList<>();

            // A missing show leaves the list empty, so nothing is stored, but
            // fetchCurrentShowWithId still reports SUCCESS.
            if (data.show() != null) {
                String showJson = gson.toJson(data.show());
                Shows shows = gson.fromJson(showJson, Shows.class);
                showsList.add(shows);
            }
            insertToDbOrMapShows(showsList);

        }

    }

    /**
     * Runs only when the response carries addStatus. It stores the new feed in the store picked by
     * isDatabase and posts a one-id list to whichever current-user holder getFeedListCurrentUser
     * returned last.
     */
    private void postFeedResponseParse(Response<FeedPostMutation.Data> response) {
        if (response != null && response.data() != null && response.data().addStatus() != null) {

            Gson gson = new Gson();

            FeedPostMutation.AddStatus addStatus = response.data().addStatus();
            String statusJson = gson.toJson(addStatus);
            Feed feed = gson.fromJson(statusJson, Feed.class);

            insertSingleDbOrMap(feed);

            List<AppListType> feedDataList = new ArrayList<>();

            feedDataList.add(new AppListType(feed.get_id()));

            feedListCurrentUser.postValue(feedDataList);
        }
    }

    /**
     * Converts a user-status page to Feeds in server order with no duplicate check, stores them,
     * and returns their ids. Null response data gives an empty list, which the callers treat as a
     * last page.
     */
    private List<AppListType> userstatusResponseToEntriesWithRepositories(Response<UserStatusQuery.Data> response) {

        List<AppListType> appListTypes = new ArrayList<>();

        if (response != null && response.data() != null && response.data().userStatus() != null) {

            Gson gson = new Gson();

            List<Feed> feeds = new ArrayList<>();

            for (UserStatusQuery.UserStatus latestFeeds : response.data().userStatus()) {
                String latestFeed = gson.toJson(latestFeeds);
                Feed feed = gson.fromJson(latestFeed, Feed.class);
                feed.setRandomChange(new Random().nextLong());
                appListTypes.add(new AppListType(feed.get_id()));

                feeds.add(feed);
            }
            insertToDbOrMap(feeds);

        }

        return appListTypes;
    }

    /**
     * Same conversion as the user-status parser, for the viewer's own statuses. Null data again
     * gives an empty list, which fetchFeedListOfMyStatus reports as ZERO_POST when skip is 0.
     */
    private List<AppListType> mystatusResponseToEntriesWithRepositories(Response<MyStatusQuery.Data> response) {

        List<AppListType> appListTypes = new ArrayList<>();

        if (response != null && response.data() != null && response.data().myStatus() != null) {

            Gson gson = new Gson();

            List<Feed> feeds = new ArrayList<>();

            for (MyStatusQuery.MyStatus latestFeeds : response.data().myStatus()) {
                String latestFeed = gson.toJson(latestFeeds);
                Feed feed = gson.fromJson(latestFeed, Feed.class);
                feed.setRandomChange(new Random().nextLong());
                appListTypes.add(new AppListType(feed.get_id()));

                feeds.add(feed);
            }
            insertToDbOrMap(feeds);

        }

        return appListTypes;
    }

    /**
     * Records whose feed or profile will be queried next. isPage and isMyProfile are left
     * unchanged.
     */
    public void clearAndInitUserFrom(From from) {
        this.currentUsersFrom = from;
        this.tempUserId = currentUsersFrom.get_id();
    }

    /**
     * Makes a new profile holder and, when this is someone else's profile, posts a partial Profile
     * built from the From right away so the screen has a name and photo before the full fetch.
     * isPage and isMyProfile decide how fetchUserOrPageProfile routes that fetch and its result.
     */
    public void clearAndInitUserProfile(From profile, String userId) {
        currentUserProfile = new MutableLiveData<>();

        Profile p = new Profile();

        p.set_id(profile.get_id());

        if (profile.getType() != null) {
            p.setType(profile.getType());
            // A type other than "page" sets isPage to false. A null type leaves the previous value
            // unchanged.
            isPage = profile.getType().equals("page");
        }

        if (profile.getProfilePhoto() != null) {
            p.setProfilePhoto(profile.getProfilePhoto());
        }

        if (profile.getName() != null) {
            p.setName(profile.getName());
        }

        if (!userId.equals(profile.get_id())) {
            currentUserProfile.postValue(p);
            isMyProfile = false;
        } else {
            isMyProfile = true;
        }

        this.tempUserId = profile.get_id();
    }

    public MutableLiveData<Profile> getCurrentUserProfile() {
        return currentUserProfile;
    }

    public LiveData<Profile> mySelfProfile() {
        return currentUserProfileSelf;
    }

    /**
     * Turns the fetched JSON into a Profile, overwrites its type with "page" or "user" according
     * to isPage, and then stores it in dataDao for the viewer's own profile or posts it to
     * currentUserProfile for anyone else.
     */
    public void fetchUserProfileBackUp(String result) {
        Gson gson = new Gson();

        Profile profile = gson.fromJson(result, Profile.class);

        if (isPage) {
            profile.setType("page");
        } else {
            profile.setType("user");
        }

        Log.d("HereLiesTheGhost", "The Invincible " + isMyProfile);

        if (!isMyProfile) {
            currentUserProfile.postValue(profile);
        } else {
            insertProfile(profile);
        }
    }

    /**
     * Picks the query using isPage as clearAndInitUserProfile last set it. Both branches query
     * tempUserId.
     */
    public void fetchUserOrPageProfile() {
        if (isPage) {
            fetchPageProfile();
        } else {
            fetchUserProfile();
        }
    }

    /**
     * Empty response data or a failure is only logged. No network state is posted, so observers of
     * currentState hear nothing from a profile fetch.
     */
    public void fetchUserProfile() {

        Query userProfileQuery = new UserProfileQuery(tempUserId);

        apolloClient.query(userProfileQuery).enqueue(new ApolloCall.Callback<UserProfileQuery.Data>() {
            @Override
            public void onResponse(Response<UserProfileQuery.Data> response) {
                Log.d(TAG, "onResponse: ");

                if (response.data() == null || response.data().user() == null)
                    return;

                Gson gson = new Gson();
                String res = gson.toJson(response.data().user());

                fetchUserProfileBackUp(res);
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure: ");
            }
        });

    }

    /**
     * Converts the From with Converter and posts it, creating the holder first if no profile was
     * initialised yet.
     */
    public void updateUserProfile(From from) {
        if (currentUserProfile == null) currentUserProfile = new MutableLiveData<>();
        currentUserProfile.postValue(Converter.Companion.fromToProfile(from));
    }

    /**
     * Same flow as fetchUserProfile but with PageProfileQuery and its page field. The result also
     * goes through fetchUserProfileBackUp, which sets the type to "page" only if isPage is still
     * true.
     */
    public void fetchPageProfile() {

        Query userProfileQuery = new PageProfileQuery(tempUserId);

        apolloClient.query(userProfileQuery).enqueue(new ApolloCall.Callback<PageProfileQuery.Data>() {
            @Override
            public void onResponse(Response<PageProfileQuery.Data> response) {
                Log.d(TAG, "onResponse: " + com.galvotec.respect.utils.Log.Companion.gson(response));

                if (response.data() == null || response.data().page() == null)
                    return;

                Gson gson = new Gson();
                String res = gson.toJson(response.data().page());

                fetchUserProfileBackUp(res);
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure: " + com.galvotec.respect.utils.Log.Companion.gson(e.getMessage()));
            }
        });
    }


    /**
     * Unlike the main feed, the caller supplies the offset directly and no duplicate check is
     * done. Each page replaces the value of the current-user holder.
     */
    public void fetchFeedListOfCurrentUser(String userId, int skip) {
        Log.d(TAG, "fetchFeedListOfCurrentUser: " + userId);
        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "));
        Query query = new UserStatusQuery(limit, skip, userId);

        apolloClient.query(query).enqueue(new ApolloCall.Callback<UserStatusQuery.Data>() {
            @Override
            public void onResponse(Response<UserStatusQuery.Data> response) {
                try {
                    List<AppListType> feedDataList = userstatusResponseToEntriesWithRepositories(response);

                    feedListCurrentUser.postValue(feedDataList);

                    // When isLastPage is true, NO_MORE_DATA is posted.
                    if (Const.Companion.isLastPage(feedDataList.size(), limit)) {
                        // No more data available
                        currentState.postValue(new NetworkState(NetworkState.Status.NO_MORE_DATA, "No More HoroscopeData"));

                    } else {
                        currentState.postValue(new NetworkState(NetworkState.Status.SUCCESS, "Success loading"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    currentState.postValue(new NetworkState(NetworkState.Status.FAILED, "Failed loading feed"));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                String error = (e == null) ? "unknown error" : e.getMessage();
                currentState.postValue(new NetworkState(NetworkState.Status.FAILED, error));
            }

        });

    }


    /**
     * Reports only through currentStateMyFeed, so loading one's own feed never disturbs the shared
     * currentState. The first page, skip 0, gets ZERO_POST when it is a last page, and later pages
     * get NO_MORE_DATA_My.
     */
    public void fetchFeedListOfMyStatus(int skip) {

        Log.d("SKIP::", "skip: $skip " + skip);
        currentStateMyFeed.postValue(new NetworkState(NetworkState.Status.RUNNING, "Loading my feeds.. "));
        Query query = new MyStatusQuery(limit, skip);

        apolloClient.query(query).enqueue(new ApolloCall.Callback<MyStatusQuery.Data>() {
            @Override
            public void onResponse(Response<MyStatusQuery.Data> response) {
                try {
                    List<AppListType> feedDataList = mystatusResponseToEntriesWithRepositories(response);

                    feedListMy.postValue(feedDataList);

                    if (Const.Companion.isLastPage(feedDataList.size(), limit)) {
                        // No more data available
                        if (skip == 0) {
                            currentStateMyFeed.postValue(new NetworkState(NetworkState.Status.ZERO_POST, "No More Feed"));
                        } else {
                            currentStateMyFeed.postValue(new NetworkState(NetworkState.Status.NO_MORE_DATA_My, "No More Feed"));
                        }

                    } else {
                        currentStateMyFeed.postValue(new NetworkState(NetworkState.Status.SUCCESS_MY, "Success loading"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    currentStateMyFeed.postValue(new NetworkState(NetworkState.Status.FAILED, "Failed loading feed"));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                String error = (e == null) ? "unknown error" : e.getMessage();
                currentStateMyFeed.postValue(new NetworkState(NetworkState.Status.FAILED, error));
            }

        });

    }

    /**
     * Sends the same UserStatusQuery as the current-user fetch, but posts to feedListCurrentPage
     * and always reports HIDE. The state is posted before the list.
     */
    public void fetchFeedListOfCurrentPage(String userId, int skip) {
        Log.d(TAG, "fetchFeedListOfCurrentUser: " + userId);
        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "));
        Query query = new UserStatusQuery(limit, skip, userId);

        apolloClient.query(query).enqueue(new ApolloCall.Callback<UserStatusQuery.Data>() {
            @Override
            public void onResponse(Response<UserStatusQuery.Data> response) {
                try {
                    List<AppListType> feedDataList = userstatusResponseToEntriesWithRepositories(response);
                    // The end test here is a short page (fewer than limit entries), written
                    // directly rather than through Const.isLastPage.
                    if (feedDataList.size() < limit) {
                        // No more data available
                        currentState.postValue(new NetworkState(NetworkState.Status.HIDE, "No More HoroscopeData"));

                    } else {
                        currentState.postValue(new NetworkState(NetworkState.Status.HIDE, "Success loading"));
                    }

                    Log.d("Donation : ", feedDataList.size()+"");
                    feedListCurrentPage.postValue(feedDataList);

                } catch (Exception e) {
                    e.printStackTrace();
                    currentState.postValue(new NetworkState(NetworkState.Status.FAILED, "Failed loading feed"));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                String error = (e == null) ? "unknown error" : e.getMessage();
                currentState.postValue(new NetworkState(NetworkState.Status.FAILED, error));
            }

        });

    }

    /**
     * Uses the same isDatabase switch as insertToDbOrMap, for a single Feed. With the database
     * enabled, the write happens later on the disk executor.
     */
    public void insertSingleDbOrMap(Feed feeds) {
        if (isDatabase) {
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    feedDao.insert(feeds);
                }
            });
        } else {
            allFeedRepo.addNewFeed(feeds);
        }
    }

    /**
     * Stores both lists in Hawk under fixed keys, and each call overwrites what the previous call
     * saved.
     */
    public void saveTheZeroResponse(List<Shows> showsList, List<Feed> feeds) {
        Hawk.put(KEY_SAVED_ZERO_FEEDS, feeds);
        Hawk.put(KEY_SAVED_ZERO_SHOWS, showsList);
    }

    /**
     * Restores the lists saved by saveTheZeroResponse and posts them as one list, shows first.
     * Each show gets its own SHOW entry here, unlike the single SHOW_IDS entry from the network
     * parser. Nothing is posted if both lists are empty, and Hawk's empty-list defaults cover the
     * first run.
     */
    public void loadZerosFeeds() {

        List<Feed> stored = Hawk.get(KEY_SAVED_ZERO_FEEDS, new ArrayList<>());

        List<Shows> shows = Hawk.get(KEY_SAVED_ZERO_SHOWS, new ArrayList<>());

        List<Feed> feeds = new ArrayList<>();

        List<Shows> showsList = new ArrayList<>();

        List<AppListType> forAdapters = new ArrayList<>();

        Gson gson = new Gson();

        if (shows.size() > 0) {
            for (Shows s : shows) {
                AppListType a = new AppListType(s.get_id());
                a.setType(AppListType.APP_LIST_TYPE.SHOW);
                forAdapters.add(a);
                showsList.add(s);
            }

            insertToDbOrMapShows(showsList);
        }

        if (stored.size() > 0) {
            for (Feed feed : stored) {
                feed.setRandomChange(new Random().nextLong());
                forAdapters.add(new AppListType(feed.get_id()));
                feeds.add(feed);
            }

            insertToDbOrMap(feeds);
        }

        if (forAdapters.size() > 0) {
            feedListString.postValue(forAdapters);
        }

    }

    /**
     * Synchronized on this repo together with the getters. When one id appears twice in the list,
     * both values go to the same holder. Because postValue delivers only the last value it has
     * before the main thread runs, observers may see only the later one.
     */
    public synchronized void insertToDbOrMapShows(List<Shows> showsList) {

        Log.d("Show--","shows: "+showsList.size());

        MutableLiveData<Shows> s;
        for (Shows shows : showsList) {
            if (mapShows.containsKey(shows.get_id())) {
                s = mapShows.get(shows.get_id());
            } else {
                s = new MutableLiveData<>();
                mapShows.put(shows.get_id(), s);
            }

            s.postValue(shows);
            mapShows.put(shows.get_id(), s);
        }

        Log.d("getStoredShows","Mapshows "+mapShows.size());
    }

    /**
     * Sends a batch of feeds to FeedDao or to AllFeedRepo depending on isDatabase, which starts
     * false.
     */
    public void insertToDbOrMap(List<Feed> feeds) {
        if (isDatabase) {
            insertToPersist(feeds);
        } else {
            insertToMaps(feeds);
        }
    }

    public void insertToMaps(List<Feed> feeds) {
        allFeedRepo.addAllNewFeed(feeds);
    }

    /**
     * The insert runs later on the disk executor, so the rows are not there yet when this method
     * returns.
     */
    public void insertToPersist(List<Feed> feed) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                feedDao.insert(feed);
            }
        });
    }

    public void updateTheProfile(Profile profile) {
        Log.d("Notify", "Notify the result OK");
    }

    /**
     * Writes the profile on the disk executor.
     */
    public void insertProfile(Profile profile) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                dataDao.insert(profile);
            }
        });
    }

    public void checkAndUpdateLikeDbOrMap(String feedId) {
        if (isDatabase) {
            checkAndUpdateLikeDB(feedId);
        } else {
            checkAndUpdateLikeMap(feedId);
        }
    }

    /**
     * Toggles the like locally and sends the matching request. For example, with likeCount 7 and
     * hasLiked true, it sends unLikeStatus and posts count 6 with hasLiked false; a null count
     * counts as 0. The request goes out before the local change is posted, and any exception is
     * printed and the change dropped.
     */
    public void checkAndUpdateLikeMap(String feedId) {
        MutableLiveData<Feed> feedMutableLiveData = (MutableLiveData<Feed>) allFeedRepo.getAllFeeds().get(feedId);

        try {
            Feed feedNoLivedata = feedMutableLiveData.getValue();
            feedNoLivedata.setRandomChange(new Random().nextLong());

            int likeCount = 0;
            if (feedNoLivedata.getLikeCount() != null) {
                likeCount = feedNoLivedata.getLikeCount();
            }

            if (feedNoLivedata.getHasLiked()) {
                unLikeStatus(feedNoLivedata.get_id());
                feedNoLivedata.setLikeCount(likeCount - 1);
                feedNoLivedata.setHasLiked(false);
            } else {
                likeStatus(feedNoLivedata.get_id());
                feedNoLivedata.setLikeCount(likeCount + 1);
                feedNoLivedata.setHasLiked(true);
            }
            feedMutableLiveData.postValue(feedNoLivedata);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the hidden flag on the stored feed and sends the matching mutation. A null flag counts
     * as not hidden, so the mutation sent is a hide. The local flag changes right away, and the
     * server's answer arrives only through currentState.
     */
    public void checkAndUpdateHideUnhide(String feedId) {
        Feed feed = allFeedRepo.getSnapShotValue(feedId);

        feed.setRandomChange(new Random().nextLong());


        if (feed.isHidden() != null && feed.isHidden()) {
            unhideStatus(feed.get_id(), "UnHide Status ");
            feed.setHidden(false);
        } else {
            hideStatus(feed.get_id(), "Hide Status");
            feed.setHidden(true);
        }

        Log.d("CURRENT_HIDE_STATUS", "CURRENT_HIDE_STATUS HoroscopeData change" + feed.isHidden());

        allFeedRepo.updateItem(feed);
    }

    /**
     * Does the same toggle as checkAndUpdateLikeMap, but on the disk executor. It reads the row,
     * queues the like or unlike request from that thread, and writes the changed row back through
     * FeedDao.
     */
    public void checkAndUpdateLikeDB(String feedId) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Feed feedNoLivedata = feedDao.getSpecificFeedNoLive(feedId);

                feedNoLivedata.setRandomChange(new Random().nextLong());

                int likeCount = feedNoLivedata.getLikeCount() != null ? feedNoLivedata.getLikeCount() : 0;

                if (feedNoLivedata.getHasLiked()) {
                    unLikeStatus(feedNoLivedata.get_id());
                    feedNoLivedata.setLikeCount(likeCount - 1);
                    feedNoLivedata.setHasLiked(false);
                } else {
                    likeStatus(feedNoLivedata.get_id());
                    feedNoLivedata.setLikeCount(likeCount + 1);
                    feedNoLivedata.setHasLiked(true);
                }


                feedDao.insert(feedNoLivedata);
            }
        });

    }

    /**
     * Posts SUCCESS after the parser returns, and FAILED if it throws, including when the response
     * has no shows list.
     */
    public void fetchAllShows() {
        Log.d(TAG, "fetchAllShows: ");
        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "));
        Query allShowsQuery = new ShowAllQuery();

        apolloClient.query(allShowsQuery).enqueue(new ApolloCall.Callback() {
            @Override
            public void onResponse(Response response) {
                try {
                    showsResponseToEntriesWithRepositoriesAllShow(response);
                    currentState.postValue(new NetworkState(NetworkState.Status.SUCCESS, "Success loading"));

                } catch (Exception e) {
                    e.printStackTrace();
                    currentState.postValue(new NetworkState(NetworkState.Status.FAILED, "Failed loading feed"));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                String error = (e == null) ? "unknown error" : e.getMessage();
                currentState.postValue(new NetworkState(NetworkState.Status.FAILED, error));
            }

        });
    }

    /**
     * Stores a single show in mapShows. SUCCESS is posted even if the response had no show.
     */
    public void fetchCurrentShowWithId(String showId) {
        Log.d(TAG, "fetchCurrentShowWithId: ");
        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "));
        ShowQuery showQuery = new ShowQuery(showId);

        apolloClient.query(showQuery).enqueue(new ApolloCall.Callback() {
            @Override
            public void onResponse(Response response) {
                try {
                    feedResponseToEntriesWithRepositoriesSingleShow(response);
                    currentState.postValue(new NetworkState(NetworkState.Status.SUCCESS, "Success loading"));

                } catch (Exception e) {
                    e.printStackTrace();
                    currentState.postValue(new NetworkState(NetworkState.Status.FAILED, "Failed loading feed"));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                String error = (e == null) ? "unknown error" : e.getMessage();
                currentState.postValue(new NetworkState(NetworkState.Status.FAILED, error));
            }

        });
    }

    /**
     * status is the current hidden state. For example, true sends an unhide labelled with
     * unHideStatus, and false sends a hide labelled with hideStatus.
     */
    public void hideUnhideStatus(boolean status, String statusId, String hideStatus, String unHideStatus) {

        if (status) {
            unhideStatus(statusId, unHideStatus);
        } else {
            hideStatus(statusId, hideStatus);
        }
    }

    /**
     * Same routing as hideUnhideStatus, applied to a comment id.
     */
    public void hideUnhideComment(boolean status, String commentId, String hideStatus, String unHideStatus) {

        if (status) {
            unhideComment(commentId, unHideStatus);
        } else {
            hideComment(commentId, hideStatus);
        }
    }

    /**
     * SUCCESS is posted only when the server returns true. False or a missing value posts
     * FOLLOW_UNDO, and a transport failure posts UNFOLLOW_UNDO. Each message starts from the
     * caller's actions text.
     */
    public void deleteComment(String commentId, String actions) {

        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, actions + " ..."));

        DeleteCommentMutation deleteCommentMutation = DeleteCommentMutation.builder().commentId(commentId).build();

        apolloClient.mutate(deleteCommentMutation).enqueue(new ApolloCall.Callback<DeleteCommentMutation.Data>() {
            @Override
            public void onResponse(Response<DeleteCommentMutation.Data> response) {
                if (response != null && response.data() != null && response.data().deleteComment() != null && response.data().deleteComment()) {
                    currentState.postValue(new NetworkState(NetworkState.Status.SUCCESS, actions + " Success"));
                } else {
                    currentState.postValue(new NetworkState(NetworkState.Status.FOLLOW_UNDO, "Error " + actions));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                currentState.postValue(new NetworkState(NetworkState.Status.UNFOLLOW_UNDO, "Error " + actions));
            }

        });
    }

    /**
     * Uses the same three-way outcome as deleteComment, for a status id.
     */
    public void deleteStatus(String statusId, String actions) {

        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, actions + " ..."));

        DeleteStatusMutation deleteStatusMutation = DeleteStatusMutation.builder().statusId(statusId).build();

        apolloClient.mutate(deleteStatusMutation).enqueue(new ApolloCall.Callback<DeleteStatusMutation.Data>() {
            @Override
            public void onResponse(Response<DeleteStatusMutation.Data> response) {
                if (response != null && response.data() != null && response.data().deleteStatus() != null && response.data().deleteStatus()) {
                    currentState.postValue(new NetworkState(NetworkState.Status.SUCCESS, actions + " Success"));
                } else {
                    currentState.postValue(new NetworkState(NetworkState.Status.FOLLOW_UNDO, "Error " + actions));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                currentState.postValue(new NetworkState(NetworkState.Status.UNFOLLOW_UNDO, "Error " + actions));
            }

        });
    }

    /**
     * Reached only through the hide/unhide helpers. Its outcome is reported on currentState in the
     * same three ways as deleteComment.
     */
    private void hideStatus(String statusId, String hideActions) {

        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, hideActions + " ..."));

        HideStatusMutation hideStatusMutation = HideStatusMutation.builder().statusId(statusId).build();

        apolloClient.mutate(hideStatusMutation).enqueue(new ApolloCall.Callback<HideStatusMutation.Data>() {
            @Override
            public void onResponse(Response<HideStatusMutation.Data> response) {
                if (response != null && response.data() != null && response.data().hideStatus() != null && response.data().hideStatus()) {
                    currentState.postValue(new NetworkState(NetworkState.Status.SUCCESS, hideActions + " Success"));
                } else {
                    currentState.postValue(new NetworkState(NetworkState.Status.FOLLOW_UNDO, "Error " + hideActions));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                currentState.postValue(new NetworkState(NetworkState.Status.UNFOLLOW_UNDO, "Error " + hideActions));
            }

        });
    }

    /**
     * Same pattern as hideStatus, for a comment.
     */
    private void hideComment(String commentId, String hideActions) {

        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, hideActions + " ..."));

        HideCommentMutation hideCommentMutation = HideCommentMutation.builder().commentId(commentId).build();

        apolloClient.mutate(hideCommentMutation).enqueue(new ApolloCall.Callback<HideCommentMutation.Data>() {
            @Override
            public void onResponse(Response<HideCommentMutation.Data> response) {
                if (response != null && response.data() != null && response.data().hideComment() != null && response.data().hideComment()) {
                    currentState.postValue(new NetworkState(NetworkState.Status.SUCCESS, hideActions + " Success"));
                } else {
                    currentState.postValue(new NetworkState(NetworkState.Status.FOLLOW_UNDO, "Error " + hideActions));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                currentState.postValue(new NetworkState(NetworkState.Status.UNFOLLOW_UNDO, "Error " + hideActions));
            }

        });
    }

    /**
     * Same pattern as hideStatus, sending the unhide mutation.
     */
    private void unhideStatus(String statusId, String unhideActions) {
        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, unhideActions + " ..."));

        UnHideStatusMutation unHideStatusMutation = UnHideStatusMutation.builder().statusId(statusId).build();

        apolloClient.mutate(unHideStatusMutation).enqueue(new ApolloCall.Callback<UnHideStatusMutation.Data>() {
            @Override
            public void onResponse(Response<UnHideStatusMutation.Data> response) {
                if (response != null && response.data() != null && response.data().unhideStatus() != null && response.data().unhideStatus()) {
                    currentState.postValue(new NetworkState(NetworkState.Status.SUCCESS, unhideActions + " Success"));
                } else {
                    currentState.postValue(new NetworkState(NetworkState.Status.FOLLOW_UNDO, "Error " + unhideActions));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                currentState.postValue(new NetworkState(NetworkState.Status.UNFOLLOW_UNDO, "Error " + unhideActions));
            }

        });

    }

    /**
     * Same pattern as hideStatus, for unhiding a comment.
     */
    private void unhideComment(String commentId, String unhideActions) {
        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, unhideActions + " ..."));

        UnHideCommentMutation unHideCommentMutation = UnHideCommentMutation.builder().commentId(commentId).build();

        apolloClient.mutate(unHideCommentMutation).enqueue(new ApolloCall.Callback<UnHideCommentMutation.Data>() {
            @Override
            public void onResponse(Response<UnHideCommentMutation.Data> response) {
                if (response != null && response.data() != null && response.data().unhideComment() != null && response.data().unhideComment()) {
                    currentState.postValue(new NetworkState(NetworkState.Status.SUCCESS, unhideActions + " Success"));
                } else {
                    currentState.postValue(new NetworkState(NetworkState.Status.FOLLOW_UNDO, "Error " + unhideActions));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                currentState.postValue(new NetworkState(NetworkState.Status.UNFOLLOW_UNDO, "Error " + unhideActions));
            }

        });


    }

    /**
     * The argument is the feed id passed to FeedDetailQuery. The list that the parser returns is
     * not used; the result reaches the screen only through that feed's holder in AllFeedRepo.
     */
    public void fetchSingleFeed(String isSingle) {
        Log.d(TAG, "SINGLE iTEM RESULTResult: sUCCESS: data" + isSingle);

        currentState.postValue(new NetworkState(NetworkState.Status.RUNNING, "Loading staffs.. "));
        FeedDetailQuery feedDetailQuery = new FeedDetailQuery(isSingle);

        apolloClient.query(feedDetailQuery).enqueue(new ApolloCall.Callback() {
            @Override
            public void onResponse(Response data) {
                try {
                    Log.d(TAG, "SINGLE iTEM RESULTResult: sUCCESS");

                    feedResponseSingleFeed(data);
                    currentState.postValue(new NetworkState(NetworkState.Status.SUCCESS, "Success loading"));

                } catch (Exception e) {
                    e.printStackTrace();
                    currentState.postValue(new NetworkState(NetworkState.Status.FAILED, "Failed loading feed"));
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                Log.d(TAG, "SINGLE iTEM RESULTResult: fAileed");
                String error = (e == null) ? "unknown error" : e.getMessage();
                currentState.postValue(new NetworkState(NetworkState.Status.FAILED, error));
            }

        });
    }
}
