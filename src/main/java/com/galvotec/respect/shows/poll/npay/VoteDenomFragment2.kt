/*
 * Screen for buying votes where the viewer first picks a payment option, then a count.
 * onPaymentOptionItemClicked stores the chosen option and provider, loads that option's
 * denominations into VoteDenomAdapter2, sets the per-vote price and seeds the field with the
 * minimum count. Every change to the vote field runs displayTotalVotePrice, which recomputes
 * totalprice and caps the count at the option's maximum. The buy button copies count and provider
 * into buyVoteSp, then either signs and posts it through loadHtml, with the HTML answer opened in
 * PaymentWebViewActivity by the dialog-state observer, or hands it to SelectPaymentMethod for
 * NPAY.
 */
package com.galvotec.respect.shows.poll.npay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.application.Event
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.shows.contestant.Contestant
import com.galvotec.respect.shows.poll.DENOMINATION
import com.galvotec.respect.shows.poll.PAYMENTOPTIONS
import com.galvotec.respect.shows.poll.PaymentOptionAdapter
import com.galvotec.respect.shows.poll.Remaining
import com.galvotec.respect.shows.poll.VoteConfig
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.transaction.EncryptionUtils
import com.galvotec.respect.transaction.PaymentWebViewActivity
import com.galvotec.respect.transaction.SelectPaymentMethod
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log as AppLog
import com.galvotec.respect.utils.argument
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppTextView
import com.galvotec.ui.DisplayDialog
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONObject

/**
 * Holds the same value as REQUEST_CODE_PAYMENT; onActivityResult below compares against that one.
 */
val REQUEST_CODE_PAYMENT2 = 491;

/**
 * Receives option taps from PaymentOptionAdapter and denomination taps from VoteDenomAdapter2.
 */
class VoteDenomFragment2 : BaseFragment(), PaymentOptionAdapter.PaymentOptionAdapterContract, VoteDenomAdapter2.VoteDenomAdapterContract {

    /**
     * Arguments live in the fragment's arguments bundle, so a recreated fragment keeps them.
     */
    var voteConfig: VoteConfig? by argument()
    var remaining: Remaining? by argument()
    var buyVoteSp: BuyVoteSP? by argument()
    var contestant: Contestant? by argument()
    var contestantName: String? by argument()
    var showTitle: String? by argument()

    companion object {
        // contestantName is taken from the contestant itself rather than passed separately.
        @JvmStatic
        fun newInstance(vc: VoteConfig, bv: BuyVoteSP, rem: Remaining, contestan: Contestant,sTitle:String?): VoteDenomFragment2 = VoteDenomFragment2().apply {
            voteConfig = vc
            buyVoteSp = bv
            remaining = rem
            contestant = contestan
            showTitle = sTitle
            contestantName = contestan.name

        }
    }

    @Inject
    lateinit var imageUtils: ImageUtils

    @Inject
    lateinit var userSession: UserSession

    lateinit public var voteViewModel: VoteViewModel

    @Inject
    lateinit var viewModelFactory:ViewModelFactory

     /**
      * Set only when a payment option is picked; until then it stays null and no total can be
      * computed.
      */
     var voteprice:Float?=null
     /**
      * Recomputed by displayTotalVotePrice on each edit; 0 when the field is empty or "0".
      */
     var totalprice:Float?=null


    /**
     * Both stay null until the first tap in the options list; pressing buy before that sends a
     * null provider, which matches no branch.
     */
    var selectedPaymentOption: PAYMENTOPTIONS? = null
    var selectedPaymentProvider : String?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_vote_denom2, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // contestant and its small and medium photo URIs must all be present; any missing link
        // throws.
        imageUtils.loadContestant(
            requireView().findViewById<SimpleDraweeView>(R.id.imgContestantProfileV),
            Uri.parse(contestant!!.profilePhoto!!.small!!.uri),
            Uri.parse(
                contestant!!.profilePhoto!!.medium!!.uri
            )
        )
        requireView().findViewById<AppTextView>(R.id.txtContestantName).apply {
            text = contestantName
        }
        requireView().findViewById<AppTextView>(R.id.txtContestantCode).apply {
            text = "${contestant!!.city}, ${contestant!!.country}"
        }
        requireView().findViewById<AppTextView>(R.id.txtContestantVotingCode).apply {
            text = "Voting Code: ${contestant!!.votingCode}"
        }

        // Fires for typing and also for the setText calls made by denomination taps, option taps
        // and the maximum-count cap.
        requireView().findViewById<AppCompatEditText>(R.id.edtVote).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                displayTotalVotePrice(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        val voteCountRecyclerView  =  requireView().findViewById<RecyclerView>(R.id.rvVoteCount)
        voteCountRecyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        // With exactly one provider the options list is hidden; its adapter is still attached
        // below.
        if(voteConfig?.PAYMENT_PROVIDERS?.size == 1){
        requireView().findViewById<LinearLayout>(R.id.paymentOptionsContainer).apply {
            visibility = View.GONE
        }
        }


        val paymentOptionRecycler  =  requireView().findViewById<RecyclerView>(R.id.rvPaymentOptions)
        paymentOptionRecycler?.overScrollMode = View.OVER_SCROLL_NEVER




        // Passing this as the contract routes taps to onPaymentOptionItemClicked; the denomination
        // list has no adapter until then.
        requireView().findViewById<RecyclerView>(R.id.rvPaymentOptions).adapter = PaymentOptionAdapter(context,voteConfig?.PAYMENT_OPTIONS,voteConfig?.PAYMENT_PROVIDERS, this)
        requireView().findViewById<AppTextView>(R.id.contestantNamee).apply {
            text = contestantName
        }

        requireView().findViewById<AppButton>(R.id.btnProcess).setSafeOnClickListener {
            // Read from the field at tap time, so whatever a denomination tap or the cap wrote is
            // what gets bought.
            val voteCount = requireView().findViewById<AppCompatEditText>(R.id.edtVote).text.toString()
            if (voteCount != "0" && voteCount != "") {
                if (selectedPaymentOption != null) {
                    // The cap check runs only once an option is picked, and text that is not an
                    // integer ends the tap without any message.
                    val maxVoteCount = selectedPaymentOption!!.MAX_VOTE_COUNT?.toInt()
                    val count = voteCount.toIntOrNull() ?: return@setSafeOnClickListener
                    if (maxVoteCount != null) {
                        // Example: maximum 100 and "150" typed: the field is reset to 100 and the
                        // tap ends, so the viewer must press again to buy 100.
                        if (count > maxVoteCount) {
                            requireView().findViewById<AppCompatEditText>(R.id.edtVote).setText(
                                selectedPaymentOption!!.MAX_VOTE_COUNT.toString()
                            )
                            Log.i(this.javaClass.canonicalName, maxVoteCount.toString())

                       return@setSafeOnClickListener
                        }                else {
                            Log.i(this.javaClass.canonicalName, maxVoteCount.toString())

                        }
                    }

                }
                // With a null buyVoteSp these assignments are skipped and the when below matches
                // nothing.
                buyVoteSp?.voteCount = voteCount
                buyVoteSp?.paymentProvider = selectedPaymentProvider

                // STRIPE, HBL and ESEWA all go through loadHtml, whose answer the observer in
                // onActivityCreated handles; only NPAY opens another fragment.
                when(buyVoteSp?.paymentProvider){
                    "STRIPE"-> loadHtml()
                    "HBL"-> loadHtml()
                     "NPAY" -> activity?.supportFragmentManager?.beginTransaction()?.replace(com.aptv.nepalidol.R.id.fragment_container, SelectPaymentMethod.newInstance(buyVoteSp!!))?.addToBackStack("Select Payment Method")?.commit()
                    "ESEWA" -> loadHtml()

                }
            }else {
                requireView().findViewById<AppCompatEditText>(R.id.edtVote).setError("Enter Or Select Vote")
            }

        }

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fragment-scoped view model from the injected factory; loadHtml uses it, so a purchase
        // must not start before this runs.
        voteViewModel = ViewModelProviders.of(
            this,
            viewModelFactory as ViewModelProvider.Factory
        ).get(VoteViewModel::class.java)

        voteViewModel.dialogStateMutableLiveData.observe(
            this,
            Observer<Event<out DialogState>> { event ->
                val content = event.getContentIfNotHandled()
                // A null content is skipped.
                if (content != null) {
                    when (content.status) {
                        DialogState.Status.RUNNING -> {
                            showProgressDialog(content.msg)
                        }
                        DialogState.Status.SUCCESS_HTML -> {
                            hideDialog()
                            val html = content.additionalValue
                            PaymentWebViewActivity.open(
                                context,
                                selectedPaymentOption?.TITLE,
                                "",
                                html
                            )
                        }
                        DialogState.Status.FAILED -> {
                            hideDialog()
                            showError(content.msg)
                        }
                        else -> {
                        }
                    }
                }
            })
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Same value as REQUEST_CODE_PAYMENT2, so either constant matches.
        if (requestCode == REQUEST_CODE_PAYMENT) {

            if (resultCode == Activity.RESULT_OK) {
                // The confirmation must be JSON of the form {"message":{"successMessage":...}};
                // JSONObject and the getters throw on anything else.
                val proofOfPayment =
                    data!!.getStringExtra("com.esewa.android.sdk.paymentConfirmation")
                AppLog.d(javaClass, "Proof of Payment $proofOfPayment")
                AppLog.d(javaClass, "Success Payment")
                AppLog.d(javaClass, "Data: " + data.extras)
                val js = JSONObject(proofOfPayment)
                val message = js.getJSONObject("message")
                val successMessage = message.getString("successMessage")
                DisplayDialog(
                    context!!,
                    DisplayDialog.Type.SUCCESS,
                    getString(R.string.app_name),
                    successMessage
                ).show()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppLog.d(javaClass, "Result Cancled Payment")
                DisplayDialog(
                    context!!,
                    DisplayDialog.Type.ERROR,
                    getString(R.string.app_name),
                    "Request Canceled"
                ).show()
            } else if (resultCode == 2) {
                // eSewa reports invalid payment extras with result code 2
                val proofOfPayment =
                    data!!.getStringExtra("com.esewa.android.sdk.paymentConfirmation")!!
                AppLog.d(javaClass, "RESULT_EXTRAS_INVALID  $proofOfPayment")
                DisplayDialog(
                    context!!,
                    DisplayDialog.Type.ERROR,
                    getString(R.string.app_name),
                    proofOfPayment
                ).show()
            }
        }

    }



/**
 * Signs buyVoteSp and posts it through buyVote. requestId is the current time in milliseconds, and
 * integrity hashes showId, pollId, candidateId, paymentProvider, voteCount, country code (default
 * "NP"), user id and requestId joined in that order without separators. Example: "s", "p", "c",
 * "STRIPE", "5", "NP", "u", "123" become "spcSTRIPE5NPu123". A null field adds the text "null",
 * and the user id lookup throws when the session holds no user data.
 */
private fun loadHtml() {
    if (buyVoteSp != null) {
        val kkApi = userSession.userData?.metadata?.country_code ?: "NP"
        val _id = userSession.userData!!.data!!._id
        val cal = Calendar.getInstance()
        val requestI = cal.timeInMillis
        val requestId: String = requestI.toString()
        buyVoteSp?.requestId = requestId
        buyVoteSp?.integrity =
            EncryptionUtils.sha256(
                buyVoteSp?.showId.toString()
                    .plus(buyVoteSp?.pollId)
                    .plus(buyVoteSp?.candidateId)
                    .plus(buyVoteSp?.paymentProvider)
                    .plus(buyVoteSp?.voteCount)
                    .plus(kkApi)
                    .plus(_id)
                    .plus(requestId)
            )
        AppLog.d(javaClass, "SP: " + AppLog.gson(buyVoteSp!!) + " ")
        voteViewModel.buyVote(buyVoteSp!!)
    } else {
        AppLog.d(javaClass, "Reached in black hole")
    }


}



    /**
     * Shows the typed count and its price, and pulls the field back to the selected option's
     * maximum.
     */
    @SuppressLint("SetTextI18n")
    private fun displayTotalVotePrice(voteCount:String?){

        if (voteCount != null) {
            // Empty or "0" clears both labels and sets totalprice to 0.
            if(voteCount.length == 0 || voteCount == "" || voteCount == "0"){
                requireView().findViewById<AppTextView>(R.id.voteNumber).apply {
                    text = ""
                }

                requireView().findViewById<AppTextView>(R.id.totalVoteprice).apply {
                    text = ""
                }
                totalprice = 0F
            }else {
                requireView().findViewById<AppTextView>(R.id.voteNumber).apply {
                    text = voteCount
                }
                // Text that is not an integer, such as "1.5", still appears in the count label but
                // leaves the price and the cap untouched.
                val count = voteCount.toIntOrNull() ?: return
                try {
                    // Example: voteprice 10.0 and count 5 give 50.0, shown as the currency, a
                    // space and "50.0". Before any option is picked voteprice is null, so the !!
                    // throws and the catch leaves the label as it was.
                    totalprice = voteprice?.times(count)
                    requireView().findViewById<AppTextView>(R.id.totalVoteprice).apply {
                        text = "${selectedPaymentOption?.CURRENCY} ${voteprice!!*count}"
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

                if(selectedPaymentOption != null) {
                    val maxVoteCount = selectedPaymentOption!!.MAX_VOTE_COUNT?.toInt()
                    if (maxVoteCount != null) {
                        // Setting the capped text fires the watcher again, which reruns this
                        // method with the maximum and so stops at this check.
                        if (count > maxVoteCount) {
                            requireView().findViewById<AppCompatEditText>(R.id.edtVote).setText(
                                selectedPaymentOption!!.MAX_VOTE_COUNT.toString()
                            )
                            Log.i(this.javaClass.canonicalName, maxVoteCount.toString())


                        }
                        Log.i(this.javaClass.canonicalName, maxVoteCount.toString())
                    }

                }


            }
        }
    }
    /**
     * Order matters: voteprice is updated before the minimum count is written, so the watcher's
     * recomputation already uses the new option's price.
     */
    @SuppressLint("SetTextI18n")
    override fun onPaymentOptionItemClicked(
        paymentOption: PAYMENTOPTIONS?,
        paymentProvider: String?
    ) {
        Log.i(this.javaClass.canonicalName, "$paymentOption")
        selectedPaymentOption = paymentOption
        selectedPaymentProvider = paymentProvider

        if (paymentOption != null) {
            // Denominations are limited by the contestant's paid remaining count; with no
            // remaining or no paid value the list gets no adapter at all.
            requireView().findViewById<RecyclerView>(R.id.rvVoteCount).adapter = if (remaining != null) remaining!!.paid?.let {
                VoteDenomAdapter2(context,paymentOption.DENOMINATION,
                    it,this)
            } else  {
                null
            }
            Log.i(this.javaClass.canonicalName, "${paymentOption.DENOMINATION}")
            requireView().findViewById<AppTextView>(R.id.votePrice).apply {
                text = paymentOption.CURRENCY+" "+paymentOption.PRICE_PER_VOTE
            }
            voteprice = paymentOption.PRICE_PER_VOTE?.toFloat()
        }

        Log.i(this.javaClass.canonicalName, "min vote: ${paymentOption?.MIN_VOTE_COUNT} max vote: ${paymentOption?.MAX_VOTE_COUNT}" )
        requireView().findViewById<AppTextView>(R.id.tv_max_min_vote).apply {
            text = "You can buy from ${paymentOption?.MIN_VOTE_COUNT} to ${paymentOption?.MAX_VOTE_COUNT} votes"
        }
        // Seeds the field with the option's minimum; the watcher and the explicit call below both
        // recompute the total.
        requireView().findViewById<AppCompatEditText>(R.id.edtVote).setText(paymentOption?.MIN_VOTE_COUNT)
        val edittextTotalvote = requireView().findViewById<AppCompatEditText>(R.id.edtVote)
        displayTotalVotePrice(edittextTotalvote.text.toString())
        requireView().findViewById<AppButton>(R.id.btnProcess).apply {
            // The button shows "Buy with " followed by the option's TITLE.
            text = "Buy with " + paymentOption?.TITLE
        }
    }

    /**
     * Only writes the count into the field; buyVoteSp picks it up when the buy button is pressed.
     */
    override fun onVoteDenomClick(voteDenom: DENOMINATION?) {
        if(voteDenom!=null){
            requireView().findViewById<AppCompatEditText>(R.id.edtVote).setText(
                voteDenom.VOTE_COUNT.toString()
            )
        }
    }

}
