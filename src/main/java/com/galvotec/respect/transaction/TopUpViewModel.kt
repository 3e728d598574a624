/*
 * Drives a top-up screen with four jobs: it loads stored payment methods from the DAO, fetches
 * payment options from the server when the local table is empty, starts a signed top-up request,
 * and pages through transaction history keeping only top-up entries. Top-up and payment-method
 * progress goes out as DialogState events, while history goes out as a NetworkState plus a TxnLog
 * list. Rx subscriptions share one CompositeDisposable that onCleared clears. The Apollo history
 * call uses a callback and is not held there. DAO reads and writes run on the disk executor, not
 * the caller's thread.
 */
package com.galvotec.respect.transaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.TransactionHistoryQuery
import com.galvotec.respect.application.APIInterfaceTxn
import com.galvotec.respect.application.Event
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.db.AppExecutors
import com.galvotec.respect.db.PaymentMethodDao
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.transaction.log.TxnLog
import com.galvotec.respect.utils.DateAndTimeUtils
import com.galvotec.respect.utils.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import javax.inject.Inject

class TopUpViewModel : BaseViewModel() {
    @Inject
    lateinit var apolloClient: ApolloClient
    @Inject
    lateinit var apiInterfaceTxn: APIInterfaceTxn
    @Inject
    lateinit var userSession: UserSession
    @Inject
    lateinit var paymentMethodDao: PaymentMethodDao

    /**
     * Assigned once in init from the DAO, so paymentMethodFetch fills the table through save
     * rather than this field.
     */
    var currentPaymentMethods: LiveData<List<PaymentMethods>>
    var countMethod = 0
    /**
     * Page size for the history query; a page shorter than this marks the end of the data.
     */
    val limit = 20
    var currentState: MutableLiveData<NetworkState> = MutableLiveData()
    internal var dialogStateMutableLiveData = MutableLiveData<Event<DialogState>>()
    var logList: MutableLiveData<List<TxnLog>> = MutableLiveData()
    val TAG = "TopUpViewModel"
    private val disposables = CompositeDisposable()

    init {
        currentPaymentMethods = paymentMethodDao.getAllPaymentMethods()
    }

    /**
     * The server fetch happens only when the table has no rows, so cached methods are not
     * refreshed here.
     */
    fun countPaymentMethod() {
        AppExecutors.getInstance().diskIO().execute {
            if (paymentMethodDao.countPaymentMethod() == 0) {
                paymentMethodFetch()
            }
        }
    }

    /**
     * Posts RUNNING first, then FAILED when the user's config lacks the ANDROID value, or else the
     * outcome of the topUp call.
     */
    fun continueRecharge(topUpSP: TopUpSP) {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.RUNNING, "Starting Transaction...")))
        var signature = ""
        val userId = userSession.userData!!.data!!._id
        val android = userSession.userData?.appConfig?.ANDROID
        if (android == null) {
            dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, "Unable to start transaction")))
            return
        }
        android?.let { string ->
            // The signing key is built from the alphanumeric characters of the configured value
            val hash = Regex("[^A-Za-z0-9]").replace(string, "")
            // The inputs are joined with no separators, in a fixed order. discountAmount.toInt()
            // truncates toward zero, so 12.9 and 12.0 sign the same; the receiver must build the
            // same string the same way.
            signature = EncryptionUtils.sha256(userId + topUpSP.amount.toString() + topUpSP.discountAmount.toInt() + topUpSP.number + hash)
            Log.d(this::class.java, "Signature: $signature")
            Log.d(this::class.java, "Body: ${Log.gson(topUpSP)}")
            val headers = HashMap<String, String>()
            headers["signature"] = signature
            // The raw, unstripped value is sent as this header, while only its stripped form
            // enters the signature.
            headers["x-user-agent"] = string
            disposables.add(apiInterfaceTxn.topUp(headers, topUpSP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { responseBody ->
                try {
                    // The body is read as a string and handed on as additionalValue of the SUCCESS
                    // state. Reading it can throw IOException, which maps to FAILED.
                    val response = responseBody.string()
                    Log.d(this::class.java, "RES HTML : $response")
                    val s = DialogState(DialogState.Status.SUCCESS, "Success Start Topup")
                    s.additionalValue = response
                    dialogStateMutableLiveData.postValue(Event(s))
                } catch (e: IOException) {
                    e.printStackTrace()
                    dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, e.message)))
                }
            }, Consumer {
                // HTTP and network errors from the Rx stream arrive here and become FAILED with
                // the throwable's message.
                dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.FAILED, it.message)))
                Log.d(this::class.java, Log.gson(it.message!!))
            }))
        }
    }

    /**
     * SWIPE is shown while loading, and CLEAR is posted on both success and error. Entries from
     * card, eBank and mobileBank, in that order, each become a PaymentMethods keyed by bank code
     * with type set to the list's name. For example, two cards and one eBank give three rows.
     */
    fun paymentMethodFetch() {
        dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.SWIPE, "")))
        disposables.add(apiInterfaceTxn.fetchPaymentOption().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))
            if (it != null) {
                var item: PaymentMethods
                val temp = arrayListOf<PaymentMethods>()
                if (it.card != null && it.card.size > 0) {
                    for (c in it.card) {
                        item = PaymentMethods(c.bank_Code)
                        item.type = "card"
                        item.bank_Name = c.bank_Name
                        item.image_Url = c.image_Url
                        temp.add(item)
                    }
                }
                if (it.eBank != null && it.eBank.size > 0) {
                    for (c in it.eBank) {
                        item = PaymentMethods(c.bank_Code)
                        item.type = "eBank"
                        item.bank_Name = c.bank_Name
                        item.image_Url = c.image_Url
                        temp.add(item)
                    }
                }
                if (it.mobileBank != null && it.mobileBank.size > 0) {
                    for (c in it.mobileBank) {
                        item = PaymentMethods(c.bank_Code)
                        item.type = "mobileBank"
                        item.bank_Name = c.bank_Name
                        item.image_Url = c.image_Url
                        temp.add(item)
                    }
                }
                // save hands the insert to the disk executor, so the CLEAR below may post before
                // the rows are written.
                save(temp)
                dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))

            }
        }, Consumer {
            dialogStateMutableLiveData.postValue(Event(DialogState(DialogState.Status.CLEAR, "")))
        }))
    }

    /**
     * Offset into the server's history for the next page; it resets only when fetchTopUpLog is
     * called with 0.
     */
    private var logSkip = 0

    /**
     * Top-ups are the TOP_UP entries of the transaction history; logSkip counts all fetched
     * entries, so paging follows the server's list, not the filtered one.
     */
    fun fetchTopUpLog(skip: Int) {
        // Only the zero check uses skip; any other value continues from logSkip, so the caller's
        // number never sets the offset itself.
        if (skip == 0) logSkip = 0
        currentState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading.."))
        apolloClient.query(TransactionHistoryQuery(limit, logSkip)).enqueue(object : ApolloCall.Callback<TransactionHistoryQuery.Data>() {
            override fun onResponse(response: Response<TransactionHistoryQuery.Data>) {
                val txns = response.data()?.transactions() ?: emptyList()
                // Counts every returned entry, not just top-ups, so the next query starts after
                // this whole page.
                logSkip += txns.size
                val gson = Gson()
                val list = txns.filter { it.type().equals("TOP_UP", true) }
                    .map { t -> gson.fromJson(gson.toJson(t), TxnLog::class.java).also { it.dateTime = t.createdAt()?.toLongOrNull()?.let { ms -> DateAndTimeUtils.serverLongTimeToDisplayLocal(ms) } } }
                // With limit 20, a page of 20 entries holding 3 top-ups posts SUCCESS and a 3-item
                // list, and logSkip grows by 20. A page of 7 posts NO_MORE_DATA. A page with no
                // top-ups still posts an empty list.
                currentState.postValue(if (txns.size < limit) NetworkState(NetworkState.Status.NO_MORE_DATA, "No more data")
                    else NetworkState(NetworkState.Status.SUCCESS, "Success"))
                // Each call posts only the current page's entries.
                logList.postValue(list)
            }

            override fun onFailure(e: ApolloException) {
                // logSkip is left unchanged, so a repeat call asks for the same page.
                currentState.postValue(NetworkState(NetworkState.Status.FAILED, e.message))
            }
        })
    }

    override fun onCleared() {
        // Disposing the subscriptions drops pending topUp and payment-option results once the view
        // model is cleared.
        disposables.clear()
        super.onCleared()
    }

    fun save(temp: ArrayList<PaymentMethods>) {
        AppExecutors.getInstance().diskIO().execute {
            paymentMethodDao.insert(temp)
        }
    }
}
