/*
 * Shows the user's saved payment sources in a list, lets them remove one and add a new card
 * through Stripe. onViewCreated wires everything: it gets a VoteViewModel from the injected
 * factory, observes its paymentSource list to rebuild the adapter, and observes one-shot
 * dialog-state events for progress, errors, pull-to-refresh and the results of remove and add
 * calls. Removing stores the tapped position in currentPos, and the later SUCCESS event reads it
 * back. Adding turns the entered card into a Stripe token off the main thread, passes it to
 * voteViewModel.addCard, and then appends the returned card to the list.
 */
package com.galvotec.respect.shows.poll.stripe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.galvotec.respect.R
import com.galvotec.respect.application.Event
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.utils.Log
import com.galvotec.ui.AppLoading
import com.galvotec.ui.DisplayDialog
import com.stripe.android.model.Card
import com.stripe.android.model.Token

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_payment_source.view.*

import org.json.JSONObject

class PaymentSourceFragment : BaseFragment() {

    /**
     * Created in onViewCreated, so any use before that point fails as an uninitialized lateinit.
     */
    lateinit var voteViewModel: VoteViewModel

    /**
     * Blocking loader shown while a Stripe token is being created; it is made non-cancelable
     * before it is shown.
     */
    lateinit var appLoading: AppLoading

    @Inject lateinit var userSession: UserSession
    /**
     * Both injected values must be set before onViewCreated, which reads the factory at once and
     * the session when a card is confirmed.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * Replaced with a new adapter every time the payment source list changes, so the SUCCESS
     * handler always notifies the latest one.
     */
    lateinit var paymentSourceAdapter: PaymentSourceAdapter

    companion object {
        @JvmStatic
        fun newInstance(): PaymentSourceFragment {
            return PaymentSourceFragment()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       return inflater.inflate(R.layout.fragment_payment_source, container, false)
    }
    // Position of the card the user last asked to remove
    var currentPos : Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // The loader is built here because it needs a context, which is only certain once the view
        // exists.
        appLoading = AppLoading(context,"Preparing...")

        voteViewModel = ViewModelProviders.of(this,viewModelFactory).get(VoteViewModel::class.java)
        requireView().rvPaymentSource.layoutManager = LinearLayoutManager(context)

        // Each new list rebuilds the adapter from scratch instead of updating the old one.
        voteViewModel.paymentSource.observe(this, Observer<List<PaymentSourceBean>> {


            // An empty list shows the add-card hint; for a non-empty list the select text is set
            // but the label stays hidden.
            if (it.size == 0) {
                requireView().txtCardListDesc.text = getString(R.string.add_card_to_get_started)
                requireView().txtCardListDesc.visibility = View.VISIBLE
            } else {
                requireView().txtCardListDesc.text = getString(R.string.select_previous_card)
                requireView().txtCardListDesc.visibility = View.GONE
            }


            paymentSourceAdapter = PaymentSourceAdapter(context,"remove",it, object : PaymentSourceAdapter.DenomClick {
                override fun onCLick(payment: PaymentSourceBean?, pos: Int) {
                    // Saved before the dialog opens so the SUCCESS branch can notify the adapter
                    // at the same row after the server answers.
                    currentPos = pos
                    var msg = "Are you sure remove ${payment?.`object`}?"

                    // For a card ending in 4242, this adds a masked line ending in 4242 to the
                    // message; sources without last4 get only the question.
                    if (payment?.last4 != null) {
                        msg += " \n\n**** **** **** ${payment?.last4}"
                    }

                    DisplayDialog(
                        context!!,DisplayDialog.Type.REMOVE_CARD,
                        "Remove ${payment?.`object`}",
                        msg,
                        object : DisplayDialog.OnPrimaryButtonClickInterface{
                            override fun onCLickPrimary(dialog: DisplayDialog?) {
                                dialog?.dismiss()
                                // A source without an id cannot be removed, so confirming the
                                // dialog then only dismisses it.
                                payment?.id?.let {
                                    voteViewModel.removeCard(it,pos)
                                }
                            }
                        }).show()
                }

            })
            requireView().rvPaymentSource.adapter = paymentSourceAdapter
            paymentSourceAdapter.notifyDataSetChanged()
        })


        // getContentIfNotHandled gives the event's content to this observer; a null result skips
        // the whole block.
        voteViewModel.dialogStateMutableLiveData.observe(this,Observer<Event<DialogState>> {
            it.getContentIfNotHandled()?.run {
                when(status) {
                    DialogState.Status.RUNNING -> {
                        showProgressDialog(msg)
                    }
                    DialogState.Status.FAILED -> {
                        hideDialog()
                        showError(msg)
                    }

                    // SWIPE shows the refresh spinner and a loading label while the list is
                    // fetched; CLEAR stops the spinner only if it is running.
                    DialogState.Status.SWIPE -> {
                        requireView().txtCardListDesc.text = getString(R.string.loading_card)
                        requireView().swipe_refresh_layout.isRefreshing = true
                    }
                    DialogState.Status.CLEAR -> {
                        if (requireView().swipe_refresh_layout.isRefreshing)
                            requireView().swipe_refresh_layout.isRefreshing = false
                    }






                    DialogState.Status.SUCCESS -> {
                        hideDialog()


                        // The additionalValue REMOVE, in any letter case, marks a finished
                        // removal; any other value is parsed as the JSON reply to an add-card
                        // call.
                        if (additionalValue?.equals("REMOVE",true) == true) {

                            // Only the adapter is notified, at the position saved when the remove
                            // dialog opened; the list itself is not changed here.
                            paymentSourceAdapter.notifyItemRemoved(currentPos)

                            DisplayDialog(
                                context!!,DisplayDialog.Type.SUCCESS,"Remove card",
                                "Card Remove succcessful."
                            ).show()

                        } else {


                            val gson = Gson()
                            Log.d(this@PaymentSourceFragment.javaClass,"AdditionalValue: $additionalValue")
                            val json = JSONObject(additionalValue)
                            Log.d(this@PaymentSourceFragment.javaClass,"AdditionalValue:JsonObject ${json.toString()}")
                            // For example {"result":true,"message":"Saved","card":{...}} shows
                            // "Saved" and appends the parsed card; a reply without a result key
                            // shows nothing.
                            if (json.has("result")) {
                                if (json.getBoolean("result")) {
                                    var msg = "Card Added Successful"
                                    if (json.has("message")) {
                                        msg = json.getString("message")
                                    }
                                    DisplayDialog(context!!,DisplayDialog.Type.SUCCESS,"Add New Card",msg).show()



                                    val jsonObject = json.getJSONObject("card")

                                    val bean = gson.fromJson(jsonObject.toString(), PaymentSourceBean::class.java)

                                    // The current list must be an ArrayList; the cast fails for
                                    // any other list type.
                                    val list : ArrayList<PaymentSourceBean> = (voteViewModel.paymentSource.value) as ArrayList<PaymentSourceBean>

                                    list.add(bean)
                                    // Posting the grown list makes the paymentSource observer
                                    // above build a new adapter that includes the new card.
                                    voteViewModel.paymentSource.postValue(list)
                                } else {
                                    var msg = "Some error occured"
                                    if (json.has("message")) {
                                        msg = json.getString("message")
                                    }
                                    DisplayDialog(context!!,DisplayDialog.Type.ERROR,"Add New Card",msg).show()
                                }
                            }

                        }


                    }
                    else -> {}
                }
            }
        })

        // The first fetch runs at once; a pull to refresh runs the same fetch again.
        voteViewModel.fetchPaymentSource()

        requireView().swipe_refresh_layout.setOnRefreshListener {
            voteViewModel.fetchPaymentSource()
        }
        requireView().btnAddNewCard.setOnClickListener {

            // Describes the card option shown at the top of the add-card bottom sheet.
            val paymentDesc = PaymentDesc().apply {
                setTitle("CREDIT/DEBIT CARD")
                setDesc("Visa MasterCard, American Express")
            }
            val dialog = AddCardBottomSheetDialog.newInstance(paymentDesc)

            dialog.setMyButtonSheetInterface(object : AddCardBottomSheetDialog.MyButtomSheetInterface{
                override fun onConfirm(card: Card?, dialog: AddCardBottomSheetDialog) {
                    // A null card means the sheet could not build a valid card, so the sheet stays
                    // open for correction.
                    if (card == null) {
                        Toast.makeText(context,"Unable to validate card.",Toast.LENGTH_SHORT).show()
                        return
                    }

                    dialog.dismiss()
                    appLoading.setCancelable(false)
                    appLoading.show()
                    // The Stripe publishable key comes from the app config in the user session;
                    // without it no token can be requested.
                    val stripeKey = userSession.userData?.appConfig?.STRIPE_KEY
                    if (stripeKey == null) {
                        Toast.makeText(context,"Unable to validate card.",Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Token creation runs on the io scheduler and its result is delivered on the
                    // main thread, so both callbacks can touch views.
                    StripeCardInputFragment.continueWithStipe(card,context!!, stripeKey)


                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(
                            Consumer<Token> {
                                Log.d(javaClass,"Token Ready To res_comment_send: ${Log.gson(it)} ")
                                // The token alone is handed to addCard; the saved card comes back
                                // later as the SUCCESS event parsed above.
                                appLoading.hide()
                                voteViewModel.addCard(it)
                            },

                            Consumer<Throwable> {
                                // A failed token request hides the loader and shows the error's
                                // message to the user.
                                appLoading.hide()
                                showError(it.message)
                            }
                        )
                }
            })
            // The sheet is shown with the activity's fragment manager under the tag addCard.
            dialog.show(activity?.supportFragmentManager!!,"addCard")
        }

    }


}
