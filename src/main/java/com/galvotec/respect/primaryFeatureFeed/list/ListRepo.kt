/*
 * Loads paged lists of users through Apollo GraphQL queries: the likes on a feed post, the likes
 * on a comment, a page's respects, and a user's followers or followings. It also sends follow and
 * unfollow mutations. Each list fetch posts RUNNING to currentState. When the response arrives,
 * the list is serialized with Gson and handed to parseDataToUserList, which stores one LiveData
 * per user in mapsUsers and returns the ids; these go to userList, followed by SUCCESS,
 * NO_MORE_DATA or FAILED. All fetches share userList, currentState and mapsUsers, so calls running
 * at once land in the same streams. fetchUserProfile only refreshes users a list has already put
 * in mapsUsers.
 */
package com.galvotec.respect.primaryFeatureFeed.list

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.CommentLikeListQuery
import com.galvotec.respect.apolloClient.FeedLikeListQuery
import com.galvotec.respect.apolloClient.FollowUserMutation
import com.galvotec.respect.apolloClient.PageRespectListQuery
import com.galvotec.respect.apolloClient.UnFollowUserMutation
import com.galvotec.respect.apolloClient.UserFollowerListQuery
import com.galvotec.respect.apolloClient.UserFollowingListQuery
import com.galvotec.respect.apolloClient.UserProfileQuery
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.Profile
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.Converter
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.SingleLiveEvent

class ListRepo(var apolloClient: ApolloClient) {

    /**
     * Holds only the ids of the most recent page. Each response replaces it rather than appending,
     * so observers must gather pages themselves and look up user data in mapsUsers.
     */
    var userList = SingleLiveEvent<List<String>>()

    /**
     * One status stream shared by every list fetch and by the follow and unfollow mutations, so a
     * follow error and a list load state reach the same observers.
     */
    var currentState = SingleLiveEvent<NetworkState>()

    /**
     * Keyed by user _id. Entries are added by parseDataToUserList and refreshed by
     * fetchUserProfileBackUp. Nothing in this class removes them, so they accumulate across pages
     * and lists.
     */
    var mapsUsers = HashMap<String, MutableLiveData<From>>()
    var TAG = "list_repo"

    /**
     * Requests one page of the users who liked the post with this id. RUNNING is posted at once,
     * and the rows and the final state are posted later from the callback.
     */
    fun fetchLikeList(limit: Int, skip: Int, id: String) {
        Log.d(javaClass, "id: $id skip: $skip ")
        currentState.postValue(
            NetworkState(
                NetworkState.Status.RUNNING,
                "Loading staffs.. "
            )
        )
        // The generated query takes its arguments in the order id, limit, skip, which differs from
        // this method's order.
        val query = FeedLikeListQuery(id, limit, skip)
        apolloClient.query(query).enqueue(object :
            ApolloCall.Callback<FeedLikeListQuery.Data>() {


            override fun onResponse(response: Response<FeedLikeListQuery.Data>) {

                try {
                    val gson = Gson()
                    // A missing data or singleStatus makes likeList null. Passing it through JSON
                    // lets parseDataToUserList read this generated type as From, as long as the
                    // JSON field names match From's fields.
                    val likeList: List<FeedLikeListQuery.Like>? = response.data()?.singleStatus()?.like()
                    val likeListString = gson.toJson(likeList)
                    val data = parseDataToUserList(likeListString)
                    Log.d(javaClass, "#adapter ++++ Response form server:  ${data.size}")
                    userList.postValue(data)
                    // When Const.isLastPage(data.size, limit) returns true, NO_MORE_DATA is posted.
                    // Otherwise SUCCESS is posted. userList is posted first, and LiveData posts
                    // from one thread reach the main thread in that order, so observers get the
                    // rows before the status.
                    if (Const.isLastPage(data.size, limit)) {
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.NO_MORE_DATA,
                                "No More Like List"
                            )
                        )
                    } else {
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.SUCCESS,
                                "Success loading"
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Reached mainly when parsing throws before userList is posted, so observers
                    // see FAILED and keep their previous rows.
                    currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                }
            }

            // Transport or response-parsing errors from Apollo arrive here instead of onResponse,
            // and no userList value is posted.
            override fun onFailure(e: ApolloException) {
                android.util.Log.d(TAG, "onFailure: " + e.message)
                currentState.postValue(
                    NetworkState(
                        NetworkState.Status.FAILED,
                        e.message
                    )
                )
            }
        })
    }

    /**
     * Same flow as fetchLikeList, but the id is a comment's and the rows come from
     * singleComment().like().
     */
    fun fetchCommentLikeList(limit: Int, skip: Int, id: String) {
        Log.d(javaClass, "id: $id ")
        currentState.postValue(
            NetworkState(
                NetworkState.Status.RUNNING,
                "Loading staffs.. "
            )
        )
        val query = CommentLikeListQuery(id, limit, skip)
        apolloClient.query(query).enqueue(object :
            ApolloCall.Callback<CommentLikeListQuery.Data>() {


            override fun onResponse(response: Response<CommentLikeListQuery.Data>) {

                try {
                    val gson = Gson()
                    // A null comment or like list turns into the JSON text "null", which ends in
                    // FAILED through parseDataToUserList.
                    val likeList: List<CommentLikeListQuery.Like>? =
                        response.data()?.singleComment()?.like()
                    val likeListString = gson.toJson(likeList)
                    val data = parseDataToUserList(likeListString)
                    userList.postValue(data)
                    if (Const.isLastPage(data.size, limit)) {
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.NO_MORE_DATA,
                                "No More Comment List"
                            )
                        )
                    } else {
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.SUCCESS,
                                "Success loading"
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                }
            }

            override fun onFailure(e: ApolloException) {
                android.util.Log.d(TAG, "onFailure: " + e.message)
                currentState.postValue(
                    NetworkState(
                        NetworkState.Status.FAILED,
                        e.message
                    )
                )
            }
        })
    }


    /**
     * Same flow as fetchLikeList, but the rows are the respects of the page with this id, read
     * from page().respect().
     */
    fun fetchRespectList(limit: Int, skip: Int, id: String) {
        currentState.postValue(
            NetworkState(
                NetworkState.Status.RUNNING,
                "Loading staffs.. "
            )
        )
        val query = PageRespectListQuery(id, limit, skip)
        apolloClient.query(query).enqueue(object :
            ApolloCall.Callback<PageRespectListQuery.Data>() {


            override fun onResponse(response: Response<PageRespectListQuery.Data>) {

                try {
                    val gson = Gson()
                    val like: List<PageRespectListQuery.Respect>? = response.data()?.page()?.respect()
                    val likeListString = gson.toJson(like)
                    val data = parseDataToUserList(likeListString)
                    Log.d(javaClass, "#adapter ++++ Response form server:  ${data.size}")
                    userList.postValue(data)
                    if (Const.isLastPage(data.size, limit)) {
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.NO_MORE_DATA,
                                "No More Respect List"
                            )
                        )
                    } else {
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.SUCCESS,
                                "Success loading"
                            )
                        )
                    }
                    // postValue applies its value later on the main thread, so this read usually
                    // still shows the previous page's size, not the one just posted.
                    Log.d(javaClass, "#adapter ---------REPO: userList ${userList.value?.size}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                }
            }

            override fun onFailure(e: ApolloException) {
                android.util.Log.d(TAG, "onFailure: " + e.message)
                currentState.postValue(
                    NetworkState(
                        NetworkState.Status.FAILED,
                        e.message
                    )
                )
            }
        })
    }

    /**
     * Loads one page of the followers of the user with this id. Paging and state handling match
     * the other list fetches.
     */
    fun fetchFollowersList(limit: Int, skip: Int, id: String) {
        currentState.postValue(
            NetworkState(
                NetworkState.Status.RUNNING,
                "Loading staffs.. "
            )
        )
        val query = UserFollowerListQuery(id, limit, skip)
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<UserFollowerListQuery.Data>() {
            override fun onResponse(response: Response<UserFollowerListQuery.Data>) {
                try {
                    val gson = Gson()
                    // Each follower entry is serialized and parsed as From, so it ends up in
                    // mapsUsers like any other list row.
                    val like = response.data()?.user()?.follower()
                    val likeListString = gson.toJson(like)
                    val data = parseDataToUserList(likeListString)
                    Log.d(javaClass, "#adapter ++++ Response form server:  ${data.size}")
                    userList.postValue(data)
                    if (Const.isLastPage(data.size, limit)) {
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.NO_MORE_DATA,
                                "No More Followers "
                            )
                        )
                    } else {
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.SUCCESS,
                                "Success loading"
                            )
                        )
                    }
                    Log.d(javaClass, "#adapter ---------REPO: userList ${userList.value?.size}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                }
            }

            override fun onFailure(e: ApolloException) {
                android.util.Log.d(TAG, "onFailure: " + e.message)
                currentState.postValue(
                    NetworkState(
                        NetworkState.Status.FAILED,
                        e.message
                    )
                )
            }
        })
    }

    /**
     * Loads one page of the users that the user with this id follows, with the same paging and
     * state rules as fetchFollowersList.
     */
    fun fetchFollowingsList(limit: Int, skip: Int, id: String) {
        currentState.postValue(
            NetworkState(
                NetworkState.Status.RUNNING,
                "Loading staffs.. "
            )
        )
        val query = UserFollowingListQuery(id, limit, skip)
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<UserFollowingListQuery.Data>() {
            override fun onResponse(response: Response<UserFollowingListQuery.Data>) {
                try {
                    val gson = Gson()
                    // A null user or following list leads to FAILED, the same way as the other
                    // fetches.
                    val like = response.data()?.user()?.following()
                    val likeListString = gson.toJson(like)
                    val data = parseDataToUserList(likeListString)
                    Log.d(javaClass, "#adapter ++++ Response form server:  ${data.size}")
                    userList.postValue(data)
                    if (Const.isLastPage(data.size, limit)) {
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.NO_MORE_DATA,
                                "No More Following List"
                            )
                        )
                    } else {
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.SUCCESS,
                                "Success loading"
                            )
                        )
                    }
                    Log.d(javaClass, "#adapter ---------REPO: userList ${userList.value?.size}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
                }
            }

            override fun onFailure(e: ApolloException) {
                android.util.Log.d(TAG, "onFailure: " + e.message)
                currentState.postValue(
                    NetworkState(
                        NetworkState.Status.FAILED,
                        e.message
                    )
                )
            }
        })
    }

    /**
     * Turns the JSON of any generated like, respect or follower list into ids, in server order.
     * Each entry gets its own MutableLiveData in mapsUsers, so screens keep only ids and watch the
     * map for each user. A repeated id replaces the earlier LiveData. A null _id throws, which the
     * calling callback's catch reports as FAILED.
     */
    fun parseDataToUserList(jsonList: String): List<String> {
        // Logs the whole JSON payload for every page parsed.
        Log.d(javaClass, jsonList)
        val gson = Gson()
        val list = ArrayList<String>()
        // A null list reaches here as the JSON text "null", which Gson parses to null. Iterating
        // it then throws, so that response posts no userList and the caller's catch posts FAILED.
        val array = gson.fromJson(jsonList, Array<From>::class.java)
        // Entries are handled in array order, so the returned ids keep the order the server sent.
        for (from in array) {
            val data = MutableLiveData<From>()
            // Every parsed row is marked as "user", whichever list it came from.
            from.type = "user"
            // postValue is used because this runs inside Apollo callbacks; the LiveData holds the
            // value only once the main thread processes it.
            data.postValue(from)
            mapsUsers[from._id!!] = data
            list.add(from._id!!)
        }
        return list
    }

    fun clearData() {

    }


    /**
     * current is the follow state before the tap. For example, current=true sends unFollowUser(id,
     * requestUnFollow). The two request strings are used only in the error message of the matching
     * call.
     */
    fun followOnFollow(
        current: Boolean, id: String,
        requestFollow: String, requestUnFollow: String
    ) {
        // Only one mutation is sent per call, and nothing here changes currentState or mapsUsers
        // before the result arrives.
        if (current)
            unFollowUser(id, requestUnFollow)
        else
            followUser(id, requestFollow)
    }

    //Network Function
    private fun followUser(id: String, process: String) {
        val followUserMutation = FollowUserMutation.builder().userId(id).build()
        apolloClient.mutate(followUserMutation).enqueue(object : ApolloCall.Callback<FollowUserMutation.Data>() {
            override fun onResponse(response: Response<FollowUserMutation.Data>) {
                // Success needs followUser() to be non-null and true, and then nothing is posted.
                // Missing data or false posts FOLLOW_UNDO, with a message such as "Error
                // following" when process is "following".
                if (response.data()?.followUser() != null && response.data()!!.followUser()!!) return
                currentState.postValue(NetworkState(NetworkState.Status.FOLLOW_UNDO, "Error $process"))
            }

            override fun onFailure(e: ApolloException) {
                // A transport failure posts UNFOLLOW_UNDO instead, with the same "Error <process>"
                // message.
                currentState.postValue(NetworkState(NetworkState.Status.UNFOLLOW_UNDO, "Error $process"))
            }

        })

    }

    //Network Function
    private fun unFollowUser(id: String, process: String) {
        val unFollowUserMutation = UnFollowUserMutation.builder().userId(id).build()
        apolloClient.mutate(unFollowUserMutation)
            .enqueue(object : ApolloCall.Callback<UnFollowUserMutation.Data>() {
                override fun onResponse(response: Response<UnFollowUserMutation.Data>) {
                    // Success needs unfollowUser() to be non-null and true. Otherwise FOLLOW_UNDO
                    // is posted, as in followUser.
                    if (response.data()?.unfollowUser() != null && response.data()!!.unfollowUser()!!) return
                    currentState.postValue(
                        NetworkState(
                            NetworkState.Status.FOLLOW_UNDO,
                            "Error $process"
                        )
                    )
                }

                // A transport failure of the unfollow mutation posts UNFOLLOW_UNDO, as in
                // followUser.
                override fun onFailure(e: ApolloException) {
                    currentState.postValue(
                        NetworkState(
                            NetworkState.Status.UNFOLLOW_UNDO,
                            "Error $process"
                        )
                    )
                }
            })

    }

    /**
     * Fetches one user's profile and pushes it into that user's existing LiveData in mapsUsers. No
     * RUNNING or other state is posted for this call.
     */
    fun fetchUserProfile(tempUserId: String) {
        val query = UserProfileQuery(tempUserId)
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<UserProfileQuery.Data>() {
            override fun onResponse(response: Response<UserProfileQuery.Data>) {
                android.util.Log.d(TAG, "onResponse: ")
                // A null response or a missing user is ignored silently, so the cached entry keeps
                // its list data.
                if (response.data() != null && response.data()!!.user() != null) {
                    val gson = Gson()
                    // The generated user object goes through JSON so that fetchUserProfileBackUp
                    // can read it as Profile, as long as the field names match.
                    val profileJson = gson.toJson(response.data()!!.user())
                    fetchUserProfileBackUp(profileJson)
                }
            }

            override fun onFailure(e: ApolloException) {
                // Failures are only logged. No state is posted, so observers are not told the
                // refresh failed.
                android.util.Log.d(TAG, "onFailure: ")
            }

        })
    }

    /**
     * Takes profile JSON, parses it as Profile, converts it to From and publishes it into the
     * matching mapsUsers entry.
     */
    fun fetchUserProfileBackUp(value: String) {
        val gson = Gson()
        // Profile's type field is set to "user", the same as the rows made by parseDataToUserList.
        val profile = gson.fromJson(value, Profile::class.java)
        profile.type = "user"
        // Converter.profileToFrom gives a From whose _id selects the map entry to update.
        val from = Converter.profileToFrom(profile)
        Log.d(
            javaClass,
            "BindToProfileView From net: ${from.coverPhoto?.medium?.uri}  ${profile.coverPhoto?.medium?.uri}"
        )
        // The safe call drops the update when the id was never loaded by a list, since no new
        // entry is made here. A null _id throws, and nothing in this method catches it.
        mapsUsers[from._id!!]?.postValue(from)
    }

}
