/*
 * Lets the user sign in with Google, Twitter or Facebook, or move on to the login or register
 * screens. Each provider flow ends in a provider credential that handleCredentials exchanges for a
 * Firebase sign-in. After that sign-in, a freshly refreshed Firebase ID token is handed to the
 * shared AuthorizationViewModel through socialLogin. Progress and failures reach the UI only as
 * NetworkState values posted to that view model's status: RUNNING when a button is tapped, FAILED
 * on any error. Provider results come back through onActivityResult, which forwards them to the
 * Twitter client and the Facebook callback manager and handles the Google request code itself.
 */
package com.galvotec.respect.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.TwitterAuthProvider
import com.galvotec.respect.R
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.NetworkState
import com.galvotec.ui.AppButton
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import org.json.JSONException
import org.json.JSONObject

class AuthHomeFragment : Fragment() {


    private lateinit var twitterAuthClient: TwitterAuthClient
    lateinit var auth: FirebaseAuth
    private lateinit var callbackManager: CallbackManager

    companion object {
        /**
         * Request code that marks the Google sign-in result in onActivityResult, while Twitter and
         * Facebook results go through their own SDK objects.
         */
        private const val RC_SIGN_IN: Int = 102
    }

    lateinit var authorizationViewModel: AuthorizationViewModel
    /**
     * Last Firebase ID token obtained in handleCredentials, null until a sign-in completes with a
     * token.
     */
    var currentAccessToken: String? = null
    private lateinit var googleSignInClient: GoogleSignInClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auth_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The clients are built before the listeners are attached. The view model is fetched
        // afterwards, which works because the listeners only read it when tapped.
        setUpSocialLogin()
        setUpClickListeners()
        // Scoped to the activity, so the other auth screens share the same status and socialLogin
        // state with this one.
        authorizationViewModel = activity?.let {
            ViewModelProviders.of(it).get(AuthorizationViewModel::class.java)
        }!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded to the Twitter client and the Facebook callback manager
        // whatever its request code.
        twitterAuthClient.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
        Log.d(this.javaClass, "OnActivityResult: Fragment")
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account!!)
            } catch (e: ApiException) { // Google Sign In failed, update UI appropriately
                Log.d(this.javaClass, "Google sign in failed")
                authorizationViewModel.status.postValue(
                    NetworkState(
                        NetworkState.Status.FAILED,
                        e.message ?: "Google sign in failed"
                    )
                )
            }
        }
    }

    fun setUpClickListeners() {
        requireView().findViewById<AppButton>(R.id.btnLoginToAccount).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_authHomeFragment_to_authLoginFragment)
        }
        requireView().findViewById<LinearLayout>(R.id.notMemberLayoutRegister).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(AuthHomeFragmentDirections.homeToRegister(null))
        }
        // Each social button first posts RUNNING so the UI can show progress, then starts its
        // provider flow, which later replaces that state with FAILED or hands off to socialLogin.
        requireView().findViewById<LinearLayout>(R.id.lnrClickAbleGmail).setOnClickListener {
            authorizationViewModel.status.postValue(
                NetworkState(
                    NetworkState.Status.RUNNING,
                    "Logging in via Gmail"
                )
            )
            signInGoogle()
        }
        requireView().findViewById<LinearLayout>(R.id.lnrTwitterLayout).setOnClickListener {
            authorizationViewModel.status.postValue(
                NetworkState(
                    NetworkState.Status.RUNNING,
                    "Logging in via Twitter"
                )
            )
            signInTwitter()
        }
        requireView().findViewById<LinearLayout>(R.id.lnrClickAbleFb).setOnClickListener {
            authorizationViewModel.status.postValue(
                NetworkState(
                    NetworkState.Status.RUNNING,
                    "Logging in via Facebook"
                )
            )
            signInFacebook()
        }
    }

    private fun setUpSocialLogin() {
        // Signs out of Firebase and Facebook first so each visit to this screen starts without a
        // leftover session.
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance().logOut()
        // Requesting an ID token for the web client id is what gives firebaseAuthWithGoogle an
        // idToken to build its credential from.
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(context!!, gso)
        auth = FirebaseAuth.getInstance()
        val authConfig = TwitterAuthConfig(
            getString(R.string.twitter_consumer_key),
            getString(R.string.twitter_consumer_secret)
        )
        val config = TwitterConfig.Builder(context)
            .twitterAuthConfig(authConfig)
            .build()

        // Initialises the Twitter SDK with the key pair from resources, then creates the client
        // used by signInTwitter and onActivityResult.
        Twitter.initialize(config)
        twitterAuthClient = TwitterAuthClient()
        // Shared by signInFacebook, which registers the callback on it, and onActivityResult,
        // which feeds it the login result.
        callbackManager = CallbackManager.Factory.create()

    }

    private fun signInGoogle() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun signInFacebook() {
        Log.d(this.javaClass, "ClickedFBSING in")
        // The callback is registered again on every tap against the same callbackManager. The
        // login outcome reaches it only because onActivityResult forwards to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Log.d(this.javaClass, "facebook:onSuccess:$loginResult")
                    firebaseAuthWithFacebook(loginResult.accessToken)

                }

                override fun onCancel() {
                    Log.d(this.javaClass, "facebook:onCancel")
                    authorizationViewModel.status.postValue(
                        NetworkState(
                            NetworkState.Status.FAILED,
                            "Facebook login cancel."
                        )
                    )
                }

                override fun onError(error: FacebookException) {
                    error.printStackTrace()
                    Log.d(this.javaClass, "facebook:onError")
                    authorizationViewModel.status.postValue(
                        NetworkState(
                            NetworkState.Status.FAILED,
                            error.message ?: "Error Facebook Login"
                        )
                    )
                }
            })
        // Starts the Facebook login from this fragment, asking for the email and public_profile
        // read permissions.
        LoginManager.getInstance().logInWithReadPermissions(
            this,
            mutableListOf("email", "public_profile")
        )
    }

    private fun signInTwitter() {
        twitterAuthClient.authorize(activity, object : Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>) {
                Log.d(this.javaClass, "twitterLogin:success")
                // A success with null session data posts nothing, so the status stays RUNNING.
                if (result.data != null) {
                    firebaseAuthWithTwitter(result.data)
                }
            }

            override fun failure(exception: TwitterException) {
                Log.d(this.javaClass, "twitterLogin:failure")
                // Cancels the pending authorization on the client before the failure is reported.
                twitterAuthClient.cancelAuthorize()
                authorizationViewModel.status.postValue(
                    NetworkState(
                        NetworkState.Status.FAILED,
                        exception.message ?: "Twitter Login Failed."
                    )
                )
            }
        })
    }

    private fun firebaseAuthWithTwitter(session: TwitterSession) { // Authenticate with Firebase using the Twitter access token
        val credential = TwitterAuthProvider.getCredential(
            session.authToken.token,
            session.authToken.secret
        )
        handleCredentials(credential)
    }

    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        Log.d(javaClass, "firebaseAuthWithGoogle:" + acct.id!!)
        // Google credentials carry only the ID token, with a null access token. Twitter uses a
        // token and secret pair, and Facebook uses only the access token string.
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        handleCredentials(credential)
    }

    private fun firebaseAuthWithFacebook(token: AccessToken) {
        Log.d(javaClass, "handleFacebookAccessToken:$token")
        val credential = FacebookAuthProvider.getCredential(token.token)
        handleCredentials(credential)
    }

    private fun handleCredentials(credential: AuthCredential) {
        // Signs in to Firebase with the provider credential, then obtains a Firebase ID token for
        // the backend. Failures post FAILED, with extra lookup when the account already exists
        // under another provider.
        auth.signInWithCredential(credential)
            .addOnSuccessListener {
                // Passing true forces a refresh instead of reusing a cached token, so socialLogin
                // receives a newly issued ID token.
                it.user!!.getIdToken(true)
                    .addOnCompleteListener {
                        // A failed refresh returns here without posting, because the failure
                        // listener below is what reports it.
                        if (!it.isSuccessful) return@addOnCompleteListener
                        val idToken: String = it.result?.token!!
                        Log.d(this.javaClass, "AccessToken received")
                        currentAccessToken = idToken
                        // The second socialLogin argument is always passed as an empty string
                        // here.
                        authorizationViewModel.socialLogin(idToken, "")
                    }
                    .addOnFailureListener {
                        authorizationViewModel.status.postValue(
                            NetworkState(
                                NetworkState.Status.FAILED,
                                it.message ?: "Firebase Exception. Try login with different method."
                            )
                        )
                    }
            }
            .addOnFailureListener {
                // On a collision, the exception is turned into JSON so the conflicting email can
                // be looked up and the user told which sign-in method already owns it.
                if (it is FirebaseAuthUserCollisionException) {
                    try {
                        // The exception is serialised by Log.gson and parsed back as JSON to read
                        // fields by name. The field zzgh is taken as the email, and detailMessage
                        // as the text, with a fixed fallback when detailMessage is absent.
                        val error = Log.gson(it)
                        Log.d(this.javaClass, "You are searching this : $error")
                        val jsonError = JSONObject(error)
                        var email = ""
                        if (jsonError.has("zzgh")) {
                            email = jsonError.getString("zzgh")
                        }
                        val exception = if (jsonError.has("detailMessage")) {
                            jsonError.getString("detailMessage")
                        } else {
                            "Firebase Auth User Collision Exception"
                        }
                        Log.d(
                            this.javaClass,
                            "Current User: " + auth.currentUser?.displayName + " "
                        )
                        // Without an email there is nothing to look up, so only the exception text
                        // is posted.
                        if (email.isNotEmpty()) {
                            auth.fetchSignInMethodsForEmail(email)
                                .addOnCompleteListener {
                                    if (!it.isSuccessful) return@addOnCompleteListener
                                    Log.d(
                                        this.javaClass,
                                        "Providers: ${it.result?.signInMethods}"
                                    )
                                    // Only the first sign-in method is reported. For methods
                                    // ["google.com", "password"], the message is the exception
                                    // text, a newline, google.com, a newline and the email. With
                                    // an empty list the provider prints as null.
                                    val provider: String? = it.result?.signInMethods?.firstOrNull()
                                    authorizationViewModel.status.postValue(
                                        NetworkState(
                                            NetworkState.Status.FAILED,
                                            "$exception \n$provider \n$email"
                                        )
                                    )
                                }
                                .addOnFailureListener {
                                    authorizationViewModel.status.postValue(
                                        NetworkState(
                                            NetworkState.Status.FAILED,
                                            it.message
                                                ?: "Firebase User Collision, Try login with different method."
                                        )
                                    )
                                }
                        } else {
                            authorizationViewModel.status.postValue(
                                NetworkState(NetworkState.Status.FAILED, exception)
                            )
                        }
                    } catch (e: JSONException) {
                        // Reached when the serialised exception is not valid JSON or a field read
                        // fails; the parse error's message is posted instead.
                        authorizationViewModel.status.postValue(
                            NetworkState(
                                NetworkState.Status.FAILED, e.message ?: "Error Finding Credential"
                            )
                        )

                        e.printStackTrace()
                    }
                } else {
                    // Non-collision failures are posted only when they carry a message, so a
                    // failure with a null message leaves the status unchanged.
                    it.message?.let { text ->
                        authorizationViewModel.status.postValue(
                            NetworkState(
                                NetworkState.Status.FAILED, text
                            )
                        )
                    }
                }
            }
    }

}
