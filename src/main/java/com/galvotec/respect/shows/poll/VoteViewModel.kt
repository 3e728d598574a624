/*
 * Backs the show poll screens with LiveData that the UI observes, covering free, reward and paid
 * votes, card payments, saved cards and vouchers. Most request methods first post a RUNNING or
 * SWIPE DialogState, then start one RxJava call on the IO scheduler, or an Apollo GraphQL query
 * for saved cards. On the main thread they turn the outcome into another Event-wrapped DialogState
 * such as SUCCESS, FAILED, CLEAR, SUCCESS_HTML or VOUCHER_VALIDATE. Vote counts are cached per
 * poll and vote settings per show, and the get...Observable methods create an entry on first
 * request so a screen can observe it before a fetch writes into that same LiveData. Payment and
 * voucher requests read the signed-in user from userSession and several of them add a millisecond
 * requestId and a SHA-256 integrity hash over their fields.
 */
package com.galvotec.respect.shows.poll

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.PaymentSourceQuery
import com.galvotec.respect.application.APIInterfaceTxn
import com.galvotec.respect.application.APIInterfaceVote
import com.galvotec.respect.application.Event
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.auth.model.ErrorRP
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.donation.DonationSP
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.shows.poll.npay.BuyVoteSP
import com.galvotec.respect.shows.poll.stripe.CardTxnSP
import com.galvotec.respect.shows.poll.stripe.PaymentSourceBean
import com.galvotec.respect.shows.poll.stripe.Source
import com.galvotec.respect.shows.poll.voucher.VoucherValidateSP
import com.galvotec.respect.shows.poll.voucher.VoucherVoteSP
import com.galvotec.respect.transaction.EncryptionUtils
import com.galvotec.respect.utils.CardObjectString
import com.galvotec.respect.utils.Log as LogUtil
import com.stripe.android.model.Token

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Calendar

import javax.inject.Inject

import org.json.JSONObject

/**
 * ViewModel shared by the vote and payment flows; the four injected fields must be set by
 * dependency injection before any request method runs, or Kotlin throws when a lateinit property
 * is read uninitialised.
 */
class VoteViewModel : BaseViewModel() {

    /**
     * Retrofit-style interface for vote calls (allowed count, free, reward, config, buy); its
     * success results expose isSuccessful, body() and errorBody().
     */
    @Inject
    lateinit var apiInterfaceVote: APIInterfaceVote
    /**
     * Interface for card transactions, saved-card management, ephemeral keys and voucher calls.
     */
    @Inject
    lateinit var apiInterfaceTxn: APIInterfaceTxn
    /**
     * GraphQL client used only by fetchPaymentSource.
     */
    @Inject
    lateinit var apolloClient: ApolloClient
    /**
     * Source of the signed-in user's id and country code; the payment methods assert with !! that
     * user data and its data block are present.
     */
    @Inject
    lateinit var userSession: UserSession

    /**
     * Keyed by poll id, one LiveData per poll, so every observer of a poll sees the same object
     * that getAllowedVotes, updateCount and useVoucher later post into.
     */
    var mutableCountHashMap = hashMapOf<String, MutableLiveData<CountBean>>()
    /**
     * Keyed by show id; entries hold either a local placeholder (isLocal = true) or the server's
     * VoteConfig.
     */
    var mutableVoteConfigHashMap = hashMapOf<String, MutableLiveData<VoteConfig>>()
    /**
     * Saved cards from fetchPaymentSource; removeCard edits this list in place after a successful
     * delete.
     */
    var paymentSource = MutableLiveData<List<PaymentSourceBean>>()
    /**
     * Only fetchPaymentSource posts here, RUNNING when a response arrives and FAILED with the
     * Apollo message.
     */
    var currentState = MutableLiveData<NetworkState>()
    /**
     * Single channel for progress and result dialogs; each state is wrapped in Event so an
     * observer can handle it once across configuration changes.
     */
    internal var dialogStateMutableLiveData = MutableLiveData<Event<DialogState>>()

    val TAG: String = "VoteViewModel"

    /**
     * Collects subscriptions so they can be dropped together in onCleared; only getAllowedVotes
     * adds to it.
     */
    private val voteDisposables = CompositeDisposable()

    /**
     * Disposing here stops pending getAllowedVotes callbacks from posting into LiveData after the
     * ViewModel is destroyed.
     */
    override fun onCleared() {
        voteDisposables.clear()
        super.onCleared()
    }

    /**
     * Returns the cached LiveData for the id or creates one on first call; a new entry is seeded
     * through postValue with CountBean(null, null), so observers receive that empty count on the
     * next main-thread pass rather than at once, and a later fetch replaces it.
     */
    fun getAllowedVotesCountObservable(id: String): MutableLiveData<CountBean> {
        if (mutableCountHashMap.containsKey(id)) {
            return mutableCountHashMap.getValue(id)
        } else {
            val countBean = MutableLiveData<CountBean>()
            countBean.postValue(CountBean(null, null))
            mutableCountHashMap[id] = countBean
            return mutableCountHashMap.getValue(id)
        }
    }

    /**
     * Requests the allowed vote count for a show and stores it under the poll id, so the key is
     * pollId even though the request is by showId. A null countBean posts nothing, leaving the
     * SWIPE state up, while an error clears it and only logs.
     */
    fun getAllowedVotes(showId: String, pollId: String) {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.SWIPE, "")))
        voteDisposables.add(apiInterfaceVote.getAllowedVotes(showId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { countBean ->
                    if (countBean != null) {
                        // Posting into an existing entry reaches observers attached through
                        // getAllowedVotesCountObservable; a fresh entry created in the else branch
                        // starts with the value but has no observers until someone asks for it.
                        if (mutableCountHashMap.containsKey(pollId)) {
                            mutableCountHashMap.getValue(pollId).postValue(countBean)
                        } else {
                            mutableCountHashMap[pollId] = MutableLiveData(countBean)
                        }
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))

                        Log.i(javaClass.canonicalName, "getAllowedVotes() $countBean")
                    }
                }, { err ->
                    dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))
                    LogUtil.d(javaClass, "getAllowedVotes() ${err.message} Err")

                    Log.i(javaClass.canonicalName, "getAllowedVotes() $err")
                }
            ))
    }

    /**
     * Casts a free vote. The progress dialog is posted before the call, and every outcome ends in
     * a SUCCESS or FAILED dialog, except a successful response without a candidate, which posts
     * nothing.
     */
    fun freeVote(freeVoteSP: FreeVoteSP) {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.RUNNING, "Casting vote..")))
        apiInterfaceVote.freeVote(freeVoteSP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val errBean: ErrorRP
                    val gson = Gson()
                    // A successful HTTP status is read as FreeVoteRP; any other status is read as
                    // ErrorRP, so the server must send an error body with a message for the FAILED
                    // dialog to show text.
                    if (result.isSuccessful) {
                        val freeVoteRP = gson.fromJson(result?.body()?.string(), FreeVoteRP::class.java)
                        if (freeVoteRP.candidate != null) {
                            // Refreshes the cached count for this poll with the server's remaining
                            // votes; pollId!! throws if the request was built without a poll id.
                            updateCount(freeVoteRP.remaining, freeVoteSP.pollId!!)
                            val dialogState = DialogState(DialogState.Status.SUCCESS, freeVoteRP.message)
                            // The UI gets the voted candidate's medium photo URI, or null if any
                            // link in that chain is missing.
                            dialogState.additionalValue = freeVoteRP.candidate?.profilePhoto?.medium?.uri ?: null
                            dialogState.type = "com.galvotec.respect.primaryFeatureFeed.FREE_VOTE"
                            // Free votes left for the success dialog; e.g. remaining.free = 2
                            // gives 2, and a missing remaining or free gives 0.
                            dialogState.additionalNumber = freeVoteRP.remaining?.free ?: 0
                            val event = Event(dialogState)
                            dialogStateMutableLiveData.postValue(event)
                        }
                    } else {
                        errBean = gson.fromJson(result?.errorBody()?.string() ?: null, ErrorRP::class.java)
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, errBean.message)))
                    }
                }, { e ->
                    if (e is java.net.ConnectException) {
                        // A refused or unreachable connection gets a fixed hint, while every other
                        // throwable shows its own message, which may be null.
                        dialogStateMutableLiveData.postValue(
                            Event(
                                DialogState(
                                    DialogState.Status.FAILED,
                                    "Please verify your connection. Could n't Connect. "
                                )
                            )
                        )
                    } else {
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, e.message)))
                    }
                }
            )
    }

    /**
     * Casts a reward vote. It follows freeVote, but it leaves the cached vote count untouched and
     * wraps body parsing in try so a read or parse failure shows a generic network error.
     */
    fun rewardVote(rewardVoteSP: RewardVoteSP) {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.RUNNING, "Casting vote..")))
        apiInterfaceVote.rewardVote(rewardVoteSP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val errBean: ErrorRP
                    val gson = Gson()
                    if (result.isSuccessful) {
                        try {
                            val rewardVoteRP =
                                gson.fromJson(result.body()?.string(), RewardVoteRP::class.java)
                            if (rewardVoteRP.candidate != null) {
                                val dialogState =
                                    DialogState(DialogState.Status.SUCCESS, rewardVoteRP.message)
                                dialogState.additionalValue =
                                    rewardVoteRP.candidate?.profilePhoto?.medium?.uri ?: null
                                // Type tag lets the dialog observer tell a reward vote success
                                // from a free vote success.
                                dialogState.type = "com.galvotec.respect.primaryFeatureFeed.REWARD_VOTE"
                                val event = Event(dialogState)
                                dialogStateMutableLiveData.postValue(event)
                            }
                        } catch (e: Exception){
                            dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, "Network Error!!")))
                        }
                    } else {
                        errBean = gson.fromJson(result.errorBody()?.string() ?: null, ErrorRP::class.java)
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, errBean.message)))
                    }
                }, { e ->
                    if (e is java.net.ConnectException) {
                        dialogStateMutableLiveData.postValue(
                            Event(
                                DialogState(
                                    DialogState.Status.FAILED,
                                    "Please verify your connection. Could n't Connect. ")
                            )
                        )
                    } else {
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, e.message)))
                    }
                }
            )
    }

    /**
     * Replaces the poll's count with CountBean(null, remaining). For example, remaining with paid
     * = 3 posts CountBean(null, remaining) into the existing LiveData, or stores it in a new one
     * if the poll was never observed; the first CountBean field is always cleared here.
     */
    fun updateCount(remaining: Remaining?, pollId: String) {
        LogUtil.d(javaClass, "${pollId} ${remaining?.paid}")
        if (mutableCountHashMap.containsKey(pollId)) {
            LogUtil.d(javaClass, "update already: vote pollid: $pollId")
            mutableCountHashMap.getValue(pollId).postValue(CountBean(null, remaining))
        } else {
            LogUtil.d(javaClass, "update new: vote pollid: $pollId ")
            mutableCountHashMap[pollId] = MutableLiveData(CountBean(null, remaining))
        }
    }

    /**
     * Unlike the count observable, a new entry is built with its value set in the constructor, so
     * value is readable at once; isLocal = true marks it as a placeholder with all nine fields
     * null.
     */
    fun getSpecificVoteConfigObservable(showId: String): MutableLiveData<VoteConfig> {
        if (mutableVoteConfigHashMap.containsKey(showId)) {
            return mutableVoteConfigHashMap.getValue(showId)
        } else {
            val voteConfig =
                MutableLiveData<VoteConfig>(VoteConfig(null, null, null, null, null, null, null, null, null))
            voteConfig.value?.isLocal = true
            mutableVoteConfigHashMap[showId] = voteConfig
            return mutableVoteConfigHashMap.getValue(showId)
        }
    }

    /**
     * Fetches a show's vote settings and posts the server result into that show's LiveData,
     * creating the entry if no screen has asked for it yet; errors only clear the dialog and log.
     */
    fun getVoteConfig(showId: String) {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.SWIPE, "")))
        apiInterfaceVote.getVoteConfig(showId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val voteConfig: MutableLiveData<VoteConfig>?
                    if (result != null) {
                        // Reusing the existing LiveData keeps observers from
                        // getSpecificVoteConfigObservable attached to the update.
                        if (mutableVoteConfigHashMap.containsKey(showId)) {
                            voteConfig = mutableVoteConfigHashMap[showId]
                        } else {
                            // A new entry first holds a local copy of the result's fields marked
                            // isLocal; the postValue below then replaces it with result itself,
                            // which carries the server's isLocal value.
                            val voteConfigVal =
                                VoteConfig(
                                    result.FREE,
                                    result.PAID,
                                    result.FREE_VOTE_DELAY,
                                    result.REWARD_VOTE_AVAILABLE,
                                    result.REWARD_VOTE_COUNT,
                                    result.REWARD_VOTE_DELAY,
                                    result.VOUCHER_VOTE_AVAILABLE,
                                    result.PAYMENT_OPTIONS,
                                    result.PAYMENT_PROVIDERS
                                )
                            voteConfigVal.isLocal = true
                            mutableVoteConfigHashMap[showId] =
                                MutableLiveData(voteConfigVal)
                            voteConfig = mutableVoteConfigHashMap[showId]
                            Log.i(javaClass.canonicalName, voteConfigVal.toString())
                        }
                        Log.i(javaClass.canonicalName, result.toString())
                        voteConfig?.postValue(result)
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))
                    }
                }, { e ->
                    dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))
                    LogUtil.d(javaClass, e.message + " Err")
                }
            )
    }

    //////////////////////////////////NPALY/////////////////////////

    fun buyVote(buyVoteSp: BuyVoteSP) {
        // Starts a paid vote whose successful response body is HTML rather than JSON; it is passed
        // unparsed as additionalValue in a SUCCESS_HTML dialog for the UI to render.
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.RUNNING, "Preparing ..")))
        apiInterfaceVote.buyVote(buyVoteSp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val errBean: ErrorRP
                    val gson = Gson()
                    if (result.isSuccessful) {
                        try {
                            val htmlString = result?.body()?.string() ?: null
                            val dialogState = DialogState(DialogState.Status.SUCCESS_HTML, "Success Start Vote Pay")
                            dialogState.additionalValue = htmlString
                            dialogStateMutableLiveData.postValue(Event(dialogState))
                        } catch (e: IOException) {
                            e.printStackTrace()
                            dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, e.message)))
                        }
                    } else {
                        errBean = gson.fromJson(result?.errorBody()?.string() ?: null, ErrorRP::class.java)
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, errBean.message)))
                    }
                }, { e ->
                    if (e is java.net.ConnectException) {
                        dialogStateMutableLiveData.postValue(
                            Event(
                                DialogState(
                                    DialogState.Status.FAILED,
                                    "Please verify your connection. Could n't Connect. "
                                )
                            )
                        )
                    } else {
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, e.message)))
                    }
                }
            )
    }


    //////////////////////////////////STRIPE/////////////////////////


    fun cardPay(token: Token?, buyVoteSP: Any, type: String, paymentSrc: PaymentSourceBean?) {
        // Charges a card for a vote, donation or top-up. The type picks the progress wording
        // case-insensitively, so "donation" shows "Processing donation..." and later "Success
        // Processing donation", while any other type uses "Casting vote".
        var ptext = "Casting vote"
        if (type.equals("DONATION", ignoreCase = true)) {
            ptext = "Processing donation"
        } else if (type.equals("TOP_UP", ignoreCase = true)) {
            ptext = "Processing Topup"
        }
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.RUNNING, "$ptext...")))
        // Country goes into the integrity hash; without a country code in the user metadata a
        // fixed default code is used. The next line throws if no user is signed in.
        val country = userSession.userData?.metadata?.country_code ?: "NP"
        val userId = userSession.userData!!.data!!._id
        val cardTxnSP = CardTxnSP()
        // The same millisecond timestamp is both the requestId and the last part of the hashed
        // string, so the two must stay the same value.
        val timeStamp = Calendar.getInstance().timeInMillis.toString()
        // Only the VOUCHER and DONATION types sign their metadata; for them buyVoteSP must really
        // be a BuyVoteSP or a DonationSP, or the cast throws ClassCastException. Other types such
        // as TOP_UP pass their object unsigned.
        if (type.equals("VOUCHER", ignoreCase = true)) {
            val vsp = buyVoteSP as BuyVoteSP
            vsp.requestId = timeStamp
            // The hash input is a plain concatenation with no separators, in this order: showId,
            // pollId, candidateId, paymentProvider, voteCount, country, userId, timestamp; null
            // fields join as the text "null".
            vsp.integrity = EncryptionUtils.sha256(
                vsp.showId + vsp.pollId + vsp.candidateId + vsp.paymentProvider + vsp.voteCount +
                    country +
                        userId + timeStamp
            )
        } else if (type.equals("DONATION", ignoreCase = true)) {
            val dp = buyVoteSP as DonationSP
            dp.requestId = timeStamp
            dp.integrity = EncryptionUtils.sha256(
                dp.name + dp.email + dp.amount + country + userId + timeStamp
            )
        }
        // A freshly entered card sends its token id plus the card details taken from the token.
        if (token != null) {
            cardTxnSP.token = token.id
            cardTxnSP.source = Source().apply {
                exp_month = token.card?.expMonth
                exp_year = token.card?.expYear
                last4 = token.card?.last4
                `object` = token.type
                sourceId = token.card?.id
                brand = token.card?.brand
                this.country = token.card?.country
            }
        }
        // A saved card replaces any token-built source, so if both are passed the saved card wins
        // while the token id stays set. Each let copies only non-null fields, and existingCard =
        // true flags the reuse.
        if (paymentSrc != null) {
            cardTxnSP.source = Source().apply {
                paymentSrc.id?.let { sourceId = it }
                paymentSrc.exp_year?.let { exp_year = it }
                paymentSrc.exp_month?.let { exp_month = it }
                paymentSrc.last4?.let { last4 = it }
                paymentSrc.country?.let { this.country = it }
                paymentSrc.brand?.let { brand = it }
                paymentSrc.`object`?.let { `object` = it }
                existingCard = true
            }
        }
        // The metadata is the caller's object itself, now carrying the requestId and integrity set
        // above.
        cardTxnSP.metadata = buyVoteSP
        cardTxnSP.type = type
        LogUtil.d(javaClass, "SP: ${LogUtil.gson(cardTxnSP)} ")
        apiInterfaceTxn.cardTransaction(cardTxnSP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val errBean: ErrorRP
                    val gson = Gson()
                    if (result.isSuccessful) {
                        val dialogState = DialogState(DialogState.Status.SUCCESS, "Success $ptext")
                        // The body is parsed as a JSON object and serialised again, so a body that
                        // is not a JSON object throws here inside the success callback.
                        dialogState.additionalValue =
                            JSONObject(result?.body()?.string() ?: null).toString()
                        dialogStateMutableLiveData.postValue(Event(dialogState))
                    } else {
                        errBean = gson.fromJson(result?.errorBody()?.string() ?: null, ErrorRP::class.java)
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, errBean.message)))
                    }
                }, { e ->
                    if (e is java.net.ConnectException) {
                        dialogStateMutableLiveData.postValue(
                            Event(
                                DialogState(
                                    DialogState.Status.FAILED,
                                    "Please verify your connection. Could n't Connect. "
                                )
                            )
                        )
                    } else {
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, e.message)))
                    }
                }
            )
    }

    /**
     * Saves a new card from a token without charging it; with a null token an empty CardTxnSP is
     * sent.
     */
    fun addCard(token: Token?) {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.RUNNING, "Adding card..")))
        val cardTxnSP = CardTxnSP()
        val country = userSession.userData?.metadata?.country_code
        val userId = userSession.userData!!.data!!._id
        val timeStamp = Calendar.getInstance().timeInMillis.toString()
        if (token != null) {
            cardTxnSP.token = token.id
            cardTxnSP.source = Source().apply {
                exp_month = token.card?.expMonth
                exp_year = token.card?.expYear
                last4 = token.card?.last4
                `object` = token.type
                sourceId = token.card?.id
                brand = token.card?.brand
                this.country = token.card?.country
            }
        }
        LogUtil.d(javaClass, "SP Add Card: ${LogUtil.gson(cardTxnSP)} ")
        apiInterfaceTxn.addCard(cardTxnSP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val errBean: ErrorRP
                    val gson = Gson()
                    if (result.isSuccessful) {
                        // The success wording matches buyVote's text, and the JSON response is
                        // handed on as additionalValue.
                        val dialogState = DialogState(DialogState.Status.SUCCESS, "Success Start Vote Pay")
                        dialogState.additionalValue =
                            JSONObject(result?.body()?.string() ?: null).toString()

                        dialogStateMutableLiveData.postValue(Event(dialogState))
                    } else {
                        errBean = gson.fromJson(result?.errorBody()?.string() ?: null, ErrorRP::class.java)
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, errBean.message)))
                    }
                }, { e ->
                    if (e is java.net.ConnectException) {
                        dialogStateMutableLiveData.postValue(
                            Event(
                                DialogState(
                                    DialogState.Status.FAILED,
                                    "Please verify your connection. Could n't Connect. "
                                )
                            )
                        )
                    } else {
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, e.message)))
                    }
                }
            )
    }


    /**
     * Requests an ephemeral key for the given API version. The body is read so the stream is
     * consumed, but the value is neither kept nor posted, and a read failure is silently dropped.
     */
    fun createEphemeralKey(apiVersion: String) {
        val map = HashMap<String, String>()
        map.put("api_version", apiVersion)
        apiInterfaceTxn.createEphemeralKey(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    try {
                        result.string()
                        // the key itself is a secret and stays out of the log
                        LogUtil.d(javaClass, "rawKey received")
                    } catch (e: IOException) {

                    }
                }, { e ->
                    LogUtil.d(javaClass, "${e.message} ")
                    e.printStackTrace()
                }
            )
    }

    /**
     * Loads the user's saved cards through GraphQL and publishes them as PaymentSourceBean
     * objects; results are posted with postValue, which works from whichever thread the Apollo
     * callback runs on.
     */
    fun fetchPaymentSource() {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.SWIPE, "")))
        val query = PaymentSourceQuery()
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<PaymentSourceQuery.Data>() {
            override fun onResponse(response: com.apollographql.apollo.api.Response<PaymentSourceQuery.Data>) {
                // RUNNING is posted to currentState only once a response has arrived, just before
                // the list is built.
                currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading data.. "))
                try {
                    val data = response.data()
                    val paymentSource = data?.paymentSource()
                    val sources = paymentSource?.sources()

                    val paymentSrcList = ArrayList<PaymentSourceBean>()
                    // A null source list still posts an empty list, so observers can tell "no
                    // cards" from "not loaded".
                    if (sources != null) {
                        for (source in sources) {
                            val gson = Gson()
                            // Gson round-trip: each generated query object is serialised and read
                            // back as PaymentSourceBean, so only fields whose JSON names match
                            // carry over.
                            val paymentSourceBean = gson.fromJson(gson.toJson(source), PaymentSourceBean::class.java)
                            paymentSourceBean.apply {
                                // Customer id and default-source flag belong to the whole payment
                                // source, so they are copied onto every card.
                                customerId = paymentSource?.stripeCustomerId()
                                isDefault = paymentSource?.defaultSource()
                            }
                            paymentSrcList.add(paymentSourceBean)
                        }
                    }
                    // The qualified receiver is needed because the local val paymentSource shadows
                    // the field.
                    this@VoteViewModel.paymentSource.postValue(paymentSrcList)
                    dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // GraphQL or network failure is reported on currentState and the dialog cleared; the
            // card list keeps its previous value.
            override fun onFailure(e: ApolloException) {
                Log.d(TAG, "onFailure: ${e.message}")
                val msg = e.message
                currentState.postValue(NetworkState(NetworkState.Status.FAILED, msg))
                dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))
            }
        })
    }


    ////////////////////////////////VOUCHER/////////////////////////////////
    fun validateVoucher(buyVoteSP: Any, voucherCode: String) {
        // Checks a voucher code for a vote; buyVoteSP must be a BuyVoteSP. Inside apply, showId,
        // pollId and candidateId in the hash are the fields just copied onto voucherValidateSP, so
        // the hash uses showId, pollId, candidateId, voucher, country, userId and timestamp in
        // that order.
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.RUNNING, "Validating Voucher card..")))
        val voucherValidateSP = VoucherValidateSP()
        val country = userSession.userData?.metadata?.country_code ?: "NP"
        val userId = userSession.userData!!.data!!._id
        val timeStamp = Calendar.getInstance().timeInMillis.toString()
        val vsp = buyVoteSP as BuyVoteSP
        voucherValidateSP.apply {
            showId = vsp.showId
            pollId = vsp.pollId
            candidateId = vsp.candidateId
            this.voucher = voucherCode
            requestId = timeStamp
            integrity = EncryptionUtils.sha256(
                showId + pollId + candidateId + this.voucher +
                    country +
                        userId + timeStamp
            )
        }
        LogUtil.d(javaClass, "SP: ${LogUtil.gson(voucherValidateSP)} ")
        Log.i(javaClass.canonicalName, "VerifyVoucher: " + LogUtil.gson(voucherValidateSP))
        apiInterfaceTxn.voucherValidate(voucherValidateSP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val errBean: ErrorRP
                    val gson = Gson()
                    if (result.isSuccessful) {
                        // A valid voucher yields a VOUCHER_VALIDATE dialog carrying the server's
                        // JSON, distinct from SUCCESS so the UI can go on to the voucher vote
                        // step.
                        val dialogState = DialogState(DialogState.Status.VOUCHER_VALIDATE, "Success Validating Voucher")
                        dialogState.additionalValue =
                            JSONObject(result?.body()?.string() ?: null).toString()
                        dialogStateMutableLiveData.postValue(Event(dialogState))
                    } else {
                        errBean = gson.fromJson(result?.errorBody()?.string() ?: null, ErrorRP::class.java)
                        Log.i(javaClass.canonicalName, "error message")
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, errBean.message)))
                    }
                }, { e ->
                    if (e is java.net.ConnectException) {
                        dialogStateMutableLiveData.postValue(
                            Event(
                                DialogState(
                                    DialogState.Status.FAILED,
                                    "Please verify your connection. Could n't Connect. "
                                )
                            )
                        )
                    } else {
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, e.message)))
                    }
                }
            )
    }


    /**
     * Casts a voucher vote using only the signature; on success the poll's cached count gets the
     * server's remaining votes, as in freeVote, but the success dialog carries no type or
     * remaining number.
     */
    fun useVoucher(signature: String, pollId: String) {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.RUNNING, "Casting vote card..")))
        val voucherVoteSP = VoucherVoteSP()
        val country = userSession.userData?.metadata?.country_code
        val userId = userSession.userData!!.data!!._id
        val timeStamp = Calendar.getInstance().timeInMillis.toString()
        voucherVoteSP.apply {
            this.signature = signature
        }
        LogUtil.d(javaClass, "SP: ${LogUtil.gson(voucherVoteSP)} ")
        apiInterfaceTxn.voucherVote(voucherVoteSP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val errBean: ErrorRP
                    val gson = Gson()
                    if (result.isSuccessful) {
                        val freeVoteRP = gson.fromJson(result?.body()?.string(), FreeVoteRP::class.java)
                        // As in freeVote, a response without a candidate posts no dialog.
                        if (freeVoteRP.candidate != null) {
                            if (mutableCountHashMap.containsKey(pollId)) {
                                mutableCountHashMap.getValue(pollId).postValue(CountBean(null, freeVoteRP.remaining))
                            } else {
                                mutableCountHashMap[pollId] = MutableLiveData(CountBean(null, freeVoteRP.remaining))
                            }
                            val dialogState = DialogState(DialogState.Status.SUCCESS, freeVoteRP.message)
                            dialogState.additionalValue = freeVoteRP.candidate?.profilePhoto?.medium?.uri ?: null
                            val event = Event(dialogState)
                            dialogStateMutableLiveData.postValue(event)
                        }
                    } else {
                        errBean = gson.fromJson(result?.errorBody()?.string() ?: null, ErrorRP::class.java)
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, errBean.message)))
                    }
                }, { e ->
                    if (e is java.net.ConnectException) {
                        dialogStateMutableLiveData.postValue(
                            Event(
                                DialogState(
                                    DialogState.Status.FAILED,
                                    "Please verify your connection. Could n't Connect. "
                                )
                            )
                        )
                    } else {
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, e.message)))
                    }
                }
            )
    }


    /**
     * Deletes a saved card on the server, then drops the entry at pos from the cached list so the
     * card list updates without a refetch.
     */
    fun removeCard(cardId: String, pos: Int) {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.RUNNING, "Removing card..")))
        val cardObject = CardObjectString(cardId)
        apiInterfaceTxn.removeCard(cardObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val errBean: ErrorRP
                    val gson = Gson()
                    if (result.isSuccessful) {
                        val dialogState = DialogState(DialogState.Status.SUCCESS, "Successful removing card")
                        // The response must still parse as a JSON object, but the value the UI
                        // receives is the marker "REMOVE" set on the next line.
                        dialogState.additionalValue =
                            JSONObject(result?.body()?.string() ?: null).toString()
                        dialogState.additionalValue = "REMOVE"

                        // The cast holds for lists posted by fetchPaymentSource, which are
                        // ArrayLists; pos must index the current list, or removeAt throws
                        // IndexOutOfBoundsException.
                        val paymentSrcList = paymentSource.value as ArrayList<PaymentSourceBean>
                        paymentSrcList.removeAt(pos)
                        paymentSource.postValue(paymentSrcList)
                        dialogStateMutableLiveData.postValue(Event(dialogState))
                    } else {
                        errBean = gson.fromJson(result?.errorBody()?.string() ?: null, ErrorRP::class.java)
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, errBean.message)))
                    }
                }, { e ->
                    if (e is java.net.ConnectException) {
                        dialogStateMutableLiveData.postValue(
                            Event(
                                DialogState(
                                    DialogState.Status.FAILED,
                                    "Please verify your connection. Could n't Connect. "
                                )
                            )
                        )
                    } else {
                        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, e.message)))
                    }
                }
            )

    }
}
