/*
 * Asks for a password reset code for the entered email, or lets the user skip ahead when they
 * already hold a code. Both actions act on the activity-scoped AuthorizationViewModel, so the
 * outcome reaches anything observing that view model on the same activity.
 */
package com.galvotec.respect.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.galvotec.respect.R
import com.galvotec.respect.utils.NetworkState
import com.galvotec.respect.utils.Validation

import kotlinx.android.synthetic.main.fragment_auth_forget_password.*

class AuthForgetPasswordFragment : Fragment() {

    private lateinit var viewModel: AuthorizationViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auth_forget_password, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null activity throws instead of creating a fragment-scoped view model.
        viewModel = ViewModelProviders.of(activity ?: throw Exception("Invalid Activity")).get(AuthorizationViewModel::class.java)
        btnResetPasswordReq.setOnClickListener {
            // Only a valid email sends a request, with surrounding whitespace trimmed; otherwise
            // the prompt appears as an error on the field.
            if (Validation.isEmailValid(etChangePassword)) {
                viewModel.requestSendPassResetCode(etChangePassword.text.toString().trim(), getString(R.string.request_send_password_reset_code))
            } else {
                etChangePassword.editText.error = getString(R.string.prompt_email)
            }
        }

        alreadyHaveCode.setOnClickListener {
            // Posts the status straight away with no request; postValue delivers it to observers
            // on the main thread later.
            viewModel.status.postValue(NetworkState(NetworkState.Status.VERIFY_RESET_CODE_WITH_EMAIL, getString(R.string.already_have_code)))
        }
    }
}
