/*
 * Shows a change-password screen: it inflates its layout, gets an AuthorizationViewModel scoped to
 * this fragment and observes its currentState to show a progress dialog, an error or a success
 * dialog. Tapping the confirm button checks the three password fields in a fixed order and only
 * asks the view model to change the password when every check passes. The result of that request
 * comes back through the same currentState observer rather than as a return value. On success, the
 * dialog's primary button clears all three fields before closing.
 */
package com.galvotec.respect.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.utils.NetworkState
import com.galvotec.respect.utils.Validation
import com.galvotec.ui.AppEditText
import com.galvotec.ui.AppTextView
import com.galvotec.ui.DisplayDialog

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class AuthChangePasswordFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_auth_change_password, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    /**
     * Assigned in onViewCreated; the click listener reads it, so using it before onViewCreated has
     * run would throw.
     */
    lateinit var authorizationViewModel: AuthorizationViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to this fragment means a recreated view gets the same view model instance while
        // the fragment lives.
        authorizationViewModel =
            ViewModelProviders.of(this).get(AuthorizationViewModel::class.java)

        // Tying the observer to viewLifecycleOwner stops state delivery once the view is
        // destroyed, so the requireView() calls inside the dialog callback run only while a view
        // exists.
        authorizationViewModel.currentState.observe(viewLifecycleOwner, object : Observer<NetworkState> {
            override fun onChanged(state: NetworkState) {
                // Any status other than the three handled ones is ignored and leaves the screen
                // unchanged.
                when (state.state) {
                    NetworkState.Status.SUCCESS -> {
                        showSuccess(
                            state.message,
                            object : DisplayDialog.OnPrimaryButtonClickInterface {
                                override fun onCLickPrimary(dialog: DisplayDialog) {
                                    // The fields are cleared only when the user taps the dialog's
                                    // primary button, not as soon as SUCCESS arrives.
                                    requireView().findViewById<AppEditText>(R.id.edtOldPasswordReset).editText.setText(
                                        ""
                                    )
                                    requireView().findViewById<AppEditText>(R.id.edtNewPasswordReset).editText.setText(
                                        ""
                                    )
                                    requireView().findViewById<AppEditText>(R.id.edtConfirmPasswordReset).editText.setText(
                                        ""
                                    )
                                    dialog.dismiss()
                                }
                            })
                    }
                    NetworkState.Status.FAILED -> {
                        showError(state.message)
                    }
                    NetworkState.Status.RUNNING -> {
                        showProgressDialog(state.message)
                    }
                    else -> {}
                }
            }
        })
        requireView().findViewById<AppTextView>(R.id.btnConfirm).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // The checks run in order: old empty, new empty, confirm empty, new length, then
                // new equals confirm. The first one that fails puts an error on a single field and
                // stops, and no request is sent. For example, a filled old field, "abc" as the new
                // password and an empty confirm field reports field_is_empty on the confirm field
                // before the length is checked.
                if (!Validation.isEmptyEditText(requireView().findViewById<AppEditText>(R.id.edtOldPasswordReset).editText)) {
                    if (!Validation.isEmptyEditText(requireView().findViewById<AppEditText>(R.id.edtNewPasswordReset).editText)) {
                        if (!Validation.isEmptyEditText(requireView().findViewById<AppEditText>(R.id.edtConfirmPasswordReset).editText)) {
                            if (Validation.validatePasswordLength(requireView().findViewById<AppEditText>(R.id.edtNewPasswordReset).editText.text.toString())) {
                                // This is an exact, case-sensitive string comparison of the two
                                // typed values.
                                if (requireView().findViewById<AppEditText>(R.id.edtNewPasswordReset).editText.text.toString() == requireView().findViewById<AppEditText>(
                                        R.id.edtConfirmPasswordReset
                                    ).editText.text.toString()
                                ) {
                                    // The request passes the old and new passwords together with a
                                    // string resource, and its outcome reaches the currentState
                                    // observer above.
                                    authorizationViewModel.requestChangePassword(
                                        requireView().findViewById<AppEditText>(R.id.edtOldPasswordReset).text.toString(),
                                        requireView().findViewById<AppEditText>(R.id.edtNewPasswordReset).text.toString(),
                                        getString(R.string.request_change_password)
                                    )
                                } else {
                                    // A mismatch is reported on the confirm field and leaves the
                                    // new password field untouched.
                                    requireView().findViewById<AppEditText>(R.id.edtConfirmPasswordReset).editText.error =
                                        context?.resources?.getString(R.string.not_matched)
                                }
                            } else {
                                // Only the new password's length is checked, because by this point
                                // the confirm field must equal it to pass the next step.
                                requireView().findViewById<AppEditText>(R.id.edtNewPasswordReset).editText.error =
                                    context?.resources?.getString(R.string.password_lenght_validate)
                            }
                        } else {
                            requireView().findViewById<AppEditText>(R.id.edtConfirmPasswordReset).editText.error =
                                context?.resources?.getString(R.string.field_is_empty)
                        }
                    } else {
                        requireView().findViewById<AppEditText>(R.id.edtNewPasswordReset).editText.error =
                            context?.resources?.getString(R.string.field_is_empty)
                    }
                } else {
                    requireView().findViewById<AppEditText>(R.id.edtOldPasswordReset).editText.error =
                        context?.resources?.getString(R.string.field_is_empty)
                }
            }
        })
    }

}
