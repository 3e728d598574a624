/*
 * Shows the login screen, checks the email and then the password before asking the shared
 * AuthorizationViewModel to log in, and links to the forgot-password and register screens. It also
 * identifies the device to Freshchat as a guest user. An external id and a restore id kept in Hawk
 * are reused across launches, and a new external id is generated when none is stored. A local
 * broadcast receiver, registered before the user is identified, saves the restore id that
 * Freshchat later issues, and onDestroyView unregisters it. All setup runs in onActivityCreated,
 * because every step finds views through requireView().
 */
package com.galvotec.respect.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatUser
import com.orhanobut.hawk.Hawk
import com.galvotec.respect.R
import com.galvotec.respect.utils.Validation
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppEditText

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AuthLoginFragment : Fragment() {
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments in the same activity get
     * this same instance.
     */
    private lateinit var viewModel: AuthorizationViewModel

    // Freshchat Extra ID
    private val FRESHCHAT_EXTERNAL_ID = "com.galvotec.respect.auth.FRESHCHAT_EXTERNAL_ID"
    /**
     * Hawk key for the restore id; setupFreshchat reads it and restoreIdReceiver overwrites it.
     */
    private val FRESHCHAT_RESTORE_ID = "com.galvotec.respect.auth.FRESHCHAT_RESTORE_ID"


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
            inflater.inflate(R.layout.fragment_auth_login, container, false)


    /**
     * Runs after onCreateView has returned the inflated layout, so requireView() cannot fail
     * inside the non-null branch.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        if (activity != null) {
            viewModel = ViewModelProvider(activity).get(AuthorizationViewModel::class.java)
            //Initiate Listener for the sign-in button
            requireView().findViewById<AppButton>(R.id.btnSignInLogin).setOnClickListener {
                // The email is checked first, and the password only when the email passes, so a
                // single tap shows at most one field error.
                if (Validation.isEmailValid(requireView().findViewById<AppEditText>(R.id.edtUserName))) {
                    if (Validation.validatePasswordLengthLogin(requireView().findViewById<AppEditText>(R.id.edtPassword).text.toString())) {
                        // Both credentials are sent exactly as typed, with no trimming; the third
                        // argument is a string resource passed along to the view model.
                        viewModel.requestLogin(requireView().findViewById<AppEditText>(R.id.edtUserName).text.toString(),
                            requireView().findViewById<AppEditText>(R.id.edtPassword).text.toString(),
                            getString(R.string.processs_request_login))
                    } else {
                        // password is too short
                        requireView().findViewById<AppEditText>(R.id.edtPassword).editText.setError(getString(R.string.prompt_password))
                    }
                } else {
                    // email is not valid
                    requireView().findViewById<AppEditText>(R.id.edtUserName).editText.setError(getString(R.string.prompt_email))
                }
            }
            //Initiate Listener for Forget Password Fragment
            requireView().findViewById<RelativeLayout>(R.id.forgetPasswordLayout).setOnClickListener {
                NavHostFragment.findNavController(this).navigate(R.id.action_authLoginFragment_to_authForgetPasswordFragment)
            }

            requireView().findViewById<LinearLayout>(R.id.notMemberLayout).setOnClickListener {
                // The register action takes one argument, which is passed as null from this
                // screen.
                findNavController().navigate(AuthLoginFragmentDirections.actionAuthLoginFragmentToAuthRegisterFragment(null))
            }

            //Freshchat initialization
            setupFreshchat()
        }
        // Only reached when the fragment has no activity; it stops here instead of continuing with
        // viewModel never assigned and no listeners set.
        if (activity == null) {
            throw Exception("Invalid Activity")
        }
    }

    /**
     * The ids are read first and the receiver is registered before identifyUser, so a restore id
     * broadcast caused by that call finds a receiver waiting.
     */
    private fun setupFreshchat() {
        var externalId: String? = Hawk.get<String>(FRESHCHAT_EXTERNAL_ID)
        Log.i(this.javaClass.simpleName, "STORED External Id: $externalId")

        // A missing or blank stored value is replaced by a newly generated id, which
        // generateExternalId also persists for later launches.
        if (externalId.isNullOrBlank()) {
            //Generate External ID - Unique to individual guest users
            externalId = generateExternalId()
        }

        Log.i(this.javaClass.simpleName, "Generated External Id: $externalId")

        // Stays null until restoreIdReceiver has stored a value, and is then passed to
        // identifyUser as null.
        var storedRestoredId: String? = Hawk.get<String>(FRESHCHAT_RESTORE_ID)
        Log.i(this.javaClass.simpleName, "STORED RESTORED Id: $storedRestoredId")


        // Identifying the User in Freshchat
        context?.let {
            val restoreIdIF = IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
            LocalBroadcastManager.getInstance(it.applicationContext).registerReceiver(restoreIdReceiver, restoreIdIF)
            val freshchatUser: FreshchatUser = Freshchat.getInstance(it.applicationContext).user
            freshchatUser.apply {
                firstName = "Guest"
                lastName = "User"
            }
            Freshchat.getInstance(it.applicationContext).identifyUser(externalId, storedRestoredId)
        }


        // Tapping this container opens the Freshchat conversation list for the current context.
        val layout = requireView().findViewById(R.id.freshchat_container) as LinearLayout
        layout.setSafeOnClickListener() {
            context?.apply {
                Freshchat.showConversations(this)
                //Clearing the conversation banner message
                Freshchat.setConversationBannerMessage(this,
                        null)
            }
        }



    }

    /**
     * Runs on each UserRestoreIdGenerated broadcast. It reads the id from the SDK's current user,
     * not from the intent, and stores it in Hawk even when it is null.
     */
    private val restoreIdReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?.let {
                val freshchat = Freshchat.getInstance(it.applicationContext)
                val freshchatUser: FreshchatUser = freshchat.user
                val restoreId: String? = freshchatUser.restoreId

                Log.i(this::class.java.simpleName, "Freshchat restoreId: $restoreId")
                Log.d(this::class.java.simpleName, "Freshchat restoreId: $restoreId")
                Hawk.put(FRESHCHAT_RESTORE_ID, restoreId)
            }
        }
    }

    /**
     * Joins the build fingerprint and the current time in milliseconds into one string. The value
     * is saved under FRESHCHAT_EXTERNAL_ID, so later setups reuse it.
     */
    private fun generateExternalId(): String {
        //Unique per installation
        val externalId = Build.FINGERPRINT + System.currentTimeMillis()
        Hawk.put(FRESHCHAT_EXTERNAL_ID, externalId)
        return externalId
    }

    /**
     * Unregisters the receiver added in setupFreshchat before the view is torn down, so the
     * receiver's registration lasts only as long as the view.
     */
    override fun onDestroyView() {
        context?.let {
            LocalBroadcastManager.getInstance(it.applicationContext).unregisterReceiver(restoreIdReceiver)
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

}
