/*
 * Drives a mobile top-up screen. As the user types a number, it is matched against the configured
 * services' client patterns and the screen shows that service and sets up its amount input.
 * Continue re-checks the number with the server pattern, its exact length and the amount limits,
 * then works out the discount. It shows a confirm sheet, and on confirm it opens
 * SelectPaymentMethod with a TopUpSP. The selected action, amount, limits and display name are
 * shared fields: the service and amount listeners write them, and validation and the discount read
 * them.
 */
package com.galvotec.respect.transaction

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotec.respect.R
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.bottomSheet.listItem.MyBottomSheetConfirmDialog
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.general.Denomination
import com.galvotec.respect.general.Service
import com.galvotec.respect.general.ServiceX
import com.galvotec.respect.general.TOPUPSERVICES
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.KeyboardUtils
import com.galvotec.respect.utils.Log
import kotlinx.android.synthetic.main.fragment_top_up.*
import org.json.JSONObject
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Only the number and continue listeners depend on session config, so a missing TOP_UP_SERVICES
 * leaves the screen without them.
 */
class TopUpFragment : BaseFragment(){
    lateinit var topUpViewModel: TopUpViewModel

    @Inject
    lateinit var imageUtils: ImageUtils

    @Inject
    lateinit var userSession: UserSession

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_top_up, container, false)
    }

    /**
     * Null means the user has no top-up configuration, and onActivityCreated stops before wiring
     * any input.
     */
    var topUpServices: TOPUPSERVICES? = null
    /**
     * Set only by inputValue, either from a plain service or from the chosen sub-service of an
     * NTTELEPHONE service.
     */
    var selectedAction: String? = null
    var selectedActionDispalyName: String = ""
    /**
     * Written by the denomination spinner or the amount field's watcher, and read by validation
     * and discount.
     */
    var selectedAmount: Int = 0
    var selectedMin: Int = 0
    var selectedMax: Int = 0
    var amountAdenos: List<Denomination>? = null
    /**
     * Held so inputValue can remove the previous amount watcher before adding a new one; otherwise
     * watchers would pile up each time the service changes.
     */
    private var amountTextWatcher: TextWatcher? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Payment methods are only observed for logging here; paymentMethodFetch starts the load.
        topUpViewModel = ViewModelProviders.of(this).get(TopUpViewModel::class.java)
        topUpViewModel.currentPaymentMethods.observe(viewLifecycleOwner, Observer {
            Log.d(javaClass,"PayementMethodObserverd: "+it.size);
        })
        topUpViewModel.paymentMethodFetch();

        edtMobileNumber.inputType = InputType.TYPE_CLASS_NUMBER

        var userData = userSession.getUserData()
        topUpServices = userData?.appConfig?.TOP_UP_SERVICES
        // Returning here leaves the number field and the Continue button without listeners, so
        // nothing on the screen reacts.
        if (topUpServices == null) {
            Log.d(javaClass, "UNAVAILABLE TOP UP SERVICE")
            return
        }

        edtMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every non-empty change re-runs the match; a null match resets the UI through clear.
            // Emptying the field calls nothing, so the last service stays shown.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    var it = checkRegex(s.toString())
                    updateService(it)
                }
            }
        })
        btnContinue.setOnClickListener {
            // Any failed check puts an error on its field and stops here, so no sheet is shown.
            if (validateLenghtRegex()) {
                activity?.let { KeyboardUtils.hideKeyboard(it) }
                var discount = calculateDiscount()
                val selectedTopUp = TopUpSP(
                    selectedAction!!,
                    selectedAmount,
                    discount,
                    (edtMobileNumber.text).toString()
                )
                // These keys and values are what the confirm sheet lists. For example, amount 500
                // and discount 10.0 become "500 NPR" and "10.0 NPR".
                var json = JSONObject()
                json.put("Service", selectedActionDispalyName)
                json.put("Number", edtMobileNumber.text.toString())
                json.put("Amount", selectedAmount.toString() + " NPR")
                json.put("Discount",  discount.toString() + " NPR")

                showBottomSheet(json, selectedTopUp)
            }
        }
    }

    /**
     * On confirm, SelectPaymentMethod replaces the container content and is added to the back
     * stack, so Back returns to this form.
     */
    fun showBottomSheet(json:JSONObject, topUpSP: TopUpSP) {
        val bottomSheetFragment = MyBottomSheetConfirmDialog.newInstance(json,false,null,null, null, null)
        bottomSheetFragment.setMyButtonSheetInterface(object :MyBottomSheetConfirmDialog.MyButtomSheetInterface{
            override fun onConfirm() {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(com.aptv.nepalidol.R.id.fragment_container,SelectPaymentMethod.newInstance(topUpSP))
                    ?.addToBackStack("Select Payment Method")
                    ?.commit()
            }

        })
        bottomSheetFragment.show(activity!!.supportFragmentManager, "paymentBottomSheet") // Showing the Bottom Sheet dialog
    }

    /**
     * Goes through every discount rule, so when several match, the last one wins. No match gives
     * 0.0. The bounds are inclusive: a rule with min 100 and max 500 matches an amount of 500.
     */
    fun calculateDiscount():Double {
        var discountAmount = 0.0

        topUpServices?.discount?.forEachIndexed{ index, discount ->
            Log.d(javaClass,"Discount: "+Log.gson(discount));
            var  min = discount.min
             var max = discount.max

            Log.d(javaClass,"DiscountCalc:"+selectedAction+" "+min+" "+selectedAmount+" "+max+" ")
            if (discount.service.contains(selectedAction) && selectedAmount >= min && selectedAmount <= max) {
                Log.d(javaClass,"Matched: "+discount.discountAmount)
                // The type is compared ignoring case. Any type other than "flat" is treated as a
                // percentage: 2 on an amount of 500 gives 500 * 2 / 100 = 10.0, while flat 2 gives
                // 2.0.
                if (discount.discountType.equals("flat", true)) {
                    discountAmount = discount.discountAmount.toDouble()
                } else {
                    discountAmount =
                        selectedAmount.toDouble() * discount.discountAmount.toDouble() / 100
                }
                Log.d(javaClass,"Discount Calculated: "+discountAmount)
            }
        }
        return discountAmount

    }

    /**
     * Checks run in order and the first failure wins. The service found by the server pattern must
     * have the selected action, unless its action is NTTELEPHONE, whose sub-services carry their
     * own actions. The number must have exactly that service's length; with a length of 10, typing
     * 9 digits fails. The amount must lie within the selected min and max, inclusive.
     */
    fun validateLenghtRegex(): Boolean {
        var serverRegex = checkRegexServer(edtMobileNumber.text.toString())

        if ((serverRegex?.action != selectedAction) && serverRegex?.action != "NTTELEPHONE") {
            edtMobileNumber.error = "Invalid Number"
            return false
        } else if (serverRegex == null || edtMobileNumber.text.toString().length != serverRegex.length) {
            edtMobileNumber.error = "Invalid Number Length"
            return false
        } else if (selectedAmount > selectedMax) {
            edtAmountValue.error = "Maximum amount allowed is " + selectedMax + " "
            return false
        } else if (selectedAmount < selectedMin) {
            edtAmountValue.error = "Minimum amount allowed is " + selectedMin.toString()
            return false
        }

        return true
    }

    /**
     * Resets only the views to the placeholder state. The selected action, amount and limits keep
     * their last values.
     */
    fun clear() {
        lnrSpinnerSubCategory.visibility = View.GONE
        btnContinue.visibility = View.GONE
        imageUtils.load(
            imgService,
            imageUtils.getUriToDrawable(
                context!!,
                R.drawable.placeholder_drawable
            ), R.drawable.placeholder_drawable
        )
        titleService.text = getString(R.string.service)
        edtAmountValue.visibility = View.GONE
        lnrSpinnerAmount.visibility = View.GONE

    }

    /**
     * A null service means no pattern matched, so the UI is cleared. Image and name are updated
     * only when present.
     */
    fun updateService(it: Service?) {
        if (it != null) {
            if (it.image != null) {
                imageUtils.loadImageCover(imgService, Uri.parse(it.image))
            }
            if (it.name != null) {
                titleService.text = it.name
            }
            it.action?.let { action ->
                if (action == "NTTELEPHONE") {
                    lnrSpinnerSubCategory.visibility = View.VISIBLE
                    var subServiceSpinnerAdapter =
                        SubServiceSpinnerAdapter(context!!, it.service)
                    subServiceSpinnerAdapter.setTypeItem(1)
                    spnrService.adapter = subServiceSpinnerAdapter
                    spnrService.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // The cast assumes SubServiceSpinnerAdapter supplies ServiceX
                                // items.
                                var subService = spnrService.selectedItem as ServiceX
                                    selectedActionDispalyName = subService.name
                                inputValue(
                                    subService.minAmount,
                                    subService.maxAmount,
                                    subService.action,
                                   it.denomination
                                )
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }

                        }
                } else {
                    lnrSpinnerSubCategory.visibility = View.GONE
                    selectedActionDispalyName = it.name

                    inputValue(it.minAmount, it.maxAmount, action, it.denomination)
                }

                Log.d(javaClass, " it " + action)
            }


        } else {
            clear()
        }

    }

    /**
     * Stores the limits and action. A non-empty denomination list shows the amount spinner;
     * otherwise a free amount field is shown. The Continue button becomes visible at this point.
     */
    fun inputValue(minAmount: Int, maxAmount: Int, action: String, denoms: List<Denomination>?) {
        btnContinue.visibility = View.VISIBLE

        selectedMin = minAmount
        selectedMax = maxAmount
        selectedAction = action
        amountAdenos = denoms

        if (denoms != null && denoms.isNotEmpty()) {
            lnrSpinnerAmount.visibility = View.VISIBLE
            edtAmountValue.visibility = View.GONE
            var denomAmountSpinnerAdapter =
                DenomAmountSpinnerAdapter(context!!, denoms)
            denomAmountSpinnerAdapter.setTypeItem(1)
            spnrAmount.adapter = denomAmountSpinnerAdapter
            spnrAmount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    var selectedDenom = spnrAmount.selectedItem as Denomination
                    // The amount comes only from spinner selection, so it changes only when the
                    // spinner reports an item.
                    selectedAmount = selectedDenom.amount
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

        } else {
            Log.d(javaClass, "SelectedMIN: " + selectedMin + " " + minAmount)

            // The field is prefilled with the minimum and selectedAmount is read back from it. For
            // example, a minimum of 10 shows "10" and sets selectedAmount to 10, which passes the
            // minimum check.
            edtAmountValue.setText(minAmount.toString())
            selectedAmount = edtAmountValue.text.toString().toInt()
            lnrSpinnerAmount.visibility = View.GONE
            edtAmountValue.visibility = View.VISIBLE
            amountTextWatcher?.let { edtAmountValue.removeTextChangedListener(it) }
            val amountWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clearing the field keeps the previous selectedAmount, because empty text is
                    // ignored.
                    if (s != null && s.isNotEmpty()) {
                        // Text that cannot be parsed, or that overflows Int, becomes
                        // Int.MAX_VALUE, so the maximum check rejects it. For example,
                        // "99999999999" fails this way.
                        selectedAmount = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                    }
                }
            }
            amountTextWatcher = amountWatcher
            edtAmountValue.addTextChangedListener(amountWatcher)
        }
    }

    /**
     * Uses each service's clientRegex while the user types. Pattern.matches needs the whole string
     * to match, and the last matching service in the list wins.
     */
    fun checkRegex(value: String): Service? {
        var matchedService: Service? = null
        topUpServices?.service!!.forEach {
            if (Pattern.matches(it.clientRegex, value)) {
                matchedService = it
            }
        }

        return matchedService
    }

    /**
     * Same as checkRegex but with each service's regex. It is used only by validation when
     * Continue is pressed.
     */
    fun checkRegexServer(value: String): Service? {
        var matchedService: Service? = null
        topUpServices?.service!!.forEach {
            if (Pattern.matches(it.regex, value)) {
                matchedService = it
            }
        }

        return matchedService
    }
}
