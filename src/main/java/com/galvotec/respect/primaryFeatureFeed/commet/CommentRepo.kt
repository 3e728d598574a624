/*
 * Fetches, posts, edits and likes the comments of one feed item through Apollo GraphQL calls, and
 * reports results on two LiveData channels: currentState for list loads and like/unlike failures,
 * and dialogState for posting and editing. Each fetched or newly created comment is turned into a
 * CommentsBean by a Gson JSON round trip. It is then stored in mapsComments under its _id, inside
 * its own MutableLiveData, so a single comment can be observed and replaced. commentListString
 * carries only the ordered ids of the latest page. Every update goes through postValue, which
 * delivers it to observers on the main thread.
 */
package com.galvotec.respect.primaryFeatureFeed.commet

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.CommentGifPostMutation
import com.galvotec.respect.apolloClient.CommentListQuery
import com.galvotec.respect.apolloClient.CommentPostMutation
import com.galvotec.respect.apolloClient.CommentUpdateMutation
import com.galvotec.respect.apolloClient.LikeCommentMutation
import com.galvotec.respect.apolloClient.UnLikeCommentMutation
import com.galvotec.respect.apolloClient.type.ImageInput
import com.galvotec.respect.apolloClient.type.MediaInput
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.utils.Const

class CommentRepo(val feedId: String, val apolloClient: ApolloClient) {

    /**
     * Carries list-loading states, plus LIKE_UNDO or UNLIKE_UNDO when a like or unlike does not
     * succeed; a successful like or unlike posts nothing here.
     */
    val currentState: MutableLiveData<NetworkState> = MutableLiveData()
    val dialogState: MutableLiveData<DialogState> = MutableLiveData()
    /**
     * Keyed by comment _id. Entries are added or replaced and are never removed, except under the
     * literal key "postingId", so the map grows across pages and posts.
     */
    var mapsComments = HashMap<String, MutableLiveData<CommentsBean>>()
    val TAG: String = "CommentGetData"
    /**
     * Offset of the last accepted list request; fetchCommentList compares against it to drop
     * repeats.
     */
    var previousSkip = 0

    /**
     * Holds only the ids of the most recent page, in server order; it is not a running list of
     * every page loaded.
     */
    var commentListString = MutableLiveData<List<String>>()

    /**
     * Posts DEFAULT with an empty message; this is the only method here that moves currentState
     * away from NO_MORE_DATA or FAILED without a new request.
     */
    fun resetState() {
        currentState.postValue(
            NetworkState(
                NetworkState.Status.DEFAULT,
                ""
            )
        )
    }

    /**
     * Trace: with previousSkip at 0, fetch(10, 0) passes and fetch(10, 0) passes again, because 0
     * is never treated as a repeat; fetch(10, 10) sets previousSkip to 10; a second fetch(10, 10)
     * returns without posting any state.
     */
    fun fetchCommentList(limit: Int, skip: Int) {
        // Ignore a repeated request for the same non-zero page offset
        if (previousSkip == 0 || previousSkip != skip) {
            // Set before the query is sent, so this offset is refused afterwards even if the
            // request fails, until a different offset is requested.
            previousSkip = skip
        } else {
            return
        }

        // Posted before the query is enqueued, so observers see RUNNING before any result arrives.
        currentState.postValue(
            NetworkState(
                NetworkState.Status.RUNNING,
                "Loading staffs.. "
            )
        )

        val data = CommentListQuery(feedId, limit, skip)
        apolloClient.query(data).enqueue(object : ApolloCall.Callback<CommentListQuery.Data>() {
            override fun onResponse(response: Response<CommentListQuery.Data>) {
                try {
                    val skillBeans =
                        feedResponseToEntriesWithRepositories(response)

                    // Posted even when the helper returned an empty list after a missing response.
                    commentListString.postValue(skillBeans)
                    // In that case the helper has already posted FAILED, and returning here keeps
                    // that state from being overwritten.
                    if (response.data()?.singleStatus()?.comment() == null) return
                    // A true result from Const.isLastPage is reported as NO_MORE_DATA, and any other
                    // result as SUCCESS.
                    if (Const.isLastPage(skillBeans.size, limit)) {
                        currentState.postValue(
                            NetworkState(
                                NetworkState.Status.NO_MORE_DATA,
                                "No More HoroscopeData"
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
                    // Catches exceptions from converting the page, such as a comment without an
                    // _id. Ids already added to mapsComments stay there, but no id list is posted.
                    e.printStackTrace()
                    currentState.postValue(
                        NetworkState(
                            NetworkState.Status.FAILED, e.message
                        )
                    )
                }
            }

            override fun onFailure(e: ApolloException) {
                // Reached on transport or parse errors from Apollo; e.message may be null and is
                // passed on as is.
                Log.d(TAG, "onFailure: " + e.message)
                var message = e.message
                currentState.postValue(
                    NetworkState(
                        NetworkState.Status.FAILED, message
                    )
                )
            }
        })
    }

    /**
     * Success counts only when likeComment() is exactly true. False, null or missing data posts
     * LIKE_UNDO, just as a network failure does.
     */
    fun likeComment(id: String) {
        val likeMutation = LikeCommentMutation.builder().commentId(id).build()
        apolloClient.mutate(likeMutation).enqueue(object : ApolloCall.Callback<LikeCommentMutation.Data?>() {
            override fun onResponse(response: Response<LikeCommentMutation.Data?>) {
                val data = response.data()
                if (data != null && data.likeComment() != null && data.likeComment()!!) return
                else currentState.postValue(
                    NetworkState(
                        NetworkState.Status.LIKE_UNDO,
                        "Request res_feed_like failed.."
                    )
                )
            }

            override fun onFailure(e: ApolloException) {
                currentState.postValue(NetworkState(NetworkState.Status.LIKE_UNDO, "Request res_feed_like failed.."))
            }
        })
    }

    fun unlikeComment(id: String) {
        // The comment id is passed as the mutation's feedId argument. The same true-only rule
        // applies, with UNLIKE_UNDO.
        val unLikeMutation = UnLikeCommentMutation.builder().feedId(id).build()
        apolloClient.mutate(unLikeMutation).enqueue(object : ApolloCall.Callback<UnLikeCommentMutation.Data?>() {
            override fun onResponse(response: Response<UnLikeCommentMutation.Data?>) {
                val data = response.data()
                if (data != null && data.unlikeComment() != null && data.unlikeComment()!!) return
                else currentState.postValue(
                    NetworkState(
                        NetworkState.Status.UNLIKE_UNDO,
                        "Request unlike failed.."
                    )
                )
            }

            override fun onFailure(e: ApolloException) {
                currentState.postValue(NetworkState(NetworkState.Status.UNLIKE_UNDO, "Request unlike failed.."))
            }
        })
    }

    /**
     * dummy must have a non-null _id, or the !! throws before any request is sent. On success the
     * server comment is stored under its own id and the "postingId" key is removed. For example,
     * dummy._id "postingId" plus a server id "abc" leaves "abc" in the map and posts SUCCESS with
     * id "abc". A placeholder under any other id stays in the map.
     */
    fun postComment(parent: String, message: String, dummy: CommentsBean) {
        val commentsBeanLiveData: MutableLiveData<CommentsBean> = MutableLiveData()
        // The placeholder is registered before the request, so observers can show it at once.
        commentsBeanLiveData.postValue(dummy)
        mapsComments.put(dummy._id!!, commentsBeanLiveData)

        dialogState.postValue(
            DialogState(
                DialogState.Status.POSTING,
                "Request Posting Comment... "
            )
        )
        // photo is set to null explicitly, so this overload sends a text-only comment.
        val mutation = CommentPostMutation.builder().parent(parent).message(message).photo(null).build()
        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<CommentPostMutation.Data?>() {
            override fun onResponse(response: Response<CommentPostMutation.Data?>) {
                val data = response.data()
                // If data or addComment is null, FAILED is posted as for a transport failure, and
                // the placeholder stays in mapsComments.
                if (data != null) {
                    val addComment = data.addComment()
                    if (addComment != null) {
                        val commentBean = getCommentBean(addComment)
                        val commentsBeanLiveDataSuccess: MutableLiveData<CommentsBean> = MutableLiveData()
                        commentsBeanLiveDataSuccess.postValue(commentBean)
                        mapsComments.put(commentBean._id!!, commentsBeanLiveDataSuccess)
                        mapsComments.remove("postingId")
                        val status = DialogState(
                            DialogState.Status.SUCCESS,
                            "Success Posting Comment.."
                        )
                        // The new server id travels on the SUCCESS state, so the observer can find
                        // the stored comment.
                        status.id = commentBean._id!!
                        dialogState.postValue(status)
                        return
                    }
                }
                dialogState.postValue(DialogState(DialogState.Status.FAILED, "Request Posting feed Failed"))
            }

            override fun onFailure(e: ApolloException) {
                dialogState.postValue(DialogState(DialogState.Status.FAILED, "Request Posting feed Failed"))
            }
        })
    }

    /**
     * Shows a dialog with SHOW, then hides it with HIDE on success. No placeholder is created, and
     * nothing is added to mapsComments.
     */
    fun updateComment(commentId: String, message: String) {
        dialogState.postValue(
            DialogState(
                DialogState.Status.SHOW,
                "Request Posting Comment... "
            )
        )
        val mutation = CommentUpdateMutation.builder().id(commentId).message(message).build()
        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<CommentUpdateMutation.Data?>() {
            override fun onResponse(response: Response<CommentUpdateMutation.Data?>) {
                val data = response.data()
                if (data != null) {
                    val updateComment = data.updateComment()
                    if (updateComment != null) {
                        val commentBean = getCommentBean(updateComment)
                        // The sent text overrides whatever message the server returned.
                        commentBean.message = message
                        // Updates only a comment already in mapsComments. If the id is absent,
                        // nothing is updated, but HIDE is still posted.
                        mapsComments[commentId]?.postValue(commentBean)
                        dialogState.postValue(
                            DialogState(
                                DialogState.Status.HIDE,
                                "Success Posting Comment.."
                            )
                        )
                        return
                    }
                }
                dialogState.postValue(DialogState(DialogState.Status.FAILED, "Request Posting feed Failed"))
            }

            override fun onFailure(e: ApolloException) {
                dialogState.postValue(DialogState(DialogState.Status.FAILED, "Request Posting feed Failed"))
            }
        })
    }

    /**
     * Same placeholder, "postingId" removal and SUCCESS flow as the text overload, but it sends a
     * media object instead of a message.
     */
    fun postComment(parent: String, photo: Photo, dummy: CommentsBean) {
        val commentsBeanLiveData: MutableLiveData<CommentsBean> = MutableLiveData()
        commentsBeanLiveData.postValue(dummy)
        mapsComments.put(dummy._id!!, commentsBeanLiveData)
        dialogState.postValue(
            DialogState(
                DialogState.Status.POSTING,
                "Request Posting Comment... "
            )
        )
        // Each size is built from nullable fields of photo. A missing size still yields an
        // ImageInput, with its null height, width and uri passed through.
        val small = ImageInput.builder()
            .height(photo.small?.height).width(photo.small?.width).uri(photo.small?.uri).build()
        val medium = ImageInput.builder().height(photo.medium?.height)
            .width(photo.medium?.width).uri(photo.medium?.uri).build()
        // The photo's original size is sent as the original field of MediaInput.
        val large = ImageInput.builder().height(photo.original?.height)
            .width(photo.original?.width).uri(photo.original?.uri).build()
        val mediaInput = MediaInput.builder()
            .small(small)
            .medium(medium)
            .original(large)
            .type(photo.type)
            .uri(photo.uri)
            .build()
        val mutation = CommentGifPostMutation.builder().parent(parent).photo(mediaInput).build()
        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<CommentGifPostMutation.Data?>() {
            override fun onResponse(response: Response<CommentGifPostMutation.Data?>) {
                val data = response.data()
                if (data != null) {
                    val addComment = data.addGifComment()
                    if (addComment != null) {
                        val commentBean = getCommentBeanGif(addComment)
                        val commentsBeanLiveDataSuccess: MutableLiveData<CommentsBean> = MutableLiveData()
                        commentsBeanLiveDataSuccess.postValue(commentBean)
                        val changedTo = commentBean._id
                        Log.d("COmmentId", "$changedTo  --ommetn i")

                        // Like the text overload, a server comment without an _id throws here,
                        // before SUCCESS is posted.
                        mapsComments.put(commentBean._id!!, commentsBeanLiveDataSuccess)
                        mapsComments.remove("postingId")
                        val status = DialogState(
                            DialogState.Status.SUCCESS,
                            "Success Posting Comment changed.."
                        )
                        status.id = changedTo
                        dialogState.postValue(status)
                        return
                    }
                }
                dialogState.postValue(DialogState(DialogState.Status.FAILED, "Request Posting feed Failed"))
            }

            override fun onFailure(e: ApolloException) {
                dialogState.postValue(DialogState(DialogState.Status.FAILED, "Request Posting feed Failed"))
            }
        })
    }

    /**
     * Besides returning the ids, this fills mapsComments as a side effect, so the maps are
     * populated before commentListString is posted.
     */
    private fun feedResponseToEntriesWithRepositories(dataResponse: Response<CommentListQuery.Data>?): List<String> {
        val entries = ArrayList<String>()

        // A missing level anywhere in singleStatus.comment posts FAILED and returns an empty list.
        // The caller still posts that list but posts no status of its own after FAILED.
        if (dataResponse == null || dataResponse.data() == null || dataResponse.data()!!.singleStatus() == null || dataResponse.data()!!
                .singleStatus()?.comment() == null
        ) {
            currentState.postValue(
                NetworkState(
                    NetworkState.Status.FAILED,
                    "Content not available."
                )
            )
            return entries
        }

        val data = dataResponse.data()!!

        val gson = Gson()
        for (i in 0 until data.singleStatus()!!.comment()!!.size) {

            // Gson serializes the generated comment and reads it back as a CommentsBean. Fields
            // are matched by their serialized names, and any field with no matching property keeps
            // its default.
            val from = gson.fromJson(gson.toJson(data.singleStatus()!!.comment()!![i]), CommentsBean::class.java)

            val commentsBeanLiveDataSuccess: MutableLiveData<CommentsBean> = MutableLiveData()
            commentsBeanLiveDataSuccess.postValue(from)
            // A comment without an _id throws here. The exception reaches the catch in onResponse,
            // which drops the whole page and posts FAILED.
            mapsComments.put(from._id!!, commentsBeanLiveDataSuccess)

            entries.add(
                from._id!!
            )

        }
        return entries
    }

    /**
     * All three converters use the same JSON round trip, with a new Gson instance per call.
     */
    fun getCommentBean(addComment: CommentPostMutation.AddComment): CommentsBean {
        val gson = Gson()
        return gson.fromJson(gson.toJson(addComment), CommentsBean::class.java)
    }

    fun getCommentBean(addComment: CommentUpdateMutation.UpdateComment): CommentsBean {
        val gson = Gson()
        return gson.fromJson(gson.toJson(addComment), CommentsBean::class.java)
    }

    fun getCommentBeanGif(addComment: CommentGifPostMutation.AddGifComment): CommentsBean {
        val gson = Gson()
        return gson.fromJson(gson.toJson(addComment), CommentsBean::class.java)
    }

}
