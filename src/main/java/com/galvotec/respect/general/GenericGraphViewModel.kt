/*
 * Sends feedback and report mutations through an injected Apollo client and publishes their
 * progress as dialog states on one shared LiveData. Each public method first posts a RUNNING
 * state, then builds its mutation from the arguments and enqueues it. The asynchronous callback
 * later posts SUCCESS or FAILED. Both methods write to the same LiveData, so an observer sees the
 * states of overlapping requests interleaved, told apart only by message text.
 */
package com.galvotec.respect.general

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.galvotec.respect.apolloClient.ReportMutation
import com.galvotec.respect.apolloClient.SendFeedBackMutation
import com.galvotec.respect.application.Event
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.DialogState
import javax.inject.Inject

class GenericGraphViewModel : BaseViewModel() {
    /**
     * Must be injected before either post method runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apolloClient: ApolloClient

    /**
     * postValue works from any thread, and only the latest of several values posted before the
     * main thread runs is delivered, so a quick RUNNING may be replaced by SUCCESS or FAILED.
     */
    internal var dialogStateMutableLiveData: MutableLiveData<Event<DialogState>> =
        MutableLiveData()

    fun postFeedBack(comment: String, rating: Int, category: String) {
        dialogStateMutableLiveData.postValue(
            Event(
                DialogState(
                    DialogState.Status.RUNNING,
                    "Request posting feedback..."
                )
            )
        )
        val mutation = SendFeedBackMutation.builder()
            .comment(comment)
            .rating(rating)
            .category(category)
            .build()
        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<SendFeedBackMutation.Data>() {
            override fun onResponse(response: Response<SendFeedBackMutation.Data>) {
                // Only an explicit true counts as success: null data, a null result or false all
                // post FAILED.
                if (response.data() != null && response.data()?.sendFeedback() != null && response.data()?.sendFeedback() == true){
                    dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.SUCCESS, "Request Posting feedback Success")))
                }else{
                    dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, "Request Posting feedback Failed")))

                }
            }

            // Network or parse errors end in the same FAILED state as a false result, so observers
            // cannot tell them apart.
            override fun onFailure(e: ApolloException) {
                dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, "Request Posting feedback Failed")))

            }
        })
    }

    /**
     * Same flow as postFeedBack, with the report mutation also carrying feedId and type.
     */
    fun postReport(comment: String, feedId: String, type:String, category: String) {
        dialogStateMutableLiveData.postValue(
            Event(
                DialogState(
                    DialogState.Status.RUNNING,
                    "Reporting..."
                )
            )
        )
        val mutation = ReportMutation.builder()
            .comment(comment)
            .id(feedId)
            .type(type)
            .category(category)
            .build()
        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<ReportMutation.Data>() {
            override fun onResponse(response: Response<ReportMutation.Data>) {
                if (response.data() != null && response.data()?.report() != null && response.data()?.report() == true){
                    dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.SUCCESS, "Request Report Success")))
                }else{
                    dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, "Request Report Failed")))

                }
            }

            override fun onFailure(e: ApolloException) {
                dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, "Request Report Failed")))

            }
        })
    }
}
