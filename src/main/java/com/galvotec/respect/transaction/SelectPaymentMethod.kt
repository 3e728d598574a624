/*
 * Lets the user pick a payment method for either a top-up or a vote purchase, then opens a payment
 * web view with the value the matching view model returns. The arguments carry a TopUpSP or a
 * BuyVoteSP, which onActivityCreated reads before it wires up the dialog-state observers of two
 * view models. It then builds a grouped list from the top-up model's payment methods and starts
 * the load. The adapter calls onSelected, which puts the chosen bank code on whichever request is
 * present and submits it. A SUCCESS (top-up) or SUCCESS_HTML (vote) state then replaces the
 * fragment container with PaymentWebViewFragment.
 */
package com.galvotec.respect.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvotec.respect.R
import com.galvotec.respect.application.Event
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.shows.poll.npay.BuyVoteSP
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import java.util.Calendar
import javax.inject.Inject

class SelectPaymentMethod : BaseFragment(), PaymentMethodAdapter.PaymentMethodSelectedInteface {

    /**
     * Set only when the arguments contain ARG_TOPUP; while it is non-null, a selection continues
     * the recharge.
     */
    var topUpSP    : TopUpSP?=null

    var buyVoteSP    : BuyVoteSP?=null

    /**
     * Holds the name passed in by the adapter and becomes the back-stack entry name when the web
     * view is pushed; it stays empty until a method is selected.
     */
    var selectedMethod: String = ""

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var imageUtils: ImageUtils

    @Inject
    lateinit var userSession: UserSession

    lateinit var voteViewModel: VoteViewModel

    lateinit var topUpViewModel: TopUpViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    : View? {
        return inflater.inflate(R.layout.fragment_select_payment_method, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The two keys are checked independently, so a bundle holding both would set both
        // requests, and one selection would submit each of them.
        if (arguments?.containsKey(ARG_TOPUP) == true) {
            topUpSP = arguments?.getSerializable(ARG_TOPUP) as TopUpSP
        }

        if (arguments?.containsKey(ARG_BUY_VOTE) == true) {
            buyVoteSP = arguments?.getSerializable(ARG_BUY_VOTE) as BuyVoteSP
        }

        // The top-up model is built with the default provider, but the vote model needs the
        // injected factory; both are scoped to this fragment.
        topUpViewModel = ViewModelProviders.of(this).get(TopUpViewModel::class.java)
        voteViewModel = ViewModelProviders.of(this, viewModelFactory).get(VoteViewModel::class.java)

        val rvMethod: RecyclerView = requireView().findViewById(R.id.rvPaymentMethod)
        rvMethod.layoutManager = LinearLayoutManager(context)

        topUpViewModel.dialogStateMutableLiveData.observe(viewLifecycleOwner, Observer<Event<DialogState>>{

            // An event that yields no content is skipped, so each state change is acted on at most
            // once.
            val resource = it.contentIfNotHandled ?: return@Observer
            when(resource.status)
            {
                DialogState.Status.RUNNING ->{
                    showProgressDialog(resource.msg)
                }
                DialogState.Status.SUCCESS ->{
                    hideDialog()
                    // Passes additionalValue as the web view's second argument, and adds a
                    // back-stack entry so that Back returns to this list.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.fragment_container,PaymentWebViewFragment.newInstance("", resource.additionalValue))
                        ?.addToBackStack(selectedMethod)
                        ?.commit()
                }
                DialogState.Status.FAILED ->{
                    hideDialog()
                    showError(resource.msg)
                }
                // Stops the pull-to-refresh spinner that the refresh listener below turned on.
                DialogState.Status.CLEAR ->{
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                }
                else -> {}
            }
        })

        voteViewModel.dialogStateMutableLiveData.observe(viewLifecycleOwner, Observer<Event<DialogState>>{

            val resource = it.contentIfNotHandled ?: return@Observer
            when(resource.status)
            {
                DialogState.Status.RUNNING ->{
                    showProgressDialog(resource.msg)
                }
                // The vote flow signals success with SUCCESS_HTML; a plain SUCCESS from the vote
                // model falls into else and does nothing.
                DialogState.Status.SUCCESS_HTML ->{
                    hideDialog()
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.fragment_container,PaymentWebViewFragment.newInstance("", resource.additionalValue))
                        ?.addToBackStack(selectedMethod)
                        ?.commit()
                }
                DialogState.Status.FAILED ->{
                    hideDialog()
                    showError(resource.msg)
                }
                DialogState.Status.CLEAR ->{
                    if(requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing)
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                }

                // Lets the vote model turn the refresh spinner on by itself.
                DialogState.Status.SWIPE ->{
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
                }
                else -> {}
            }
        })

        // Rebuilds the list on each emission, in section order card, eBank, mobileBank. For
        // example, types [eBank, card, card] become [card header, card, card, eBank header, eBank,
        // mobileBank header].
        topUpViewModel.currentPaymentMethods.observe(viewLifecycleOwner, Observer {
            val newList = ArrayList<PaymentMethods>() //Combined List
            val mobileBankList = ArrayList<PaymentMethods>()
            val eBankList = ArrayList<PaymentMethods>()
            val cardMethodList =  ArrayList<PaymentMethods>()
            val otherList = ArrayList<PaymentMethods>()
            it.forEach {

                when (it.type) {

                    "mobileBank" -> mobileBankList.add(it)

                    "eBank" -> eBankList.add(it)

                    "card" -> cardMethodList.add(it)

                    else -> otherList.add(it)

                }
            }

            // Section rows are marked with viewType 1 and added even when their group is empty.
            val card: PaymentMethods =  PaymentMethods("card")
            card.bank_Name = "card"
            card.viewType = 1
            newList.add(card)
            newList.addAll(cardMethodList)

            val eBank: PaymentMethods =  PaymentMethods("eBank")
            eBank.bank_Name = "eBank"
            eBank.viewType = 1
            newList.add(eBank)
            newList.addAll(eBankList)

            val mobile: PaymentMethods =  PaymentMethods("mobileBank")
            mobile.bank_Name = "mobileBank"
            mobile.viewType = 1
            newList.add(mobile)
            newList.addAll(mobileBankList)

            // A new adapter is created for each emission, and this fragment is registered as its
            // selection listener after the adapter is attached.
            val methodAdapter = PaymentMethodAdapter(newList, imageUtils)

            val rvMethod: RecyclerView = requireView().findViewById(R.id.rvPaymentMethod)
            rvMethod.adapter = methodAdapter
            methodAdapter.notifyDataSetChanged()
            methodAdapter.setPaymentMethodSetInteface(this)
        })

        // Starts the initial load through the top-up model; results reach the
        // currentPaymentMethods observer registered above.
        topUpViewModel.countPaymentMethod()

        // A swipe refetches the methods and keeps the spinner on until the top-up model emits CLEAR,
        // which it does when the fetch ends either way.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            topUpViewModel.paymentMethodFetch()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
        }


    }

    companion object {
        const val ARG_DONATION          = "arg_donation"
        const val ARG_BUY_VOTE          = "arg_buyVote"
        const val ARG_TOPUP             = "arg_topup"

        const val ARG_PAYEMENT_DESC     = "arg_payment_desc"

        /**
         * Each factory stores exactly one request under its own key, so a fragment built by these
         * factories carries either topUpSP or buyVoteSP.
         */
        @JvmStatic
        fun newInstance(
            topUpSP: TopUpSP
        ) = SelectPaymentMethod().apply {
            arguments = Bundle().apply {
                this.putSerializable(ARG_TOPUP, topUpSP)
            }
        }

        @JvmStatic
        fun newInstance(
            buyVoteSP: BuyVoteSP
        ) = SelectPaymentMethod().apply {
            arguments = Bundle().apply {
                this.putSerializable(ARG_BUY_VOTE, buyVoteSP)
            }
        }

    }

    /**
     * Invoked by the adapter when a row is chosen; the bank code becomes the request's
     * paymentOption before submission.
     */
    override fun onSelected(bankCode: String?, name: String) {
        selectedMethod = name
        Log.d(this.javaClass, "BankCode: $bankCode")
        topUpSP?.let {
            it.paymentOption = bankCode
                topUpViewModel.continueRecharge(it)
        }
        buyVoteSP?.let {

            it.paymentOption = bankCode
            val userdata = userSession.getUserData()

            // Falls back to "NP" when the user data, its metadata or its country code is missing.
            val country = userdata?.metadata?.country_code ?: "NP"

            // Requires stored user data with a data object; the !! assertions throw otherwise,
            // unlike the country lookup.
            val userId = userSession.getUserData()!!.data!!._id

            // Uses the current epoch milliseconds as a string. It must be set on the request
            // before hashing, because it is part of the hashed input.
            val requestId = Calendar.getInstance().timeInMillis.toString()
            it.requestId = requestId
            // Hashes the fields joined with no separators, in this order. For example, showId
            // "s1", pollId "p2", candidateId "c3", provider "x", voteCount 5, "NP", userId "u9"
            // and requestId "123" hash the string "s1p2c3x5NPu9123".
            it.integrity =
                EncryptionUtils.sha256(
                    "${it.showId}${it.pollId}${it.candidateId}${it.paymentProvider}${it.voteCount}${country}${userId}${requestId}"
                )

            Log.d(this.javaClass, "SP: ${Log.gson(it)} ")

            // The result comes back through the vote model's dialog-state observer, which opens
            // the web view on SUCCESS_HTML.
            voteViewModel.buyVote(it)
        }
    }
}
