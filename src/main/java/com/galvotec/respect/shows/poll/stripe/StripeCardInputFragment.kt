/*
 * Card payment screen shared by vote purchases, donations and top-ups. Whichever newInstance built
 * it stores one request object plus a PaymentDesc in the arguments; onViewCreated reads them into
 * buyVoteSP, donationSP or topUpSP and fills the summary labels. The viewer pays either with a
 * saved card from the paymentSource list or with a new card typed into AddCardBottomSheetDialog,
 * which is turned into a Stripe token off the main thread; both paths end in voteViewModel.cardPay
 * with the type string matching the request object. Results come back as DialogState events, and a
 * SUCCESS payload is parsed as FreeVoteRP and handed to the activity-scoped SharedViewModel.
 */
package com.galvotec.respect.shows.poll.stripe

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.galvotec.respect.R
import com.galvotec.respect.application.Event
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.donation.DonationSP
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.share.SharedViewModel
import com.galvotec.respect.shows.poll.FreeVoteRP
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.shows.poll.npay.BuyVoteSP
import com.galvotec.respect.transaction.TopUpSP
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.ManloTextView
import com.galvotec.respect.utils.ManloTextViewRegular
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppLoading
import com.galvotec.ui.AppTextView
import com.galvotec.ui.DisplayDialog
import com.stripe.android.Stripe
import com.stripe.android.TokenCallback
import com.stripe.android.model.Card
import com.stripe.android.model.Token

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class StripeCardInputFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var userSession: UserSession
    lateinit var sharedViewModel: SharedViewModel
    lateinit var voteViewModel: VoteViewModel
    /**
     * When the fragment comes from newInstance exactly one of these three is set, and it decides
     * the type string passed to cardPay.
     */
    var donationSP: DonationSP? = null
    var buyVoteSP: BuyVoteSP? = null
    var topUpSP: TopUpSP? = null
    lateinit var appLoading: AppLoading
    /**
     * Read from the arguments in onViewCreated; the add-card button dereferences it with !!.
     */
    var paymentDesc: PaymentDesc? = null
    var selectedPaymentSourceBean: PaymentSourceBean? = null
    /**
     * Holds the pending token request so onDestroyView can cancel it.
     */
    private var tokenDisposable: Disposable? = null

    companion object {
        @JvmStatic
        fun newInstance(buyVoteSP: DonationSP, paymentDesc: PaymentDesc): StripeCardInputFragment {
            val args = Bundle()
            args.putSerializable("arg_donation", buyVoteSP)
            args.putSerializable("arg_payment_desc", paymentDesc)
            val fragment = StripeCardInputFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(buyVoteSP: BuyVoteSP, paymentDesc: PaymentDesc): StripeCardInputFragment {
            val args = Bundle()
            args.putSerializable("arg_buyVote", buyVoteSP)
            args.putSerializable("arg_payment_desc", paymentDesc)
            val fragment = StripeCardInputFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(topUpSP: TopUpSP, paymentDesc: PaymentDesc): StripeCardInputFragment {
            val args = Bundle()
            args.putSerializable("arg_topup", topUpSP)
            args.putSerializable("arg_payment_desc", paymentDesc)
            val fragment = StripeCardInputFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Wraps Stripe's callback-based createToken in an Observable: success emits the token with
         * onNext and failure goes to onError. Nothing runs until subscription, and the Stripe
         * client is built inside the subscribe block, so it is created on the scheduler given to
         * subscribeOn, io in this fragment.
         */
        fun continueWithStipe(card: Card, context: Context, key: String): Observable<Token> {
            return Observable.create(ObservableOnSubscribe<Token> { emitter ->
                val stripe = Stripe(context, key)
                stripe.createToken(
                        card,
                        key, object : TokenCallback {
                    override fun onError(error: Exception) {
                        emitter.onError(error)
                        error.printStackTrace()
                    }

                    override fun onSuccess(token: Token) {
                        emitter.onNext(token)
                    }
                })
            })
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_stripe_card_input, container, false)
    }

    override fun onDestroyView() {
        // Disposing first stops a late token result from touching this fragment's loader or view
        // model after the view is gone.
        tokenDisposable?.dispose()
        tokenDisposable = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocking loader shown while a new card is being tokenized.
        appLoading = AppLoading(context, "Preparing...")
        val c = Calendar.getInstance()
        var sdfi: SimpleDateFormat
        try {
            // Today's date and time in the device locale fill the two header values.
            sdfi = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val valueLeft = sdfi.format(c.time)

            sdfi = SimpleDateFormat("HH:mm", Locale.getDefault())
            val valueLight = sdfi.format(c.time)

            requireView().findViewById<ManloTextView>(R.id.valueLeftZero).text = valueLeft
            requireView().findViewById<ManloTextView>(R.id.valueRightZero).text = valueLight
        } catch (e: ParseException) {
            e.printStackTrace()
        }


        val args: Bundle? = arguments
        if (args != null) {

            // The vote and donation blocks run before the payment-description block, so donationSP
            // and buyVoteSP are already set when it checks them.
            if (args.containsKey("arg_buyVote")) {
                buyVoteSP = args.getSerializable("arg_buyVote") as BuyVoteSP
                requireView().findViewById<ManloTextView>(R.id.keyRightOne).text = "Contestant Name"
                requireView().findViewById<ManloTextView>(R.id.keyLeftTwo).text = "No. of Votes"
                requireView().findViewById<ManloTextView>(R.id.valueLeftTwo).text = buyVoteSP?.voteCount.toString() + " Votes"
            }
            if (args.containsKey("arg_donation")) {
                donationSP = args.getSerializable("arg_donation") as DonationSP
                // Donations show the association row and hide frameTwo.
                requireView().findViewById<LinearLayout>(R.id.lnrInAssocitationWith).visibility = View.VISIBLE
                requireView().findViewById<ManloTextView>(R.id.keyRightOne).text = "Name"
                donationSP?.let {
                    requireView().findViewById<ManloTextView>(R.id.valueRightOne).text = it.name
                }
                requireView().findViewById<FrameLayout>(R.id.frameTwo).visibility = View.GONE
            }

            if (args.containsKey("arg_payment_desc")) {
                val desc = args.getSerializable("arg_payment_desc") as PaymentDesc
                this.paymentDesc = desc
                requireView().findViewById<ManloTextView>(R.id.valueLeftOne).text = desc.type
                // This runs after the donation block, so valueRightOne ends up showing
                // desc.subType whenever a payment description is present.
                requireView().findViewById<ManloTextView>(R.id.valueRightOne).text = desc.subType
                requireView().findViewById<ManloTextView>(R.id.valueRightTwo).text = desc.showTitle
                if (donationSP != null) {
                    //if its payment for donation.
                    val partner_name = desc.value
                    // For donations desc.value carries the partner name; e.g. amount "USD 20" and
                    // partner "X" give Donation of USD 20 to "X" campaign.
                    requireView().findViewById<ManloTextView>(R.id.txtInAssociationWith).text = partner_name
                    requireView().findViewById<ManloTextViewRegular>(R.id.txtDescriptionValue)
                            .text = "Donation of ${desc.amount} to \"$partner_name\" campaign."
                    requireView().findViewById<ManloTextView>(R.id.txtAmountValue).text = desc.amount.toString()
                }
                if (buyVoteSP != null) {
                    // Example: voteCount "5", amount "USD 50.0 " (trimmed), subType "A" and
                    // showTitle "S" give "5 votes @ USD 50.0 for A on S".
                    requireView().findViewById<ManloTextView>(R.id.txtAmountValue).text = desc.amount?.trim()
                    requireView().findViewById<ManloTextViewRegular>(R.id.txtDescriptionValue)
                            .text = "${buyVoteSP?.voteCount} votes @ ${desc.amount?.trim()} for ${desc.subType} on ${desc.showTitle}"
                }
            }

            if (args.containsKey("arg_topup")) {
                topUpSP = args.getSerializable("arg_topup") as TopUpSP
                // Top-ups overwrite the type label with a fixed "TOP_UP" and show a fixed
                // association name.
                requireView().findViewById<ManloTextView>(R.id.valueLeftOne).text = "TOP_UP"
                requireView().findViewById<LinearLayout>(R.id.lnrInAssocitationWith).visibility = View.VISIBLE
                requireView().findViewById<ManloTextView>(R.id.txtInAssociationWith).text = "Pay2Nepal"

            }
        }

        // voteViewModel belongs to this fragment, while sharedViewModel is taken from the
        // activity, so it is the same instance every fragment of that activity gets.
        voteViewModel = ViewModelProviders.of(this, viewModelFactory).get(VoteViewModel::class.java)
        sharedViewModel = ViewModelProviders.of(activity!!).get(SharedViewModel::class.java)

        voteViewModel.dialogStateMutableLiveData.observe(this, Observer<Event<DialogState>> {

            it.getContentIfNotHandled()?.let { data ->
                val status = data.status ?: return@Observer
                when (status) {
                    DialogState.Status.RUNNING -> {
                        showProgressDialog(data.msg)
                    }
                    // SWIPE and CLEAR drive only the refresh spinner and the card-list caption,
                    // not the progress dialog.
                    DialogState.Status.SWIPE -> {
                        requireView().findViewById<AppTextView>(R.id.txtCardListDesc).text = getString(R.string.loading_card)
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
                    }
                    DialogState.Status.CLEAR -> {
                        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                        }
                    }
                    DialogState.Status.SUCCESS -> {
                        hideDialog()
                        val gson = Gson()
                        // additionalValue must be a JSON object string; it is parsed by JSONObject
                        // and then again by Gson into FreeVoteRP, and only selectResult sits
                        // inside the try, so a parse failure is not caught here.
                        val additionalValue = data.additionalValue

                        Log.d(this::class.java, "AdditionalValue: $additionalValue")
                        val jsonObject = JSONObject(additionalValue)
                        Log.d(this::class.java, "AdditionalValue:JsonObject ${jsonObject.toString()}")

                        val freeVoteRP = gson.fromJson(jsonObject.toString(), FreeVoteRP::class.java)
                        try {
                            sharedViewModel.selectResult(freeVoteRP)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    DialogState.Status.FAILED -> {
                        hideDialog()
                        showError(data.msg)
                    }
                    else -> {
                    }
                }
            }
        })


        requireView().findViewById<AppButton>(R.id.btnAddNewCard).setSafeOnClickListener {
            // The sheet shows the title and desc of the payment description read from the
            // arguments.
            val bottomSheetDialog = AddCardBottomSheetDialog.newInstance(this.paymentDesc!!)
            bottomSheetDialog.setMyButtonSheetInterface(object : AddCardBottomSheetDialog.MyButtomSheetInterface {
                override fun onConfirm(card: Card?, dialog: AddCardBottomSheetDialog) {
                    // A null card means the widget could not build one from the input; the sheet
                    // then stays open.
                    if (card != null) {
                        dialog.dismiss()
                        // Back cannot dismiss the loader; each exit path below hides it.
                        appLoading.setCancelable(false)
                        appLoading.show()
                        // The Stripe key comes from the session's appConfig; without it the loader
                        // is hidden and a toast asks for a re-login.
                        userSession.getUserData()?.appConfig?.STRIPE_KEY?.let {
                            // Token creation runs on the io scheduler and the result is handled on
                            // the main thread, where the loader and views may be touched.
                            tokenDisposable = continueWithStipe(card, context!!, it).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Token> { token ->
                                        // the token itself stays out of the log
                                        Log.d(this::class.java, "Token Ready To res_comment_send")
                                        appLoading.hide()
                                        // New-card path: the fresh token is sent with a null saved
                                        // source, and the type string tells cardPay what is being
                                        // paid for.
                                        buyVoteSP?.let {
                                            voteViewModel.cardPay(token, it, "VOUCHER", null)
                                        }
                                        topUpSP?.let {
                                            voteViewModel.cardPay(token, it, "TOP_UP", null)
                                        }
                                        donationSP?.let {
                                            voteViewModel.cardPay(token, it, "DONATION", null)
                                        }
                                    }, Consumer<Throwable> { throwable ->
                                        appLoading.hide()
                                        // A tokenization failure shows the exception message.
                                        showError(throwable.message)
                                    })
                        } ?: run {
                            appLoading.hide()
                            Toast.makeText(context, "Unable to get details of stripe. Try re-login", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "Unable to validate card.", Toast.LENGTH_SHORT).show()
                    }
                }
            })
            // Shown on the activity's fragment manager under the tag "addCard".
            bottomSheetDialog.show(activity!!.supportFragmentManager, "addCard")

        }

        requireView().findViewById<AppButton>(R.id.manageCards).setSafeOnClickListener {
            // Opens the saved-card manager in a separate activity.
            OpenFragmentOldActivity.start(activity, getString(R.string.pref_payment_source_title), OpenFragmentOldActivity.PAYMENT_SOURCES, null)
        }
        //region listener of paySource.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvPaymentSource).layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.rvPaymentSource).setNestedScrollingEnabled(false)

        // Each emission rebuilds the list adapter. An empty list offers only the add-card button;
        // a non-empty one swaps it for the manage-cards button and changes the caption.
        voteViewModel.paymentSource.observe(this, Observer<List<PaymentSourceBean>> { list ->
            if (list.size == 0) {
                requireView().findViewById<AppButton>(R.id.btnAddNewCard).visibility = View.VISIBLE
                requireView().findViewById<AppButton>(R.id.manageCards).visibility = View.GONE
            } else {
                requireView().findViewById<AppButton>(R.id.btnAddNewCard).visibility = View.GONE
                requireView().findViewById<AppButton>(R.id.manageCards).visibility = View.VISIBLE
                requireView().findViewById<AppTextView>(R.id.txtCardListDesc).text = getString(R.string.select_previous_card)
            }
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            val denomAdapter = PaymentSourceAdapter(context, "selectCard", list, object : PaymentSourceAdapter.DenomClick {
                override fun onCLick(paymentSrc: PaymentSourceBean?, pos: Int) {
                    // Tapping a saved card asks for confirmation showing its last four digits
                    // after three masked groups.
                    val dialog = DisplayDialog(
                            context!!,
                            DisplayDialog.Type.INFO,
                            "Continue Payment",
                            "Continue payment with\n**** **** **** ${paymentSrc?.last4}",
                            object : DisplayDialog.OnPrimaryButtonClickInterface {
                                override fun onCLickPrimary(dialog: DisplayDialog?) {
                                    dialog?.dismiss()
                                    // Saved-card path: no token, the chosen source instead, with
                                    // the same type strings as the new-card path.
                                    donationSP?.let {
                                        voteViewModel.cardPay(null, it, "DONATION", paymentSrc)
                                    }
                                    buyVoteSP?.let {
                                        voteViewModel.cardPay(null, it, "VOUCHER", paymentSrc)
                                    }
                                    topUpSP?.let {
                                        voteViewModel.cardPay(null, it, "TOP_UP", paymentSrc)
                                    }
                                }
                            })
                    dialog.show()
                }
            })
            requireView().findViewById<RecyclerView>(R.id.rvPaymentSource).adapter = denomAdapter
            denomAdapter.notifyDataSetChanged()
        })
        // Initial load of saved cards, made after the observers above are registered.
        voteViewModel.fetchPaymentSource()

        // Refetches the saved cards whenever a refresh is triggered.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            voteViewModel.fetchPaymentSource()
        }
        //endregion listener to pay source.
    }
}
