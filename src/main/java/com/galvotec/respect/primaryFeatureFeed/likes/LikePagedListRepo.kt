/*
 * Loads the users who liked a post, page by page, and sends follow or unfollow requests for one of
 * them. Paging goes through the inherited fetchPagedList. It receives a wrapper whose
 * getObservable builds one FeedLikeListQuery per skip offset and converts the response with
 * mapResponseToLikes. Follow and unfollow requests post RUNNING to liveRepoNetworkState, then
 * SUCCESS or FAILED. Every request subscription is added to the caller's CompositeDisposable, so
 * the caller decides when pending requests are disposed.
 */
package com.galvotec.respect.primaryFeatureFeed.likes

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.FeedLikeListQuery
import com.galvotec.respect.apolloClient.FollowUserMutation
import com.galvotec.respect.apolloClient.UnFollowUserMutation
import com.galvotec.respect.pagination.PaginationObserverWrapper
import com.galvotec.respect.pagination.PaginationRepo
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.utils.SingleLiveEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LikePagedListRepo(private val apolloClient: ApolloClient) : PaginationRepo<From>() {

    /**
     * Shared by every followUnfollowProfile call, so observers see RUNNING followed by the outcome
     * of whichever request finished, each with a user-facing message.
     */
    val liveRepoNetworkState: SingleLiveEvent<RepoNetworkState> = SingleLiveEvent()

    /**
     * Pairs a status with the text to show for it; message is never null because failures fall
     * back to fixed strings.
     */
    class RepoNetworkState(val status: Status, val message: String) {
        enum class Status { RUNNING, SUCCESS, FAILED }
    }

    fun fetchLiveLikePagedList(postId: String, compositeDisposable: CompositeDisposable): LiveData<PagedList<From>> {
        // The query inside reads the wrapper's limit together with whichever skip offset the
        // wrapper asks for, so each page is one server round trip.
        val paginationObserver = object : PaginationObserverWrapper<From>(20) {
            override fun getObservable(skip: Int): Observable<List<From>> {
                // The mapping runs on the io scheduler as well, since no observeOn follows it
                // here.
                return Rx2Apollo.from(apolloClient.query(
                    FeedLikeListQuery(postId, limit, skip)))
                    .subscribeOn(Schedulers.io())
                    .map { mapResponseToLikes(it) }
            }
        }

        return super.fetchPagedList(paginationObserver, compositeDisposable)
    }

    fun followUnfollowProfile(from: From, compositeDisposable: CompositeDisposable) {
        // Without an id there is nothing to mutate, so the call returns before RUNNING is posted
        // and no state change reaches observers.
        val userID = from._id ?: return
        liveRepoNetworkState.postValue(RepoNetworkState(RepoNetworkState.Status.RUNNING, "Processing..."))
        // Only an explicit true unfollows; a false or null iAmFollowing sends the follow mutation.
        if (from.iAmFollowing == true) {
            compositeDisposable.add(
                Rx2Apollo.from(apolloClient.mutate(UnFollowUserMutation.builder().userId(userID).build()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it != null) {
                            // A missing data block or a null result counts as failure, the same as
                            // the server answering false.
                            val success = it.data()?.unfollowUser() ?: false

                            when (success) {
                                true -> liveRepoNetworkState.postValue(
                                    RepoNetworkState(
                                        RepoNetworkState.Status.SUCCESS,
                                        "You have un-followed ${from.name}"))

                                false ->
                                    liveRepoNetworkState.postValue(
                                        RepoNetworkState(
                                            RepoNetworkState.Status.FAILED,
                                            "Sorry internal server error occurred :("))
                            }
                        } else {
                            liveRepoNetworkState.postValue(
                                RepoNetworkState(
                                    RepoNetworkState.Status.FAILED,
                                    "Sorry internal server error occurred :("))
                        }
                    }, {
                        // Errors raised by the request arrive here instead of the success branch;
                        // the throwable's message is shown when it has one, otherwise a fixed
                        // fallback.
                        it.printStackTrace()
                        liveRepoNetworkState.postValue(
                            RepoNetworkState(
                                RepoNetworkState.Status.FAILED,
                                it.message ?: "Network Error!!"))
                    }))
        } else {
            compositeDisposable.add(
                Rx2Apollo.from(apolloClient.mutate(FollowUserMutation.builder().userId(userID).build()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it != null) {
                            // Same rule as the unfollow branch: absent data or a null field is
                            // treated as false.
                            val success = it.data()?.followUser() ?: false

                            when (success) {
                                true -> liveRepoNetworkState.postValue(
                                    RepoNetworkState(
                                        RepoNetworkState.Status.SUCCESS,
                                        "You are following ${from.name}"))

                                false ->
                                    liveRepoNetworkState.postValue(
                                        RepoNetworkState(
                                            RepoNetworkState.Status.FAILED,
                                            "Sorry internal server error occurred :("))
                            }
                        } else {
                            liveRepoNetworkState.postValue(
                                RepoNetworkState(
                                    RepoNetworkState.Status.FAILED,
                                    "Sorry internal server error occurred :("))
                        }
                    }, {
                        it.printStackTrace()
                        liveRepoNetworkState.postValue(
                            RepoNetworkState(
                                RepoNetworkState.Status.FAILED,
                                it.message ?: "Network Error!!"))
                    }))
        }
    }

    /**
     * Each like entry is serialized to JSON and parsed back as From, so values carry over only
     * where JSON field names match. A missing data, status or like list yields an empty list
     * rather than an error.
     */
    private fun mapResponseToLikes(response: Response<FeedLikeListQuery.Data>): List<From> {
        val likeList: ArrayList<From> = ArrayList()
        response.data()?.singleStatus()?.like()?.onEach {
            val gson = Gson()
            val from = gson.fromJson<From>(gson.toJson(it), From::class.java)
            likeList.add(from)
        }

        return likeList
    }
}
