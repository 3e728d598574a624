/*
 * Drives a sign-up screen that serves three flows, chosen by an action string from the navigation
 * arguments: plain registration, attaching a password to a partly signed-in social account, and
 * filling in missing profile details. onViewCreated reads the social login model, reshapes the
 * form for the chosen flow, and stores the token, FCM token, gender position and already-known
 * fields in properties. onActivityCreated runs afterwards in the Fragment lifecycle and builds the
 * spinner, date picker, terms link and submit handler, which read those properties. On submit the
 * form is validated in stages, and the matching request object goes to the activity-scoped
 * AuthorizationViewModel.
 */
package com.galvotec.respect.auth

import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.facebook.drawee.view.SimpleDraweeView
import com.galvotec.respect.R
import com.galvotec.respect.auth.model.AttachProfileSP
import com.galvotec.respect.auth.model.CompleteProfileSP
import com.galvotec.respect.auth.model.RegisterSP
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.Html
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.StringSpinnerAdapter
import com.galvotec.respect.utils.Validation
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppEditText
import com.galvotec.ui.AppTextView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Obtains AuthorizationViewModel through ViewModelProvider(activity), so it gets the same instance
 * as any other caller using that activity as the scope.
 */
class AuthRegisterFragment : BaseFragment() {
    private lateinit var authorizationViewModel: AuthorizationViewModel

    /**
     * FCM token copied from the social login model; stays null when the model has none, and only
     * the attach-profile request sends it.
     */
    private var currentFcmToken: String? = null
    /**
     * Token copied from the social login model and sent with the attach and complete requests; it
     * is lateinit and only assigned when the model carries a token, so those two flows require the
     * arguments to provide one.
     */
    private lateinit var tempToken: String
    /**
     * Selects the submit branch; it keeps this default unless the arguments carry an action, and
     * any value other than attach-profile or complete-profile also submits a normal registration.
     */
    private var currentAction: String = "normal-register"

    /**
     * Injected image loader, used here only to show the social account photo in attach mode.
     */
    @Inject
    lateinit var imageUtils: ImageUtils


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth_register, container, false)
    }

    /**
     * Called after onViewCreated, so spinnerSelectedPos, hasPassword and hasEmail already hold the
     * values derived from the arguments when the views are wired here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity != null) {
            authorizationViewModel =
                    ViewModelProvider(activity!!).get(AuthorizationViewModel::class.java)
        } else
            throw Exception("Invalid Activity")

        // Setup spinner with gender values
        val genderValues = resources.getStringArray(R.array.gender)
        // Spinner items come straight from R.array.gender, and the position chosen in
        // onViewCreated indexes into this list.
        var arrayAdapter = StringSpinnerAdapter(context!!, genderValues.toList())
        requireView().findViewById<AppCompatSpinner>(R.id
                .spnGender).adapter = arrayAdapter
        // Applies the position derived from the arguments' gender; it is 0 unless complete-profile
        // supplied a recognised value.
        requireView().findViewById<AppCompatSpinner>(R.id
                .spnGender).setSelection(spinnerSelectedPos)


        // Configure Datepicker
        val onDateSetListener = object : DatePickerDialog.OnDateSetListener {
            // Writes the picked date into tvDob as text in Const.dateFormat; that same string is
            // checked by isValidFormat on submit and sent as dob, so a format change affects both.
            override fun onDateSet(view: DatePickerDialog?, year: Int,
                                   monthOfYear: Int, dayOfMonth: Int) {
                val calendar = Calendar.getInstance()
                // Only the date part is replaced; the time fields keep the values from
                // getInstance.
                calendar.set(year, monthOfYear, dayOfMonth)
                val sdf = SimpleDateFormat(Const.dateFormat, Locale.getDefault())

                requireView().findViewById<AppCompatTextView>(R.id
                        .tvDob).text = sdf.format(calendar.time).toString()
            }
        }

        val now = Calendar.getInstance()

        // The picker opens twenty years before today on the same month and day, e.g. opened on day
        // D of month M in year Y it starts at D, M, Y−20.
        val dpd = DatePickerDialog.newInstance(
                onDateSetListener,
                now.get(Calendar.YEAR) - 20, // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Initial day selection


        )

        val calendar = Calendar.getInstance()
        // The latest selectable date is today with the year moved back ten, so opened in year Y
        // the maximum is the same day in year Y−10.
        var maxYear = calendar.get(Calendar.YEAR) - 10
        // Sets the max date (or year) that this dialog will allow
        calendar.set(Calendar.YEAR, maxYear)
        var maxiDate = calendar
        dpd.maxDate = maxiDate
        // Sets the minimum date that is allowed in this date range picker
        calendar.set(Calendar.YEAR, maxYear - 80)
        // The year is then moved a further 80 back for the minimum, giving year Y−90 when opened
        // in year Y.
        var minimumDate = calendar
        dpd.setMinDate(minimumDate)

        requireView().findViewById<LinearLayout>(R.id.lnrDob).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // fragmentManager is non-null only while the fragment is attached, which holds
                // whenever its views receive clicks.
                dpd.show(fragmentManager!!, "Datepickerdialog")
            }


        })

        // Setup Terms & Condition links
        val html = getString(R.string.agreement_toc)
        // Renders the HTML agreement string; tapping anywhere on the text view opens the terms
        // page, not an individual link inside it.
        requireView().findViewById<AppCompatTextView>(R.id
                .chkTermsReg).text = Html.fromHtml(html)
        requireView().findViewById<AppCompatTextView>(R.id
                .chkTermsReg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the terms URL in OpenFragmentOldActivity's WEB mode with the terms title.
                OpenFragmentOldActivity.start(activity,
                        getString(R.string.title_terms),
                        OpenFragmentOldActivity.WEB,
                        resources.getString(R.string.url_terms))
            }

        })

        // Capitalize each word of the name
        requireView().findViewById<AppEditText>(R.id.etFirstNameReg).editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT


        // Handle button click
        requireView().findViewById<AppButton>(R.id.btnSignupReg).setOnClickListener(object : View.OnClickListener {
            // Validation runs in three stages, each gating the next: non-empty name, email and
            // password; then email format plus password confirmation; then the date of birth
            // format. Only when all pass is a request sent, with the branch picked by
            // currentAction.
            override fun onClick(v: View) {
                // Validation Process
                // Check whether all fields are filled up or not
                // If fully filled then check email.
                if (
                        Validation.validateEditTexts(*arrayOf(
                                requireView().findViewById<AppEditText>(R.id.etFirstNameReg),
                                requireView().findViewById<AppEditText>(R.id.etEmailReg),
                                requireView().findViewById<AppEditText>(R.id.etPassReg))
                        )
                ) {
                    // The && short-circuits, so password matching is only checked once the email
                    // is valid.
                    if (Validation.isEmailValid(requireView().findViewById<AppEditText>(
                                    R.id.etEmailReg)) && Validation.isPasswordMatched(requireView().findViewById(R.id.etPassReg),
                                    requireView().findViewById(R.id.etPassRegConfirm))) {

                        // The date text is whatever onDateSet or the complete-profile dob wrote
                        // into tvDob; lnrDobAndGender is passed to the validator along with it.
                        if (Validation.isValidFormat(requireView().findViewById<AppCompatTextView>(R.id
                                        .tvDob).text.toString(), (requireView().findViewById
                                <LinearLayout>(R.id.lnrDobAndGender)))) {
                            Log.d(javaClass, "Switch Action: $currentAction")
                            // Each branch builds a different request type; the attach and complete
                            // branches return right after sending.
                            when (currentAction) {
                                "attach-profile" -> {
                                    Log.d(javaClass, "Attach Profile ")

                                    // The attach request carries only the trimmed password and the
                                    // FCM token; trimming happens in this branch alone, while the
                                    // other branches send the password text untrimmed.
                                    val sp = AttachProfileSP(requireView().findViewById<AppEditText>(R.id.etPassReg).text.trim().toString(),
                                            fcmToken = currentFcmToken)
                                    Log.d(javaClass, "sent : attach profile request")
                                    // Attach and complete requests pass tempToken from the
                                    // arguments together with a request-name string.
                                    authorizationViewModel.attachProfile(
                                            sp,
                                            tempToken,
                                            getString(R.string.request_attach_profile))
                                    return
                                }
                                "complete-profile" -> {
                                    Log.d(javaClass, "Complete Profile")


                                    // Date of birth and gender are always sent; password and email
                                    // only when the user had none, according to the flags set in
                                    // onViewCreated.
                                    val sp = CompleteProfileSP()
                                    sp.dob = requireView().findViewById<AppCompatTextView>(R.id
                                            .tvDob).text.toString()
                                    // Gender is lower-cased here, e.g. Female becomes female,
                                    // while the normal register branch sends the spinner text
                                    // unchanged.
                                    sp.gender = requireView().findViewById<AppCompatSpinner>(R.id
                                            .spnGender).selectedItem.toString().toLowerCase()

                                    // hasPassword true means the password fields were hidden in
                                    // onViewCreated, so their contents are not sent.
                                    if (!hasPassword)
                                        sp.password = requireView().findViewById<AppEditText>(R.id.etPassReg).text.toString()


                                    // When the email came from the social model the field was
                                    // prefilled and disabled, so it is left out here.
                                    if (!hasEmail)
                                        sp.email = requireView().findViewById<AppEditText>(R.id.etEmailReg).text.toString()
                                    Log.d(javaClass, "sent : complete profile request")

                                    authorizationViewModel.completeProfile(
                                            sp,
                                            tempToken,
                                            getString(R.string.request_complete_profile))
                                    return
                                }
                                else -> {
                                    // Normal registration uses no token; every field, including
                                    // the full name, is read from the form.
                                    val sp = RegisterSP()
                                    sp.email = requireView().findViewById<AppEditText>(R.id.etEmailReg).text.toString()
                                    sp.dob = requireView().findViewById<AppCompatTextView>(R.id
                                            .tvDob).text.toString()
                                    sp.gender = requireView().findViewById<AppCompatSpinner>(R.id
                                            .spnGender).selectedItem.toString()

                                    sp.password = requireView().findViewById<AppEditText>(R.id.etPassReg).text.toString()
                                    sp.fullName = requireView().findViewById<AppEditText>(R.id.etFirstNameReg).text.toString()
                                    authorizationViewModel.requestRegistration(sp, getString(R.string.request_registration))
                                    Log.d(javaClass, "Normal Register ")
                                }

                            }



                        } else {
                            Log.d(javaClass, "HT4")
                            // A date of birth that fails the format check reopens the picker so
                            // the user can choose one.
                            dpd.show(fragmentManager!!, "Lost in black hole 4 ")
                        }
                    } else {
                        // The failure paths only log; no request is sent from them.
                        Log.d(javaClass, "Lost in Black hole 3 ")
                    }
                } else {
                    Log.d(javaClass, "Lost in Black Hole 1")
                }
            }
        })
    }


    // Define spinner filler position
    private var spinnerSelectedPos = 0

    // Track if user has password so the password fields are skipped
    private var hasPassword: Boolean = false
    // Track if email is known when completing profile
    private var hasEmail: Boolean = false
    // This screen handles three actions:
    // 1. Normal Register, where register is completed normally
    // 2. Attach Profile, where the partially logged in user is associated
    // with a password
    // 3. Complete Profile, where the missing profile details of the user are provided
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply the social login model passed in the arguments, if any
        arguments?.let {
            // Safe Args parsing; the social login model is optional, so arguments without one
            // leave every property at its default and the screen in normal-register mode.
            val safeArgs = AuthRegisterFragmentArgs.fromBundle(it)
            val socialLoginModel = safeArgs.socialLoginModel

            // Token, FCM token and action are each copied only when non-null, so missing ones keep
            // their defaults.
            socialLoginModel?.let { model ->
                model.token?.let { token ->
                    tempToken = token
                }
                model.fcmToken?.let { token ->
                    currentFcmToken = token
                }
                model.action?.let { action ->
                    when (action) {
                        "attach-profile" -> {
                            // Attach mode shows the account card and hides the name, email,
                            // password confirmation, date and gender, and terms views, leaving the
                            // password entry and the button.
                            requireView().findViewById<LinearLayout>(R.id.lnrAttachProfile).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.lnrCompleteProfileMessage).visibility = View.GONE

                            requireView().findViewById<AppButton>(R.id.btnSignupReg).text = "Attach"
                            requireView().findViewById<AppTextView>(R.id.txtNameUser).text = model.displayName
                            requireView().findViewById<AppTextView>(R.id.txtAttachMessage).text = model.message
                            model.email?.let {
                                requireView().findViewById<AppTextView>(R.id.txtUserEmail).text = it
                            }
                            model.displayPhoto?.let {
                                val imgView = requireView().findViewById<SimpleDraweeView>(R.id.sdvUserImage)
                                val imageUri = Uri.parse(it)
                                // The photo string is parsed as a Uri and loaded into the drawee
                                // by imageUtils.
                                imageUtils.loadImageCover(
                                        imgView,
                                        imageUri)
                            }
                            requireView().findViewById<AppEditText>(R.id.etFirstNameReg).visibility = View.GONE
                            requireView().findViewById<AppEditText>(R.id.etPassRegConfirm).visibility = View.GONE
                            requireView().findViewById<AppEditText>(R.id.etEmailReg).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.lnrDobAndGender).visibility = View.GONE
                            requireView().findViewById<AppCompatTextView>(R.id.chkTermsReg).visibility = View.GONE
                        }
                        "complete-profile" -> {
                            // Complete mode hides only the name field; email, password and
                            // date/gender stay visible unless the model shows them as already
                            // known.
                            requireView().findViewById<AppEditText>(R.id.etFirstNameReg).visibility = View.GONE
                            requireView().findViewById<AppButton>(R.id.btnSignupReg).text = "Complete"

                            // A dob from the model is written into tvDob as-is, so for submit to
                            // proceed it has to be in a form isValidFormat accepts.
                            model.dob?.let {
                                requireView().findViewById<AppCompatTextView>(R.id
                                        .tvDob).text = it
                            }
                            model.gender?.let {
                                Log.d(javaClass, it)
                                // Maps gender text to a spinner index: Male/male 0, Female/female
                                // 1, Other/other 2; any other value leaves the index unchanged, 0
                                // by default. The index is applied later in onActivityCreated.
                                when (it) {
                                    "Male", "male" -> spinnerSelectedPos = 0
                                    "Female", "female" -> {
                                        Log.d(javaClass, "Selected Feamle")
                                        spinnerSelectedPos = 1
                                    }
                                    "Other", "other" -> spinnerSelectedPos = 2
                                }
                            }
                            // A known email is shown read-only with a green check icon that shows
                            // a toast when tapped, and hasEmail keeps submit from sending it
                            // again.
                            model.email?.let {
                                requireView().findViewById<AppEditText>(R.id.etEmailReg).editText.setText(it)
                                requireView().findViewById<AppEditText>(R.id.etEmailReg).editText.isEnabled = false
                                requireView().findViewById<AppEditText>(R.id.etEmailReg).setIconRight(ContextCompat.getDrawable(context!!, R.drawable.ic_check_circle_green))
                                requireView().findViewById<AppEditText>(R.id.etEmailReg).setOnRightIconClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        Toast.makeText(context, "Email Verified!", Toast.LENGTH_LONG).show()
                                    }
                                })

                                hasEmail = true
                            }

                            // When the account already has a password, both password fields are
                            // hidden and hasPassword keeps them out of the complete request.
                            if (model.hasPassowrd) {
                                hasPassword = true
                                requireView().findViewById<AppEditText>(R.id.etPassReg).visibility = View.GONE
                                requireView().findViewById<AppEditText>(R.id.etPassRegConfirm).visibility = View.GONE
                            }
                            requireView().findViewById<LinearLayout>(R.id.lnrCompleteProfileMessage).visibility = View.VISIBLE
                        }
                    }
                }


                // currentAction is set after the UI changes and accepts any action string; one not
                // matched above keeps the normal layout and submits through the else branch.
                model.action?.let {
                    currentAction = it
                }


            }
        }


        requireView().findViewById<LinearLayout>(R.id
                .alreadyHaveAccount).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Navigates to the login destination through this screen's navigation graph
                // action.
                NavHostFragment.findNavController(this@AuthRegisterFragment).navigate(R.id
                        .action_auth_register_to_login)
            }
        })

    }

}
