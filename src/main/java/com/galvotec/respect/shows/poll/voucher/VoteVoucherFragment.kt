/*
 * Lets the user type a voucher code and spend it as a vote. The arguments set by newInstance carry
 * the payment and vote request. Tapping the button sends the typed text with buyVoteSp to
 * voteViewModel.validateVoucher, and the view model answers through dialogStateMutableLiveData. A
 * VOUCHER_VALIDATE state opens a confirmation dialog whose button calls useVoucher with the
 * returned signature. A SUCCESS state maps the result to FreeVoteRP, hands it to the
 * activity-scoped SharedViewModel and clears the field.
 */
package com.galvotec.respect.shows.poll.voucher

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galvotec.respect.utils.argument
import com.google.gson.Gson
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.share.SharedViewModel
import com.galvotec.respect.shows.poll.FreeVoteRP
import com.galvotec.respect.shows.poll.PAYMENTOPTIONS
import com.galvotec.respect.shows.poll.Remaining
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.shows.poll.npay.BuyVoteSP
import com.galvotec.respect.utils.Log
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppEditText
import com.galvotec.ui.AppLoading
import com.galvotec.ui.DisplayDialog

import javax.inject.Inject

import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 */
class VoteVoucherFragment : BaseFragment() {
    lateinit var voteViewModel: VoteViewModel
    /**
     * Holds the text submitted from the voucher field and is overwritten on each button click just
     * before validation.
     */
    var currentPin: String? = null;
    lateinit var sharedViewModel: SharedViewModel
    /**
     * Must be injected before onViewCreated runs, because that method builds voteViewModel from
     * it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var appLoading: AppLoading

    /**
     * These live in each instance's arguments, set by newInstance, so a recreated fragment keeps
     * them.
     */
    var paymentOptions: PAYMENTOPTIONS? by argument()
    var buyVoteSp: BuyVoteSP? by argument()
    var remaing: Remaining? by argument()
    var contestantName: String? by argument()
    var paymentProviderTitle: String? by argument()
    var paymentProviderDesc: String? by argument()

    companion object {

        // The vote button later force-unwraps buyVoteSp, so a fragment built without these
        // arguments fails on the first click. The title and desc values may be null.
        @JvmStatic
        fun newInstance(po: PAYMENTOPTIONS,
                        bv: BuyVoteSP,
                        rem: Remaining, name: String,
                        title: String?, desc: String?): VoteVoucherFragment {
            return VoteVoucherFragment().apply {
                paymentOptions = po
                buyVoteSp = bv
                remaing = rem
                contestantName = name
                paymentProviderTitle = title
                paymentProviderDesc = desc

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_vote_with_voucher, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appLoading = AppLoading(context, "Preparing...")
        voteViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(VoteViewModel::class.java)
        // Scoping to the activity lets other fragments in the same activity read the vote result.
        // The activity!! call throws if the fragment is not attached.
        sharedViewModel = ViewModelProviders.of(activity!!).get(SharedViewModel::class.java)

        voteViewModel.dialogStateMutableLiveData.observe(this, Observer {
            // Only a non-null result from contentIfNotHandled is acted on, so a skipped or
            // already-read event triggers no dialog or request.
            it.contentIfNotHandled?.let {

                when (it.getStatus()) {
                    DialogState.Status.RUNNING -> showProgressDialog(it.msg)
                    DialogState.Status.FAILED -> {
                        hideDialog()
                        showError(it.msg)
                    }
                    DialogState.Status.SUCCESS -> {
                        hideDialog()
                        val gson = Gson();

                        Log.d(this.javaClass, "AdditionalValue: ${it.additionalValue}")
                        // JSONObject throws if additionalValue is not a JSON object string.
                        val jsonObject = JSONObject(it.additionalValue)

                        Log.d(this.javaClass, "AdditionalValue:JsonObject ${jsonObject.toString()}")
                        // Gson maps the JSON fields onto FreeVoteRP by name; fields missing from
                        // the response stay at their defaults.
                        val freeVoteRP: FreeVoteRP = gson.fromJson(jsonObject.toString(), FreeVoteRP::class.java)

                        try {
                            if (sharedViewModel != null)
                                sharedViewModel.selectResult(freeVoteRP)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val edtvoucher = requireView().findViewById<AppEditText>(R.id.edtvoucher)
                        // Clearing the field also fires the TextWatcher below, which disables the
                        // vote button because an empty text is shorter than six characters.
                        edtvoucher.editText.setText("")

                    }

                    DialogState.Status.VOUCHER_VALIDATE -> {
                        hideDialog()

                        val gson = Gson();

                        Log.d(this.javaClass, "AdditionalValue: ${it.additionalValue}")
                        val jsonObject = JSONObject(it.additionalValue)
                        // getString throws if the response has no message or signature key.
                        var message = jsonObject.getString("message");
                        var signature= jsonObject.getString("signature");

                        // Ask the user to confirm before the validated voucher is spent
                        DisplayDialog(
                            context!!,
                            DisplayDialog.Type.SUCCESS,
                            "Verify Voucher",
                            message,
                            object : DisplayDialog.OnPrimaryButtonClickInterface {
                                override fun onCLickPrimary(dialog: DisplayDialog?) {
                                    dialog?.dismiss()
                                    // The signature from the validation response spends the
                                    // voucher. The typed text is not resent.
                                    voteViewModel.useVoucher(signature,"");

                                }
                            }
                        ).show()
                    }

                    else -> {}
                }

            }
        })


        Log.d(
            this.javaClass,
            "HoroscopeData Till Now: ${Gson().toJson(buyVoteSp)}"
        )
                Log.d(
                    this.javaClass, "HoroscopeData Till Now: ${Gson().toJson(remaing)}"
                )

                // This reference is captured by the click listener below, which reads the current
                // text on each tap.
                val edtvoucher = requireView().findViewById<AppEditText>(R.id.edtvoucher)


            // Vouchers need at least 6 characters before voting is allowed
            edtvoucher.editText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // For example, "ABC12" (5 characters) keeps the button disabled and "ABC123"
                    // (6) enables it. The button's state before any typing comes from the layout.
                    requireView().findViewById<AppButton>(R.id.voteVoucher).isEnabled  = (s!= null && s.length >= 6)

                }

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
            })

        requireView().findViewById<AppButton>(R.id.voteVoucher).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                currentPin = edtvoucher.editText.text.toString();
                // validateVoucher runs only after a click, so the 6-character check above has
                // already gated it. buyVoteSp!! throws if the arguments were never set.
                voteViewModel.validateVoucher(buyVoteSp!!,currentPin!!)

            }
        })

    }
}
