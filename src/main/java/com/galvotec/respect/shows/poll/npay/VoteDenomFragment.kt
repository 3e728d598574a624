/*
 * Screen where a viewer picks or types a number of votes for one contestant and pays with the
 * provider already stored in buyVoteSp. onViewCreated fills the contestant card, reads the
 * per-vote price and wires the denomination row and the vote field's TextChangeListener, which
 * keeps totalprice and the total label in step with the typed count. The buy button then branches
 * on the provider: eSewa launches the SDK activity and answers in onActivityResult, HBL signs
 * buyVoteSp and posts it through voteViewModel, whose DialogState stream opens a payment web page,
 * and Stripe and NPAY move to their own fragments. voteViewModel is assigned only in
 * onActivityCreated, which runs after onViewCreated, so nothing may use it earlier.
 */
package com.galvotec.respect.shows.poll.npay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esewa.android.sdk.payment.ESewaConfiguration
import com.esewa.android.sdk.payment.ESewaPayment
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.shows.contestant.Contestant
import com.galvotec.respect.shows.poll.DENOMINATION
import com.galvotec.respect.shows.poll.PAYMENTOPTIONS
import com.galvotec.respect.shows.poll.Remaining
import com.galvotec.respect.shows.poll.VoteConfig
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.shows.poll.stripe.PaymentDesc
import com.galvotec.respect.shows.poll.stripe.StripeCardInputFragment
import com.galvotec.respect.transaction.EncryptionUtils
import com.galvotec.respect.transaction.PaymentWebViewFragment
import com.galvotec.respect.transaction.SelectPaymentMethod
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.argument
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppTextView
import com.galvotec.ui.DisplayDialog
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONObject

/**
 * Request code shared by the eSewa launch below and the checks in both vote fragments'
 * onActivityResult.
 */
val REQUEST_CODE_PAYMENT = 491;

/**
 * Receives denomination taps from VoteDenomAdapter through onVoteDenomClick.
 */
class VoteDenomFragment : BaseFragment(), VoteDenomAdapter.VoteDenomAdapterContract {

    @Inject
    lateinit var imageUtils: ImageUtils

    lateinit var voteViewModel: VoteViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var userSession: UserSession
    /**
     * Per-vote price parsed from voteConfig in onViewCreated; the text watcher multiplies it by
     * the typed count.
     */
    var voteprice: Float? = null
    /**
     * Set only by TextChangeListener; the eSewa branch turns it into text and the Stripe branch
     * dereferences it with !!, so a number must have been typed or tapped before those branches
     * run.
     */
    var totalprice: Float? = null

    var eSewaConfiguration: ESewaConfiguration? = null

    var voteConfig: PAYMENTOPTIONS? by argument()
    var buyVoteSp: BuyVoteSP? by argument()
    var remaing: Remaining? by argument()
    var contestantName: String? by argument()
    var paymentProviderTitle: String? by argument()
    var paymentProviderDesc: String? by argument()
    var showTitle: String? by argument()
    var paymentOptionn: VoteConfig? by argument()
    var contestant: Contestant? by argument()

    companion object {
        // Builds the fragment and stores every value through the argument delegates; onViewCreated
        // dereferences the remaining count, the payment option and the contestant with !!, so none
        // of them can be left out.
        @JvmStatic
        fun newInstance(
            vc: PAYMENTOPTIONS,
            bv: BuyVoteSP,
            rem: Remaining,
            name: String,
            title: String?,
            desc: String?,
            sTitle: String?,
            paymentOption: VoteConfig,
            contestan : Contestant
        ) =
            VoteDenomFragment().apply {
                voteConfig = vc
                buyVoteSp = bv
                remaing = rem
                contestantName = name
                paymentProviderTitle = title
                paymentProviderDesc = desc
                showTitle = sTitle
                paymentOptionn = paymentOption
                contestant = contestan
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("NewApi", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vote_denom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Denominations scroll in a single horizontal row.
        val gridLayoutManager =  LinearLayoutManager(context,RecyclerView.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.rvVoteCount).layoutManager = gridLayoutManager
        // The paid count of remaining is required here; a null remaining or a null paid throws
        // before any view is filled.
        val startCount = remaing?.paid!!

        // Passes this fragment as the contract so taps come back to onVoteDenomClick, together
        // with the currency and the paid count.
        val View_Adapter = VoteDenomAdapter(
            context,
            voteConfig?.DENOMINATION,
            this,
            voteConfig?.CURRENCY,
            startCount
        )
        view.findViewById<RecyclerView>(R.id.rvVoteCount).apply {
            adapter = View_Adapter
            View_Adapter.notifyDataSetChanged()
        }

        Log.d(this.javaClass,"payment option"+paymentOptionn!!.PAYMENT_OPTIONS.toString())

        requireView().findViewById<AppTextView>(R.id.txtContestantName).text = contestantName

        requireView().findViewById<AppTextView>(R.id.txtContestantCode).text =
            contestant!!.city + ", " + contestant!!.country

        requireView().findViewById<AppTextView>(R.id.txtContestantVotingCode).text  = "Voting Code " + contestant!!.votingCode


        requireView().findViewById<AppTextView>(R.id.contestantNamee)!!.setText(
            contestantName)
        requireView().findViewById<AppTextView>(R.id.votePrice)!!.setText(
            voteConfig?.CURRENCY + " "  + voteConfig?.PRICE_PER_VOTE)



        // Throws if the option has no PRICE_PER_VOTE; the value must also convert with toFloat.
        voteprice = voteConfig?.PRICE_PER_VOTE!!.toFloat()
        // Needs the contestant's small and medium photo URIs; any missing link in that chain
        // throws.
        imageUtils.loadContestant(requireView().findViewById<SimpleDraweeView>(R.id.imgContestantProfileV),
            Uri.parse(contestant!!.profilePhoto!!.small!!.uri),
            Uri.parse(contestant!!.profilePhoto!!.medium!!.uri)
        )
        // The watcher is built with the same edtVote view it is attached to, which is what its
        // currentveiw check in onTextChanged compares against.
        voteListner = TextChangeListener(requireView().findViewById(R.id.edtVote))

        requireView().findViewById<AppCompatEditText>(R.id.edtVote)
            .addTextChangedListener(voteListner)
        // The label shows the provider code as stored, e.g. "Buy with HBL".
        requireView().findViewById<AppButton>(R.id.btnProcess).setText(
            "Buy with " + buyVoteSp!!.paymentProvider
        )
        requireView().findViewById<AppButton>(R.id.btnProcess).setSafeOnClickListener {

        // Accepts any text except an empty field or exactly "0"; otherwise the else branch marks
        // the field with an error.
        if(requireView().findViewById<AppCompatEditText>(R.id.edtVote).text!!.toString()!="0" &&(requireView().findViewById<AppCompatEditText>(
                    R.id.edtVote).text!!.toString()!="")){

            if (buyVoteSp != null) {
                // The typed text replaces any count stored earlier by onVoteDenomClick, so
                // buyVoteSp carries what the field shows at tap time.
                buyVoteSp!!.voteCount = requireView().findViewById<AppCompatEditText>(
                    R.id.edtVote
                ).text.toString()
            }
            // Providers not listed here fall through with no action.
            when (buyVoteSp?.paymentProvider) {

                "ESEWA" -> {
                    // The amount is totalprice rendered by Float.toString, e.g. 5 votes at 10.0
                    // give "50.0".
                    val amount = totalprice.toString()
                    val productName = requireView().findViewById<AppCompatEditText>(
                        R.id.edtVote).text.toString() + " votes for " + contestantName.toString()

                    // The product name reads like "5 votes for" plus the contestant name; the
                    // other two arguments are fixed literals.
                    val esewaPayment =
                        ESewaPayment(amount, productName, "NI-VOTE", "")
                    val intent = Intent(context, ESewaPaymentActivity::class.java)
                    // Configuration and payment travel as extras under the eSewa SDK's own key
                    // names.
                    intent.putExtra(
                        "com.esewa.android.sdk.config",
                        Const.esewaConfiguration
                    )
                    intent.putExtra("com.esewa.android.sdk.payment", esewaPayment)

                    // The answer arrives in onActivityResult under REQUEST_CODE_PAYMENT.
                    startActivityForResult(intent, REQUEST_CODE_PAYMENT)
                }
                "HBL" -> {

                    if(buyVoteSp!=null) {
                        // The country code falls back to "NP" when the session has none; the user
                        // id has no fallback and throws if the session holds no user data.
                        val countryCode = userSession.userData?.metadata?.country_code?:"NP"
                        val userId = userSession.userData!!.data!!._id
                        // Current time in milliseconds, used both as requestId and as the last
                        // part of the integrity string.
                        val transactionId = Calendar.getInstance().timeInMillis.toString()

                        buyVoteSp?.requestId = transactionId

                        // The hash input is the fields joined in this exact order with no
                        // separator, and a null field becomes the text "null". Example: show "s",
                        // poll "p", candidate "c", provider "HBL", count "5", country "NP", user
                        // "u" and request "123" give "spcHBL5NPu123". Reordering or adding a field
                        // changes the hash.
                        buyVoteSp?.integrity = EncryptionUtils.sha256(
                            (buyVoteSp?.showId + buyVoteSp?.pollId + buyVoteSp?.candidateId + buyVoteSp?.paymentProvider + buyVoteSp?.voteCount
                                    + countryCode + userId + transactionId)
                        )

                        Log.d(this.javaClass, "SP: " + Log.gson(buyVoteSp!!) + " ")

                        // The observer set up in onActivityCreated reacts to the DialogState the
                        // view model posts; a SUCCESS_HTML state opens PaymentWebViewFragment.
                        voteViewModel.buyVote(buyVoteSp!!)
                    }
                    else{
                        Log.d(this.javaClass,"Reached in black hole");
                    }

                }
                "STRIPE" -> {
                    // Describes the purchase for StripeCardInputFragment, which shows type,
                    // subType, showTitle and the amount, and passes title and desc on to its card
                    // sheet.
                    val pd = PaymentDesc()

                    pd.type = "VOUCHER"
                    // Example: currency "USD" and 5 votes at 10.0 give "USD 50.0 " with a trailing
                    // space, which StripeCardInputFragment trims. Throws if totalprice was never
                    // computed.
                    pd.amount = voteConfig?.CURRENCY + " " + totalprice!! + " "
                    pd.value = requireView().findViewById<AppCompatEditText>(
                        R.id.edtVote).text.toString() + " Votes"
                    pd.subType = contestantName
                    pd.showTitle = showTitle
                    pd.title = paymentProviderTitle
                    pd.desc = paymentProviderDesc
                    Log.d(this.javaClass, "PaymentDesc On VoteDenom Fragment${Log.gson(pd)}")
                    // Replaces the activity's fragment_container and adds the change to the back
                    // stack, so Back returns to this screen.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(
                            com.aptv.nepalidol.R.id.fragment_container,
                            StripeCardInputFragment.newInstance(buyVoteSp!!, pd)
                        )
                        ?.addToBackStack(
                            "Enter Payment Information"
                        )
                        ?.commit()
                }
                "NPAY" -> {
                    // NPAY hands buyVoteSp to SelectPaymentMethod with only voteCount updated
                    // above; requestId and integrity are not filled on this path.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(com.aptv.nepalidol.R.id.fragment_container, SelectPaymentMethod.newInstance(buyVoteSp!!))
                        ?.addToBackStack(
                            "Select Payment Method"
                        )
                        ?.commit()
                }
            }
        }
            else{
            (requireView().findViewById<AppCompatEditText>(R.id.edtVote).setError("Enter Or Select Vote"))

        }


        }
    }

    /**
     * Holds the vote field's watcher created in onViewCreated.
     */
    private var voteListner: TextChangeListener? = null
    /**
     * Builds the fragment-scoped VoteViewModel through the injected factory and observes its
     * dialog states; the buy button's HBL branch depends on this having run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        voteViewModel =
            ViewModelProviders.of(this, viewModelFactory)[VoteViewModel::class.java]
        voteViewModel.dialogStateMutableLiveData.observe(this, Observer { event ->
            val intent = event.contentIfNotHandled
            // contentIfNotHandled can give null, which falls into the empty else branch like any
            // status not listed.
            when (intent?.status) {
                DialogState.Status.RUNNING -> {
                    showProgressDialog(intent.msg)
                }
                DialogState.Status.FAILED -> {
                    hideDialog()
                    showError(intent.msg)
                }
                DialogState.Status.SUCCESS_HTML -> {
                    hideDialog()
                    // additionalValue is passed to PaymentWebViewFragment as its second argument,
                    // and that screen goes on the back stack under "HBL".
                    val urlPaymentPage = intent.additionalValue
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(
                            com.aptv.nepalidol.R.id.fragment_container,
                            PaymentWebViewFragment.newInstance("", urlPaymentPage)
                        )
                        ?.addToBackStack(
                            "HBL"
                        )
                        ?.commit()
                }
                else -> {}
            }
        })
    }

    /**
     * Stores the tapped count and writes it into edtVote; that setText fires TextChangeListener,
     * which recomputes totalprice and both labels. A null denomination throws.
     */
    override fun onVoteDenomClick(voteDenom: DENOMINATION?) {
        if(buyVoteSp!=null) {
            buyVoteSp!!.voteCount = voteDenom?.VOTE_COUNT?.toString()
        }
        Log.d(this.javaClass,"PaymentProvider: " + buyVoteSp?.paymentProvider)
        voteDenom!!.VOTE_COUNT?.let {
            requireView().findViewById<AppCompatEditText>(R.id.edtVote)
                .setText(it.toString())
        }
    }

    /**
     * Keeps the vote number and total price labels in step with edtVote; only onTextChanged does
     * any work.
     */
    private inner class TextChangeListener(private val currentveiw: View) :
        TextWatcher {

        init {
            android.util.Log.d("test_view", currentveiw.toString())
        }

        override fun afterTextChanged(amount: Editable) {

        }


        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            vote: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {

            // True for the watcher created in onViewCreated, since it was built with this same
            // view.
            if (currentveiw == requireView().findViewById<AppCompatEditText>(R.id.edtVote)) {

                // Mirrors the buy button's rule: only a field that is neither empty nor "0"
                // updates the labels.
                if(requireView().findViewById<AppCompatEditText>(R.id.edtVote).text!!.toString()!="0" &&(requireView().findViewById<AppCompatEditText>(
                        R.id.edtVote).text!!.toString()!="")){


                    if (vote.toString() != "") {
                        requireView().findViewById<AppTextView>(R.id.voteNumber)!!.text = vote.toString()
                        try {
                            // Example: voteprice 10.0 and "5" give 50.0. Text that is not a
                            // number, such as "-", makes toFloatOrNull return null and the !!
                            // throw, which the catch below absorbs.
                            totalprice =
                                voteprice?.times(vote.toString().toFloatOrNull()!!)

                            // The label reads currency, a space and the product, e.g. "USD 50.0".
                            requireView().findViewById<AppTextView>(R.id.totalVoteprice)!!.text = voteConfig?.CURRENCY + " " + (voteprice!!.times(
                                vote.toString().toFloat()).toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }else{
                    // Clearing writes a single space rather than empty text.
                    requireView().findViewById<AppTextView>(R.id.voteNumber)!!.text = " "
                    requireView().findViewById<AppTextView>(R.id.totalVoteprice)!!.text = " "


                }

            } else {
                requireView().findViewById<AppCompatEditText>(R.id.edtVote).append("")
            }

        }
    }
    /**
     * Handles the eSewa activity's answer; other request codes are left to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_PAYMENT) {

            if (resultCode == Activity.RESULT_OK) {
                // Expects the confirmation extra to be JSON with a "message" object holding
                // "successMessage"; e.g. {"message":{"successMessage":"Paid"}} shows "Paid", and
                // JSONObject or the getters throw on any other shape.
                val proofOfPayment =
                    data!!.getStringExtra("com.esewa.android.sdk.paymentConfirmation")
                Log.d(this.javaClass,"Proof of Payment ${proofOfPayment}")
                Log.d(this.javaClass,"Success Payment")
                Log.d(this.javaClass,"Data: " + data.extras);
                val paymentDetails = JSONObject(proofOfPayment).getJSONObject("message")
                val successMsg = paymentDetails.getString("successMessage")
                DisplayDialog(
                    requireContext(),
                    DisplayDialog.Type.SUCCESS,
                    getString(R.string.app_name),
                    successMsg

                )
                    .show()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling shows an error dialog and leaves buyVoteSp and the field as they
                // were.
                Log.d(this.javaClass,"Result Cancled Payment")
                DisplayDialog(
                    requireContext(),
                    DisplayDialog.Type.ERROR,
                    getString(R.string.app_name),
                    "Request Canceled"

                )
                    .show()
            } else if (resultCode == 2) {
                // The raw confirmation text is shown as the error message.
                val proofOfPayment: String =
                    data!!.getStringExtra("com.esewa.android.sdk.paymentConfirmation")
                // if payment is not proper or invalid
                Log.d(this.javaClass,"RESULT_EXTRAS_INVALID  ${proofOfPayment}")
                DisplayDialog(
                    requireContext(),
                    DisplayDialog.Type.ERROR,
                    getString(R.string.app_name),
                    proofOfPayment


                )
                    .show()
            }
        }
    }
}
