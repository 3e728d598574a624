/*
 * Runs the sign-in and account-recovery flow and turns each status from the authorization view
 * model into a dialog, a navigation step or a move to the dashboard. onCreate sets up the Twitter
 * SDK, gets both view models and observes currentState. Each status goes through one when block,
 * which mostly hides the progress dialog and calls a show helper. Those helpers build dialogs
 * whose buttons call back into authorizationViewModel, so the user's input produces the next
 * status and closes the loop. Dialog references are kept in fields so later states can dismiss
 * them.
 */
package com.galvotec.respect.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.google.firebase.iid.FirebaseInstanceId
import com.galvotec.respect.NavGraphDirections
import com.galvotec.respect.R
import com.galvotec.respect.auth.dialog.ResetPasswordDialog
import com.galvotec.respect.auth.dialog.VerifyResetCodeDialog
import com.galvotec.respect.auth.dialog.VerifyUserDialog
import com.galvotec.respect.dashboard.DashBoardActivity
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.primaryFeatureFeed.FeedRepo
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.NetworkState
import com.galvotec.ui.DisplayDialog
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import javax.inject.Inject

class AuthActivity : BaseActivity() , OnFragmentInteractionListener {

    companion object {
        /**
         * Both starters finish the calling activity, so Back does not return to it; startNew also
         * adds FLAG_ACTIVITY_CLEAR_TOP, so an AuthActivity already in the task gets the intent and
         * the activities above it are closed.
         */
        fun start(activity: AppCompatActivity) {
            activity.startActivity(Intent(activity, AuthActivity::class.java))
            activity.finish()
        }

        fun startNew(activity: AppCompatActivity) {
            val intent = Intent(activity, AuthActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent)
            activity.finish()
        }
    }

    lateinit var userDataViewModel: UserDataViewModel
    internal lateinit var authorizationViewModel: AuthorizationViewModel
    /**
     * Filled by injection. In the shown code, userSession is read only to log the session token
     * when TOKEN_UPDATE arrives.
     */
    @Inject
    lateinit var userSession: UserSession
    @Inject
    lateinit var feedRepo:FeedRepo
    /**
     * These are set only when their show method first runs, so every path that dismisses them
     * checks isInitialized first to avoid UninitializedPropertyAccessException.
     */
    internal lateinit var verifyUserDialog: VerifyUserDialog
    internal lateinit var verifyResetCodeDialog: VerifyResetCodeDialog
    internal lateinit var resetPasswordDialog: ResetPasswordDialog
    /**
     * Shared by showVerificationCodeDialog and showSendPasswordResetCode; each call replaces the
     * reference, so it points at the most recent of those dialogs.
     */
    var messagedialog: DisplayDialog? = null
    internal lateinit var completeOrAttachDialog: DisplayDialog
    internal lateinit var registerSuccessLogin: DisplayDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        // The Twitter SDK is initialised before super.onCreate, so it is ready when fragments are
        // restored during that call.
        var config = TwitterAuthConfig(
            getString(R.string.twitter_consumer_key),
            getString(R.string.twitter_consumer_secret)
        )

        Twitter.initialize(
            TwitterConfig.Builder(this)
                .twitterAuthConfig(config)
                .build()
        )

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        // ViewModelProviders.of(this) scopes both view models to this activity, so they outlive
        // configuration changes and fragments that ask with the activity as owner get the same
        // instances.
        userDataViewModel = ViewModelProviders.of(this).get(UserDataViewModel::class.java)
        authorizationViewModel = ViewModelProviders.of(this).get(AuthorizationViewModel::class.java)
        // The observer is tied to this activity's lifecycle; after a rotation LiveData hands the
        // new observer the last state again, so that state's dialog is built once more.
        authorizationViewModel.currentState.observe(this, Observer { state ->
            Log.d(javaClass, "#ActionToTake ${state.state}")
            // Statuses without a branch fall into the empty else and change nothing on screen.
            when (state.state) {

                // Only RUNNING opens the progress dialog, and its text comes from state.message;
                // most other branches close it first.
                NetworkState.Status.RUNNING -> {
                    showProgressDialog(state.message)
                }
                NetworkState.Status.FAILED -> {
                    hideDialog()
                    showError(state.message)
                }
                NetworkState.Status.SUCCESS -> {
                    hideDialog()
                }
                // VERIFY_EMAIL opens the code-entry dialog, while SEND_VERIFICATION_CODE below
                // only shows a message with a RESEND button.
                NetworkState.Status.VERIFY_EMAIL -> {
                    Log.d(javaClass, "ACTION : VERIFY EMAIL")
                    hideDialog()
                    showVerifyUserDialog(state)
                }
                NetworkState.Status.SEND_VERIFICATION_CODE -> {
                    Log.d(javaClass, "ACTION : SEND VERIFICATION CODE")
                    Log.d(javaClass, "ACTION709 : ${Log.gson(state)} ${state.token}")
                    hideDialog()
                    showVerificationCodeDialog(state)
                }
                // The two reset-code statuses differ only in the flag given to the dialog. Of its
                // two callbacks, onSubmit takes the address from state.email, while
                // onSubmitWithEmail uses the email the dialog passes in.
                NetworkState.Status.VERIFY_RESET_CODE -> {
                    hideDialog()
                    showResetVerificationCodeDialog(state,false)
                }
                NetworkState.Status.VERIFY_RESET_CODE_WITH_EMAIL -> {
                    hideDialog()
                    showResetVerificationCodeDialog(state,true)
                }
                NetworkState.Status.ADD_NEW_PASSWORD -> {
                    hideDialog()
                    showAddNewPasswordDialog(state)
                }

                // The progress dialog is left open here on purpose. It is hidden when TOKEN_UPDATE
                // arrives, after the device token has been sent, or when the token request fails. Passing the activity
                // to the listener ties the callback to this activity's lifecycle.
                NetworkState.Status.SUCCESS_LOGIN -> {
                    Log.d(javaClass, "ACTION : SUCCESS_LOGIN ")

                    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(
                        this,
                        { instanceIdResult ->
                            val token = instanceIdResult.token
                            Log.d(javaClass, "Token New: $token")
                            // The text passed here is the progress message for the token request.
                            authorizationViewModel.updateDeviceToken(token,"Updating device Token")
                        }).addOnFailureListener(
                        this,
                        { e ->
                            hideDialog()
                            showError(e.message)
                        })
                }
                // In the shown code, this is the only branch that opens the dashboard.
                NetworkState.Status.TOKEN_UPDATE -> {
                    hideDialog()
                    Log.d(javaClass, "Success login: Token ${userSession.getSession()?.token}")
                    DashBoardActivity.start(this)
                }

                NetworkState.Status.SEND_PASSWORD_RESET_CODE -> {
                    hideDialog()
                showSendPasswordResetCode(state)
                }
                // COMPLETE_PROFILE and ATTACH_PROFILE share one helper; only the message and
                // button text carried in the state tell them apart.
                NetworkState.Status.COMPLETE_PROFILE-> {
                    hideDialog()
                    Log.d(javaClass, "Action Complete Profile Should be Here OKAY")
                    showCompleteProfileOrAttachProfile(state)
                }
                NetworkState.Status.ATTACH_PROFILE-> {
                    hideDialog()
                    showCompleteProfileOrAttachProfile(state)
                }
                NetworkState.Status.LOGIN-> {
                    hideDialog()
                    showSuccessAndLoginAction(state)
                }
                else -> {}

            }
        })
    }

    /**
     * A null error falls back to the some_thing_error_happend string. These dialogs are not kept
     * in a field, so removeAllDialogIfOpened cannot close them.
     */
    fun showError(error: String?) {
        DisplayDialog(
            this, DisplayDialog.Type.ERROR, getString(R.string.app_name),
            (error ?: getString(R.string.some_thing_error_happend))
        ).show()
    }

    override fun onFragmentInteraction(uri: Uri) {
        TODO("not implemented")
    }

    /**
     * The result is handed to a new TwitterAuthClient only when the request code matches that
     * client's requestCode; every other result is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(javaClass, "Activity Result")
        val loginButton = TwitterAuthClient()
        if (loginButton.requestCode == requestCode) {
            loginButton.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * hideDialog closes the progress dialog, then each tracked dialog is dismissed only if it has
     * been created and is showing. messagedialog is not in this list.
     */
    private fun removeAllDialogIfOpened() {
        hideDialog()
        if (this::verifyUserDialog.isInitialized)
            if (verifyUserDialog.isShowing) verifyUserDialog.dismiss()
        if (this::verifyResetCodeDialog.isInitialized)
            if (verifyResetCodeDialog.isShowing) verifyResetCodeDialog.dismiss()
        if (this::resetPasswordDialog.isInitialized)
            if (resetPasswordDialog.isShowing) resetPasswordDialog.dismiss()
        if (this::registerSuccessLogin.isInitialized)
            if (registerSuccessLogin.isShowing) registerSuccessLogin.dismiss()
        if (this::completeOrAttachDialog.isInitialized)
            if (completeOrAttachDialog.isShowing) completeOrAttachDialog.dismiss()
    }

    internal fun showResetVerificationCodeDialog(
        state: NetworkState,
        alsoEmail: Boolean
    ) {
        // An existing reset-code dialog is dismissed before the field is pointed at a
        // new one.
        if (this::verifyResetCodeDialog.isInitialized)
            if (verifyResetCodeDialog.isShowing) verifyResetCodeDialog.dismiss()
        // state.message must be non-null here; the !! throws otherwise.
        verifyResetCodeDialog =
            VerifyResetCodeDialog(
                this,
                getString(R.string.verify_reset_code),
                state.message!!,
                alsoEmail,object :VerifyResetCodeDialog.ResetDialogInterface {
                    override fun onSubmit(pin: String, dialog: VerifyResetCodeDialog) {
                        // Neither callback dismisses the dialog; it stays open until a new
                        // reset-code status replaces it or showAddNewPasswordDialog closes it.
                        authorizationViewModel.requestVerifyResetCode(state.email!!,pin,getString(R.string.request_verify_reset_code))
                    }

                    override fun onSubmitWithEmail(
                        pin: String,
                        email: String,
                        dialog: VerifyResetCodeDialog
                    ) {
                            authorizationViewModel.requestVerifyResetCode(email,pin,getString(R.string.request_verify_reset_code))

                    }

                })

        verifyResetCodeDialog.show()
    }

    internal fun showVerificationCodeDialog(state: NetworkState) {
        // Needs a non-null state.message. The RESEND button resends the activation code only when
        // the state carries both an email and a token.
        messagedialog = DisplayDialog(this, DisplayDialog.Type.SUCCESS, getString(R.string.app_name), state.message!!, "RESEND"
        ,object  : DisplayDialog.OnPrimaryButtonClickInterface{
                override fun onCLickPrimary(dialog: DisplayDialog?) {
                    Log.d(this@AuthActivity.javaClass,"Here is the issue 101 : ${Log.gson(state)}")
                    val email = state.email
                    if (email!=null) {
                        val token = state.token
                        if (token!=null){
                            authorizationViewModel.resendActivationCode(token,email,getString(R.string.request_resend_activation_code))
                        } else {
                            // With a missing token or email, the click only logs a line; no
                            // request is made.
                            Log.d(this@AuthActivity.javaClass,"Black Hole Found 2")
                        }
                    } else {
                        Log.d(this@AuthActivity.javaClass,"Black Hole Found 1")
                    }

                    // The dialog is dismissed on every path, including the ones where no request
                    // was sent.
                    dialog?.dismiss()
                }
            })

        messagedialog?.show()
    }

    internal fun showVerifyUserDialog(state: NetworkState) {
        verifyUserDialog = VerifyUserDialog(this, object : VerifyUserDialog.VerifyInterface {
            override fun onResend() {
                // Both callbacks need state.token and state.email to be non-null. Each starts a
                // request whose result comes back through currentState.
                authorizationViewModel.resendActivationCode(state.token!!,state.email!!,getString(R.string.request_resend_activation_code))

            }

            override fun onSubmit(verificationCode: String) {
                authorizationViewModel.requestVerifyEmail(state.token!!,state.email!!,verificationCode,getString(R.string.request_verify_email))

            }

        })
        verifyUserDialog.show()
    }

    internal fun showAddNewPasswordDialog(state: NetworkState) {
        // Entering a new password follows the reset-code step, so that dialog is closed before
        // this one opens.
        if (this::verifyResetCodeDialog.isInitialized)
            if (verifyResetCodeDialog.isShowing) verifyResetCodeDialog.dismiss()
        resetPasswordDialog =
            ResetPasswordDialog(this, state.message!!, false,object : ResetPasswordDialog.ResetDialogInterface {
                override fun onSubmitWithOldPassword(
                    oldPassword: String,
                    newPassword: String,
                    dialog: ResetPasswordDialog
                ) {

                }

                override fun onSubmit(newPasswrod: String, dialog: ResetPasswordDialog) {
                    // The email, token and additional value all come from the ADD_NEW_PASSWORD
                    // state and must be non-null, or !! throws when the user submits.
                    authorizationViewModel.requestResetPassword(state.email!!, state.token!!,newPasswrod,state.additional!!,getString(R.string.request_reset_password))
                }


            })
        resetPasswordDialog.show()
    }

     internal fun showSendPasswordResetCode(
        state: NetworkState
    ) {
        messagedialog = DisplayDialog(this, DisplayDialog.Type.SUCCESS, getString(R.string.app_name), state.message!!, "RESEND"
            ,object  : DisplayDialog.OnPrimaryButtonClickInterface{
                override fun onCLickPrimary(dialog: DisplayDialog) {
                    // The dialog closes before the new request starts, so a progress dialog from a
                    // RUNNING status does not appear on top of it.
                    dialog.dismiss()
                    authorizationViewModel.requestSendPassResetCode(state.email!!,getString(R.string.request_send_password_reset_code))
                }
            })
        messagedialog?.show()
    }

    internal fun showCompleteProfileOrAttachProfile(state: NetworkState) {
        // The message falls back to "Error Social Login" and the button text to "Ok" when the
        // state leaves them out. The button passes the whole state to the register destination.
        completeOrAttachDialog = DisplayDialog(this, DisplayDialog.Type.SUCCESS, getString(R.string.app_name), state.message?:"Error Social Login"
            , state.action?:"Ok"
            ,object  : DisplayDialog.OnPrimaryButtonClickInterface{
                override fun onCLickPrimary(dialog: DisplayDialog) {
                    dialog.dismiss()
                    Navigation.findNavController(this@AuthActivity, R.id.my_nav_host_fragment).navigate(
                        NavGraphDirections.baseToRegister(state)
                    )
                }
            })
        completeOrAttachDialog.show()
    }

    internal fun showSuccessAndLoginAction(state: NetworkState) {

        // Every tracked dialog is closed first, so this success dialog is the only one left open.
        removeAllDialogIfOpened()
        registerSuccessLogin = DisplayDialog(this, DisplayDialog.Type.SUCCESS, getString(R.string.app_name), state.message!!
            , state.state.toString()
            ,object  : DisplayDialog.OnPrimaryButtonClickInterface{
                override fun onCLickPrimary(dialog: DisplayDialog) {
                    dialog.dismiss()
                    Navigation.findNavController(this@AuthActivity, R.id.my_nav_host_fragment).navigate(
                        NavGraphDirections.baseToLogin(state)
                    )
                }
            })
        registerSuccessLogin.show()
    }
}
