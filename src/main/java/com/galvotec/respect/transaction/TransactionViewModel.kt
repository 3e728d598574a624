/*
 * Reports vote outcomes as DialogState events. cardTransaction confirms a card transaction by id
 * over the network, and parseToEsewaVoteRp parses a vote result already held as JSON. Both post
 * RUNNING, then either SUCCESS carrying the candidate's medium profile photo URI as
 * additionalValue, or FAILED with a message.
 */
package com.galvotec.respect.transaction

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.galvotec.respect.application.APIInterfaceTxn
import com.galvotec.respect.application.Event
import com.galvotec.respect.auth.model.ErrorRP
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.shows.poll.CardVoteRP
import com.galvotec.respect.shows.poll.EsewaVoteRP

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class TransactionViewModel : BaseViewModel() {
    @Inject
    lateinit var apiInterfaceTxn: APIInterfaceTxn
    internal var dialogStateMutableLiveData = MutableLiveData<Event<DialogState>>()

    fun cardTransaction(transactionId: String) {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.RUNNING, "Casting vote card..")))
        // The Retrofit Response wrapper delivers non-2xx replies to the first consumer as well.
        // isSuccessful then picks between parsing the body as CardVoteRP and parsing the error
        // body as ErrorRP.
        apiInterfaceTxn.cardTransaction(transactionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Response<ResponseBody>> { response ->
                    val gson = Gson()
                    if (response.isSuccessful) {
                        try {
                            val cardVoteRP = gson.fromJson(response.body()?.string(), CardVoteRP::class.java)
                            // The safe calls leave additionalValue null when the candidate, photo
                            // or medium size is absent.
                            val dialogState = DialogState(DialogState.Status.SUCCESS, cardVoteRP.message).apply {
                                additionalValue = cardVoteRP.candidate?.profilePhoto?.medium?.uri
                            }
                            dialogStateMutableLiveData.postValue(Event(dialogState))
                            Log.i(javaClass.canonicalName, "onButtonClicked $cardVoteRP")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, "Some error occured!!")))
                        }
                    } else {
                        val errorRP = gson.fromJson(response.errorBody()?.string(), ErrorRP::class.java)
                        // The server's own message from ErrorRP becomes the FAILED text.
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, errorRP.message)))
                    }
                }, Consumer<Throwable> {
                    // Transport failures, where no HTTP response exists, end here.
                    dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, it.message)))
                })
    }

    /**
     * Runs on the caller's thread with no network call, so RUNNING and the result are posted back
     * to back. The JSONObject is turned back into a string so Gson can map it onto EsewaVoteRP.
     */
    fun parseToEsewaVoteRp(data: JSONObject) {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.RUNNING, "Casting vote card..")))
        val gson = Gson()
        try {
            val resultObject = gson.fromJson(data.toString(), EsewaVoteRP::class.java)
            val dialogState = DialogState(DialogState.Status.SUCCESS, resultObject.message).apply {
                // As with card votes, a missing candidate or photo leaves additionalValue null
                // instead of failing.
                additionalValue = resultObject.candidate?.profilePhoto?.medium?.uri
            }
            dialogStateMutableLiveData.postValue(Event(dialogState))

            Log.i(javaClass.canonicalName, resultObject.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse error or missing message field falls back to a fixed generic FAILED text.
            dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, "Some error occured!!")))
        }
    }
}
