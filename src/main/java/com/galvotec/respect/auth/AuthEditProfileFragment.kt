/*
 * Shows a profile edit screen where the user sets a name, a date of birth and a gender, then
 * submits them through UploadViewModel. Both view models are taken from the host activity, so they
 * are shared with the other screens of that activity. Profiles arriving from either view model are
 * written into the fields by updateUI. Upload states from mediaState switch between a progress
 * dialog, a success dialog and an error dialog. All wiring happens in onActivityCreated, which
 * relies on the inflated view because every widget is reached through requireView.
 */
package com.galvotec.respect.auth

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galvotec.respect.R
import com.galvotec.respect.aws.UploadMgmt
import com.galvotec.respect.aws.UploadViewModel
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.Profile
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.StringSpinnerAdapter
import com.galvotec.respect.utils.Validation
import com.galvotec.ui.DisplayDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import kotlinx.android.synthetic.main.fragment_edit_profile.view.*

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

class AuthEditProfileFragment : BaseFragment() {

    lateinit var userDataViewModel: UserDataViewModel
    lateinit var uploadViewModel: UploadViewModel

    var displayDialog: DisplayDialog? = null
    /**
     * Index into R.array.gender: 0 until updateUI matches a gender, then kept so that later
     * setSelection calls reapply it.
     */
    private var spinnerSelectedPos = 0

    @Inject
    lateinit var imageUtils: ImageUtils

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity rather than the fragment, so the instance is shared with other
        // fragments of that activity; a null activity throws here.
        userDataViewModel = ViewModelProviders.of(activity ?: throw Exception("Invalid Activity")).get(UserDataViewModel::class.java)
        uploadViewModel = ViewModelProviders.of(activity ?: throw Exception("Invalid Activity")).get(UploadViewModel::class.java)
        // With the fragment as lifecycle owner, callbacks stop once it is destroyed.
        uploadViewModel.mediaState.observe(this, Observer {
            Log.d(javaClass, "MediaState: ${it?.uploadMgnt?.name} ::: ${it?.message}")
            when (it?.uploadMgnt) {
                // Both the start stage and the temporary-upload stage show the same progress
                // dialog.
                UploadMgmt.START, UploadMgmt.UPLOAD_TEMP -> {
                    showProgressDialog("loading...")
                }
                UploadMgmt.POST_ACTION_SUCCESS -> {
                    // Hides the progress dialog before the result dialog opens, so the two never
                    // stack.
                    hideDialog()
                    showSuccess(it?.message, DisplayDialog.OnPrimaryButtonClickInterface { dialog ->
                        dialog.dismiss()
                    })
                }
                UploadMgmt.FAILED -> {
                    hideDialog()
                    Log.d(javaClass, "Failed")
                    displayError(it?.message)
                }
                else -> {
                    Log.d(javaClass, "MediaState: ${it?.uploadMgnt?.name}")
                }
            }
        })
        val genderArray = resources.getStringArray(R.array.gender)
        val genderAdapter = StringSpinnerAdapter(context!!, genderArray.asList())
        genderAdapter.setTypeItem(1)
        requireView().spnGender.adapter = genderAdapter
        // Applies any stored position; on first creation this is 0, the first entry of the gender
        // array.
        requireView().spnGender.setSelection(spinnerSelectedPos)


        val dataSetListener: DatePickerDialog.OnDateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val calendar = Calendar.getInstance()
            // Calendar.set takes a zero-based month, so the picker's monthOfYear is passed
            // straight through; 0 means January.
            calendar.set(year, monthOfYear, dayOfMonth)
            val sdf = SimpleDateFormat(Const.dateFormat)
            requireView().tvDob.text = sdf.format(calendar.time)
        }

        val now = Calendar.getInstance()
        // The picker opens on today's month and day, twenty years before the current year.
        val year = now.get(Calendar.YEAR) - 20
        val dpd: DatePickerDialog = DatePickerDialog.newInstance(
                dataSetListener,
                year,  // Initial year selection
                now.get(Calendar.MONTH),  // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        )
        // The latest selectable date is the moment the picker is built, so no future date of birth
        // can be picked.
        dpd.maxDate = Calendar.getInstance()

        // The single dpd instance built above is shown again on every tap.
        requireView().lnrDob.setOnClickListener {
            //prompt the dialog for a date
            dpd.show(fragmentManager!!, "Datepickerdialog")
        }

        // Capitalises each word of the name on the soft keyboard.
        requireView().etFirstNameReg.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS


        requireView().btnSignupReg.setOnClickListener {
            // Only the name field is checked here, and the date text is checked next; the spinner
            // always holds a selection, so gender needs no check.
            if (Validation.validateEditTextsDefa(*arrayOf(requireView().etFirstNameReg))) {

                if (Validation.isValidFormat(requireView().tvDob.text.toString(), requireView().lnrDobAndGender)) {
                    // The outcome comes back through mediaState rather than from this call.
                    uploadViewModel.postProfileDetials(requireView().tvDob.text.toString(), requireView().spnGender.selectedItem.toString(),
                            requireView().etFirstNameReg.text.toString())
                } else {
                    Toast.makeText(context, "Please Input Valid DOB", Toast.LENGTH_SHORT).show()
                }

            } else {
                Log.d(javaClass, "Lost in Black Hole 1")
            }
        }

        // Both sources feed updateUI, so whichever emits last decides the shown values.
        uploadViewModel.dataFromDataRepo.observe(this, Observer {
            updateUI(it)
        })
        userDataViewModel.userData.observe(this, Observer {
            updateUI(it)
        })
    }


    /**
     * A null profile changes nothing, and each null field leaves its widget as it is. Gender
     * matches only the listed spellings: "Female" gives 1, while "FEMALE" leaves the previous
     * position in place.
     */
    fun updateUI(profile: Profile?) {
        profile?.let { profileNonNull ->
            profileNonNull.dob?.let {
                requireView().tvDob.text = it
            }
            profileNonNull.name?.let {
                requireView().etFirstNameReg.setText(it)
            }
            profileNonNull.gender?.let {
                Log.d(javaClass, it)
                when (it) {
                    "Male", "male" -> {
                        spinnerSelectedPos = 0
                    }
                    "female", "Female" -> {
                        Log.d(javaClass, "Selected Feamle")
                        spinnerSelectedPos = 1

                    }
                    "Other", "other" -> {
                        spinnerSelectedPos = 2
                    }
                }
                // Also runs for an unmatched gender, which reapplies the previous position.
                requireView().spnGender.setSelection(spinnerSelectedPos)
            }
        }
    }

    /**
     * Keeps one dialog: the first call builds it with a Retry button that only dismisses it, and
     * later calls only replace its message.
     */
    fun displayError(msg: String?) {
        Log.d(javaClass, "Msg: $msg")
        if (displayDialog == null)
            displayDialog = DisplayDialog(context!!, DisplayDialog.Type.ERROR,
                    "Updating Profile",
                    "${msg} ",
                    "Retry",
                    DisplayDialog.OnPrimaryButtonClickInterface {
                        it.dismiss()
                    })
        else
            displayDialog!!.setTxtMessage(msg)

        displayDialog!!.show();
    }


}
