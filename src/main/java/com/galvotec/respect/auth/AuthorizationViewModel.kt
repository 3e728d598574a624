/*
 * Runs the app's account flows (social and password login, registration, email verification,
 * password change and reset, and profile completion and attachment) and reports each outcome as a
 * NetworkState on the single `status` LiveData that screens observe. Each REST method builds a
 * request object and sometimes an Authorization header map. It runs the call on a background
 * scheduler, observes on the main thread, and maps the result to a status, message and follow-up
 * fields such as token, email, action and the next step. That result can be a successful body, an
 * error body parsed with Gson, or a thrown error. Login-like successes hand the response JSON to
 * setSession, which stores the session and, on a disk executor, writes the profile through the
 * DAO. Every Rx call is held in one CompositeDisposable that onCleared clears, while the
 * device-token update goes through the Apollo GraphQL client and reports to the same `status`.
 */
package com.galvotec.respect.auth

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import com.galvotec.respect.apolloClient.UpdateDeviceTokenMutation
import com.galvotec.respect.application.APIInterfaceAuth
import com.galvotec.respect.auth.model.AttachProfileSP
import com.galvotec.respect.auth.model.ChangePasswordSP
import com.galvotec.respect.auth.model.CompleteProfileSP
import com.galvotec.respect.auth.model.ErrorRP
import com.galvotec.respect.auth.model.LoginSP
import com.galvotec.respect.auth.model.RegisterSP
import com.galvotec.respect.auth.model.RegularRegisterRP
import com.galvotec.respect.auth.model.ResentVerificationSP
import com.galvotec.respect.auth.model.ResetPasswordSP
import com.galvotec.respect.auth.model.SendPassResetCodeRP
import com.galvotec.respect.auth.model.SendPassResetCodeSP
import com.galvotec.respect.auth.model.SocialLoginRP
import com.galvotec.respect.auth.model.SocialLoginSP
import com.galvotec.respect.auth.model.VerifyEmailSP
import com.galvotec.respect.auth.model.VerifyResetCodeRP
import com.galvotec.respect.auth.model.VerifyResetCodeSP
import com.galvotec.respect.db.AppExecutors
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.Profile
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.Converter
import com.galvotec.respect.utils.JobExecutors
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.NetworkState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

/**
 * The lateinit fields below must be set before any request runs. Every Rx method dereferences
 * apiInterfaceAuth, setSession uses dataDao and userSession, and updateDeviceToken uses
 * apolloClient.
 */
class AuthorizationViewModel : BaseViewModel() {

    /**
     * Used only by updateDeviceToken, whose GraphQL mutation is enqueued directly rather than
     * tracked in `subscription`.
     */
    @Inject
    lateinit var apolloClient: ApolloClient

    /**
     * Receives the Profile that setSession maps from a login response, written on the disk
     * executor and not on the caller's thread.
     */
    @Inject
    lateinit var dataDao: DataDao

    /**
     * Each method here returns an Rx source of a Retrofit Response, so HTTP error codes reach the
     * success lambda with an error body; only transport or parsing failures reach the error
     * lambda.
     */
    @Inject
    lateinit var apiInterfaceAuth: APIInterfaceAuth

    /**
     * Given the parsed SocialLoginRP by setSession whenever a login, profile completion, profile
     * attachment or password reset succeeds.
     */
    @Inject
    lateinit var userSession: UserSession

    /**
     * Every Rx request adds its Disposable here, so onCleared can stop all pending calls at once
     * and their callbacks no longer post to `status`.
     */
    private val subscription = CompositeDisposable()

    /**
     * One shared channel for every request's outcome, so a later request's state replaces an
     * earlier one. Because postValue is used, states posted in quick succession before the main
     * thread runs can be merged, and only the last one is delivered.
     */
    var status: MutableLiveData<NetworkState>
    /**
     * Starts with an empty SocialLoginRP. Only requestLogin's non-200 branch posts here, giving
     * observers the raw parsed error body alongside the NetworkState.
     */
    var socialAction: MutableLiveData<SocialLoginRP> = MutableLiveData(SocialLoginRP())

    /**
     * `status` has no initializer, so it must be assigned here before any method can post to it.
     */
    init {
        // A LiveData created without a value, so observers get nothing until the first request
        // posts.
        status = MutableLiveData()
    }

    /**
     * Returns the same object as `status`, not a copy, so observing either one sees identical
     * updates.
     */
    val currentState: MutableLiveData<NetworkState>
        get() = status

    /**
     * Fetches the remote config and only logs it; nothing is posted to `status`, so the UI gets no
     * signal from this call.
     */
    public fun loadConfig() {
        subscription.add(
            apiInterfaceAuth.nepalIdolConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d ->
                    Log.d(javaClass, "doOnSubscribe")
                }.doOnTerminate {
                    Log.d(javaClass, "doOnTerminate")
                }
                .subscribe(
                    { response ->
                        if (response.code() == 200) {
                            // string() reads the body stream, which can be consumed only once. The
                            // JSONObject is built only for the log line, and if it throws, RxJava
                            // routes the exception to the error lambda below.
                            val strobj = response.body()!!.string()
                            val jsbobject = JSONObject(strobj)
                            // Logged only; the parsed config is not stored anywhere.
                            Log.d(javaClass, "Response Body:  " + jsbobject.toString())
                        } else {
                            // Non-200 responses are only logged, with the error body passed
                            // through Log.gson.
                            Log.d(javaClass, "Response Error Body:  " + Log.gson(response.errorBody()!!.string()))
                        }
                    },
                    { error ->
                        Log.d(javaClass, "Throwable: $error")
                    }

                ))
    }

    /**
     * Exchanges a social provider token for an app session. It posts no RUNNING state, so the
     * first update observers see is the final success or failure.
     */
    fun socialLogin(authToken: String, process: String) {
        // The authToken is sent in the request body and is also kept for the failure state below.
        val socialSP = SocialLoginSP(authToken)

        subscription.add(
            apiInterfaceAuth.requestSocialLogin(socialSP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d ->
                }.doOnTerminate {
                }
                .subscribe(
                    { response ->
                        if (response.code() == 200) {
                            // Read once into a string so that both the message lookup and
                            // setSession work from the same JSONObject.
                            val strobj = response.body()!!.string()
                            val jsbobject = JSONObject(strobj)
                            // Default text, for example "Success Google login" when process is
                            // "Google login", used only if the body lacks the message key.
                            var message = "Success $process"
                            // The server's message, when present under Const.MESSAGE_NODE,
                            // replaces the default text.
                            if (jsbobject.has(Const.MESSAGE_NODE)) message = jsbobject.getString(Const.MESSAGE_NODE)

                            // The session is stored before SUCCESS_LOGIN is posted, so observers
                            // that react by navigating find userSession already set. The profile
                            // insert may still be running on the disk executor at that point.
                            setSession(jsbobject)
                            // SUCCESS_LOGIN rather than SUCCESS, which observers use to tell a
                            // completed login apart from other successes.
                            status.postValue(
                                NetworkState(
                                    NetworkState.Status.SUCCESS_LOGIN,
                                    message
                                )
                            )
                        } else {
                            // A non-200 reply can still carry the next step: for example, an
                            // action that needs the profile completed, with a temporary token and
                            // partial profile. The fields are copied into the state so the next
                            // screen can be filled in without another request.
                            try {
                                val gson = Gson()
                                // With no error body, string() is skipped and Gson returns null
                                // for a null string. The first field access then throws, and the
                                // catch below posts the generic failure.
                                val error = gson.fromJson(response.errorBody()?.string(), SocialLoginRP::class.java)
                                // Built empty and filled field by field; anything the error body
                                // lacks keeps NetworkState's default.
                                val state = NetworkState()
                                if (error.message != null) {
                                    state.message = error.message!!
                                }
                                // FAILED is the fallback; it holds only when the error body has no
                                // action.
                                state.state = NetworkState.Status.FAILED

                                // When an action is present, identityAction turns that action
                                // string into the status observers switch on, replacing FAILED.
                                if (error.action != null) {
                                    Log.d(javaClass, error.action!!)
                                    state.state = NetworkState.identityAction(error.action!!)
                                }
                                // The server's token, possibly null, is carried forward for the
                                // follow-up request.
                                state.token = error.token

                                state.auth = error.result
                                state.action = error.action

                                // The authToken argument is stored in fcmToken so the next step
                                // can resend it.
                                state.fcmToken = authToken

                                // dob and gender are copied only when both `data` and the field
                                // are present, so an absent value leaves the state's default
                                // untouched.
                                if (error.data != null && error.data!!.dob != null)
                                    state.dob = error.data!!.dob!!
                                if (error.data != null && error.data!!.gender != null)
                                    state.gender = error.data!!.gender!!

                                // Only the first entry of the email list is used. An empty or null
                                // list leaves `email` unset rather than throwing.
                                if (error.data != null &&
                                    !error.data!!.email.isNullOrEmpty()
                                )
                                    state.email = error.data!!.email!![0].email
                                if (error.data != null) {
                                    // Set whenever `data` exists, so the next screen knows whether
                                    // the account already has a password.
                                    state.hasPassowrd = error.data!!.hasPassword
                                }
                                if (error.data != null)
                                    // Converter.displayName is given all three name parts as they
                                    // come, nulls included.
                                    state.displayName = Converter.displayName(
                                        error.data!!.firstName,
                                        error.data!!.middleName,
                                        error.data!!.lastName
                                    )
                                if (error.data != null && error.data!!.profilePhoto != null)
                                    // The medium-size photo URI, which is null if the photo has no
                                    // medium rendition.
                                    state.displayPhoto = error.data!!.profilePhoto!!.medium?.uri

                                status.postValue(state)
                            } catch (e: Exception) {
                                // Any exception while parsing or copying the error body ends in a
                                // plain failure whose text is built from `process`.
                                status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                                e.printStackTrace()
                            }
                        }

                    },
                    { error ->
                        status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                    }

                ))
    }

    /**
     * Links a profile to an account using the temporary token from an earlier step, sent as the
     * raw Authorization header value with no prefix added here.
     */
    fun attachProfile(sp: AttachProfileSP, tempToken: String, process: String) {
        val meta = HashMap<String, String>()
        // The header map is passed to the interface as-is; only Authorization is set, unlike the
        // verify and reset calls, which also set Content-Type.
        meta["Authorization"] = tempToken
        subscription.add(
            apiInterfaceAuth.requestAttachProfile(sp, meta)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    Log.d(javaClass, "doOnSubscribe")
                    // RUNNING is posted from doOnSubscribe, when the chain is subscribed, so the
                    // RUNNING state and the request start together.
                    status.postValue(NetworkState(NetworkState.Status.RUNNING, "$process..."))
                }.doOnTerminate {
                    Log.d(javaClass, "doOnTerminate")
                }
                .subscribe(
                    { response ->
                        if (response.code() == 200) {
                            val strobj = response.body()!!.string()
                            val jsbobject = JSONObject(strobj)
                            Log.d(javaClass, "Response Body:  " + jsbobject.toString())

                            // A successful attach is treated as a login: the session is stored
                            // from the response before the state is posted.
                            setSession(jsbobject)

                            // The posted text is `process` itself, not a server message or a
                            // "Success" prefix.
                            status.postValue(
                                NetworkState(
                                    NetworkState.Status.SUCCESS_LOGIN,
                                    process
                                )
                            )
                        } else {
                            try {
                                val gson = Gson()
                                // Only the message is taken from ErrorRP. If it is absent, the
                                // text becomes "Error " followed by process.
                                val error = gson.fromJson(response.errorBody()?.string(), ErrorRP::class.java)
                                val message = error.message ?: "Error $process"
                                status.postValue(NetworkState(NetworkState.Status.FAILED, message))
                            } catch (e: Exception) {
                                status.postValue(
                                    NetworkState(
                                        NetworkState.Status.FAILED,
                                        "Error $process"
                                    )
                                )
                                e.printStackTrace()
                            }
                        }

                    },
                    { error ->
                        status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                    }

                )
        )
    }

    /**
     * Submits the missing profile fields with the temporary token. Its success and failure mapping
     * mirrors socialLogin, so a failure can point the UI to yet another step.
     */
    fun completeProfile(completeProfile: CompleteProfileSP, tempToken: String, process: String) {
        val meta = HashMap<String, String>()
        meta["Authorization"] = tempToken
        subscription.add(
            apiInterfaceAuth.reqeustCompleteProfile(completeProfile, meta)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    Log.d(javaClass, "doOnSubscribe")
                    // RUNNING is posted on subscribe, as in attachProfile.
                    status.postValue(NetworkState(NetworkState.Status.RUNNING, "$process..."))
                }.doOnTerminate {
                    Log.d(javaClass, "doOnTerminate")
                }
                .subscribe(
                    { response ->
                        if (response.code() == 200) {
                            val strobj = response.body()!!.string()
                            val jsbobject = JSONObject(strobj)
                            Log.d(javaClass, "Response Body:  $jsbobject")

                            // As with the other login successes, the session is stored before
                            // observers learn of it.
                            setSession(jsbobject)
                            var message = "Success $process"
                            // Looks up the literal key "message", while socialLogin uses
                            // Const.MESSAGE_NODE.
                            if (jsbobject.has("message")) message = jsbobject.getString("message")
                            status.postValue(
                                NetworkState(
                                    NetworkState.Status.SUCCESS_LOGIN,
                                    message
                                )
                            )
                        } else {
                            try {
                                val gson = Gson()
                                // The error body is read as SocialLoginRP, not ErrorRP, so that
                                // result, token and action are available for the follow-up step.
                                val socialRP = gson.fromJson(response.errorBody()?.string(), SocialLoginRP::class.java)
                                val state = NetworkState()
                                if (socialRP.message != null) {
                                    state.message = socialRP.message!!
                                }
                                state.state = NetworkState.Status.FAILED

                                if (socialRP.action != null) {
                                    Log.d(javaClass, socialRP.action!!)
                                    // An action in the error body replaces FAILED with the status
                                    // it maps to, so the UI can route to that step.
                                    state.state = NetworkState.identityAction(socialRP.action!!)
                                }
                                state.auth = socialRP.result
                                // The server's token is preferred. If the server sends none, the
                                // caller's tempToken is kept so the next request can still
                                // authenticate; for example, a null token in the reply leaves
                                // state.token equal to tempToken.
                                if (socialRP.token != null) {
                                    state.token = socialRP.token
                                } else {
                                    state.token = tempToken
                                }

                                state.action = socialRP.action
                                // The email comes from the submitted form, not the reply, so the
                                // next screen shows what the user entered.
                                state.email = completeProfile.email

                                status.postValue(state)
                            } catch (e: Exception) {
                                status.postValue(
                                    NetworkState(
                                        NetworkState.Status.FAILED,
                                        "Error $process"
                                    )
                                )
                                e.printStackTrace()
                            }
                        }

                    },
                    { error ->
                        Log.d(javaClass, "Throwable: $error")
                        // Transport or parsing errors post the generic failure text built from
                        // `process`.
                        status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                    }

                )
        )
    }

    /**
     * Email and password login. It separates the server's logical result from the HTTP code and
     * fills in the state for follow-up steps such as verification.
     */
    fun requestLogin(username: String, password: String, process: String) {

        // Posted synchronously before the call starts, so observers see RUNNING even if the
        // request fails at once.
        status.postValue(NetworkState(NetworkState.Status.RUNNING, "$process..."))

        val sp = LoginSP(username, password)
        val gson = Gson()
        val observable = apiInterfaceAuth.requestLogin(sp)
        subscription.add(
            observable.subscribeOn(Schedulers.from(JobExecutors.instance?.diskIO()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->

                        if (response.code() == 200) {
                            // Kept as a JSONObject for setSession and also parsed into
                            // SocialLoginRP for the fields read below.
                            val jsonObject = JSONObject(response.body()!!.string())
                            val socialLoginRP = gson.fromJson(jsonObject.toString(), SocialLoginRP::class.java)

                            // Logs only whether a token was returned, replaced by asterisks, never
                            // the token itself.
                            android.util.Log.i(
                                "${this.javaClass.canonicalName}:token",
                                "token: ${if (socialLoginRP.token == null) "null" else "***"}"
                            )
                            android.util.Log.i(
                                "${this.javaClass.canonicalName}:freshchat",
                                "restoreId: ${socialLoginRP.data?.freshChatRestoreId ?: "null"}"
                            )

                            // HTTP 200 alone does not mean success; the body's result must be
                            // true. For example, a 200 reply with result false and an action falls
                            // to the branch below and posts that action's status.
                            if(socialLoginRP.result == true){
                                setSession(jsonObject)
                                // The constructor text is replaced by the server message two lines
                                // down, which may be null.
                                val netState = NetworkState(NetworkState.Status.SUCCESS_LOGIN, "Login Successfully.")
                                netState.token = socialLoginRP.token
                                netState.message = socialLoginRP.message
                                status.postValue(netState)
                            }else{
                                // A logical failure uses the server message as its text, and an
                                // action can redirect the status, as in socialLogin.
                                val netState = NetworkState(NetworkState.Status.FAILED, socialLoginRP.message!!)
                                if (socialLoginRP.action != null) {
                                    Log.d(javaClass, socialLoginRP.action!!)
                                    netState.state = NetworkState.identityAction(socialLoginRP.action!!)
                                }
                                if (socialLoginRP.data != null) {
                                    // Tells the next screen whether the account already has a
                                    // password.
                                    netState.hasPassowrd = socialLoginRP.data!!.hasPassword
                                }
                                netState.token = socialLoginRP.token
                                // The email is taken from the LoginSP built from `username`, so
                                // follow-up screens such as verification can prefill it.
                                netState.email = sp.email
                                netState.auth = socialLoginRP.result
                                netState.action = socialLoginRP.action
                                Log.d(javaClass, Log.gson(netState))
                                status.postValue(netState)
                            }
                        } else {
                            Log.d(javaClass, "first error")

                            // The parse happens outside any try block, so a missing or malformed
                            // error body makes the error lambda post the generic failure instead.
                            val socialLoginRP = gson.fromJson(response.errorBody()?.string(), SocialLoginRP::class.java)
                            // Posted before `status`, so an observer of socialAction can read the
                            // raw reply by the time the state arrives.
                            socialAction.postValue(socialLoginRP)

                            // The default text is used only when the error body has no message.
                            val netState = NetworkState(NetworkState.Status.FAILED, "Error $process")
                            if (socialLoginRP.message != null) {
                                netState.message = socialLoginRP.message!!
                            }
                            if (socialLoginRP.action != null) {
                                Log.d(javaClass, socialLoginRP.action!!)
                                netState.state = NetworkState.identityAction(socialLoginRP.action!!)
                            }
                            if (socialLoginRP.data != null) {
                                netState.hasPassowrd = socialLoginRP.data!!.hasPassword
                            }
                            netState.token = socialLoginRP.token
                            netState.email = sp.email
                            netState.auth = socialLoginRP.result
                            netState.action = socialLoginRP.action
                            Log.d(javaClass, "Response Post: " + Log.gson(netState))
                            status.postValue(netState)
                        }

                    },
                    { error ->
                        Log.d(javaClass, "throwable")
                        // Reached on network errors and on any exception thrown while handling the
                        // response above.
                        status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                    }

                )
        )
    }

    /**
     * Confirms an email address with the emailed code. The token from login or registration is
     * sent as the Authorization header.
     */
    fun requestVerifyEmail(token: String, email: String, verificationCode: String, process: String) {

        status.postValue(NetworkState(NetworkState.Status.RUNNING, "$process..."))
        val sp = VerifyEmailSP(email, verificationCode)

        val gson = Gson()
        Log.d(javaClass, gson.toJson(sp))

        val meta = HashMap<String, String>()
        meta["Authorization"] = token
        // Content-Type is set explicitly along with Authorization in the header map.
        meta["Content-Type"] = "application/json"

        val observable = apiInterfaceAuth.requestEmailVerify(sp, meta)

        subscription.add(
            observable.subscribeOn(Schedulers.from(JobExecutors.instance?.diskIO()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->

                        if (response.isSuccessful) {
                            // The typed body is read directly, and only result true counts as
                            // success; a null body goes to the failure branch.
                            if (response.body()?.result == true) {
                                // SUCCESS, not SUCCESS_LOGIN, and no setSession: verifying does
                                // not log the user in here. An action in the body can still
                                // redirect the status.
                                val netState = NetworkState(NetworkState.Status.SUCCESS, "Success $process")
                                netState.message = response.body()!!.message
                                netState.token = response.body()!!.token
                                if (response.body()?.action != null) netState.state =
                                    NetworkState.identityAction(response.body()?.action!!)
                                status.postValue(netState)
                            } else {
                                val netState =
                                    NetworkState(NetworkState.Status.FAILED, response.body()?.message.toString())
                                // The caller's email and token are echoed back so the screen can
                                // retry or resend the code without asking again.
                                netState.email = email
                                netState.token = token
                                netState.action = response.body()?.action
                                if (response.body()?.action != null) netState.state =
                                    NetworkState.identityAction(response.body()?.action!!)
                                status.postValue(netState)

                            }
                        } else {
                            // The error body is parsed as ErrorRP; only its message and action are
                            // used.
                            val error = gson.fromJson(response.errorBody()?.string(), ErrorRP::class.java)


                            val netState = NetworkState(NetworkState.Status.FAILED, error.message.toString())
                            netState.email = email
                            netState.token = token
                            netState.action = error.action
                            // As elsewhere, an action overrides FAILED with the status it maps to.
                            if (error.action != null) netState.state = NetworkState.identityAction(error.action!!)
                            status.postValue(netState)
                        }

                    },
                    { error ->
                        Log.d(javaClass, "Throwable" + gson.toJson(error))
                        status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                    }

                )
        )
    }

    /**
     * Asks the server to send a new verification code, authorised by the token from the earlier
     * step.
     */
    fun resendActivationCode(token: String, email: String, process: String) {
        status.postValue(NetworkState(NetworkState.Status.RUNNING, "$process..."))
        val sp = ResentVerificationSP(email)
        val gson = Gson()
        Log.d(javaClass, gson.toJson(sp))

        val meta = HashMap<String, String>()
        meta["Authorization"] = token
        meta["Content-Type"] = "application/json"
        val observable = apiInterfaceAuth.requestSendVerificationCode(sp, meta)

        subscription.add(
            observable.subscribeOn(Schedulers.from(JobExecutors.instance?.diskIO()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->

                        if (response.isSuccessful) {
                            // Logs the whole body before the result check.
                            Log.d(javaClass, "HERE: " + gson.toJson(response.body()))
                            if (response.body()?.result == true) {
                                Log.d(javaClass, "Success")
                                val netState = NetworkState(NetworkState.Status.SUCCESS, process + " Successful.")
                                netState.message = response.body()!!.message
                                // On success the email comes from the reply body, not the
                                // argument, so a server-normalised address is what the UI
                                // receives.
                                netState.email = response.body()!!.email
                                if (response.body()?.action != null) netState.state =
                                    NetworkState.identityAction(response.body()?.action!!)
                                status.postValue(netState)
                            } else {
                                val netState =
                                    NetworkState(NetworkState.Status.FAILED, response.body()?.message.toString())
                                // On failure the arguments are echoed back instead, so the user
                                // can try again.
                                netState.email = email
                                netState.token = token
                                netState.action = response.body()?.action
                                if (response.body()?.action != null) netState.state =
                                    NetworkState.identityAction(response.body()?.action!!)
                                status.postValue(netState)

                            }
                        } else {
                            // Handled like the verify-email error path: the message text, echoed
                            // email and token, and any action.
                            val error = gson.fromJson(response.errorBody()?.string(), ErrorRP::class.java)
                            val netState = NetworkState(NetworkState.Status.FAILED, error.message.toString())
                            netState.email = email
                            netState.token = token
                            netState.action = error.action
                            if (error.action != null)
                                netState.state = NetworkState.identityAction(error.action!!)
                            status.postValue(netState)
                        }

                    },
                    { error ->
                        status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                    }

                )
        )
    }

    /**
     * Changes the password. Unlike the verify and reset calls, no header map is built here. The
     * outcome is only SUCCESS or FAILED with the server's message, with no token, action or
     * session handling.
     */
    fun requestChangePassword(currentPassword: String, newPassword: String, process: String) {
        status.postValue(NetworkState(NetworkState.Status.RUNNING, "$process..."))
        val sp = ChangePasswordSP(currentPassword, newPassword)
        val gson = Gson()

        val observable = apiInterfaceAuth.requestChangePassword(sp)

        subscription.add(
            observable.subscribeOn(Schedulers.from(JobExecutors.instance?.diskIO()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->

                        if (response.isSuccessful) {
                            // Only result true is success; the "<process> Successful." text is
                            // replaced by the body's message.
                            if (response.body()?.result == true) {
                                val netState = NetworkState(NetworkState.Status.SUCCESS, process + " Successful.")
                                netState.message = response.body()!!.message
                                status.postValue(netState)
                            } else {
                                val netState = NetworkState(
                                    NetworkState.Status.FAILED,
                                    response.body()?.message ?: null.toString()
                                )
                                status.postValue(netState)

                            }
                        } else {
                            Log.d(javaClass, "I reached here ")
                            // The error body's message becomes the text. Any exception here,
                            // including a missing body, goes to the error lambda's generic
                            // failure.
                            val error = gson.fromJson(response.errorBody()?.string(), ErrorRP::class.java)

                            val netState = NetworkState(NetworkState.Status.FAILED, error.message.toString())
                            status.postValue(netState)
                        }

                    },
                    { error ->
                        Log.d(javaClass, "Throwable" + gson.toJson(error))
                        status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                    }

                )
        )
    }

    /**
     * First step of password reset: asks the server to email a reset code to `email`.
     */
    fun requestSendPassResetCode(email: String, process: String) {
        status.postValue(NetworkState(NetworkState.Status.RUNNING, "$process..."))
        val sp = SendPassResetCodeSP(email)
        val gson = Gson()
        Log.d(javaClass, gson.toJson(sp))

        val observable = apiInterfaceAuth.requestSendPasswordResetCode(sp)

        subscription.add(
            observable.subscribeOn(Schedulers.from(JobExecutors.instance?.diskIO()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<SendPassResetCodeRP> ->

                        if (response.isSuccessful) {
                            if (response.body()?.result == true) {
                                // VERIFY_RESET_CODE with action "verify-reset-code" and the email
                                // moves the UI to code entry. The constructor text is replaced by
                                // the server message on the next line.
                                val netState = NetworkState(NetworkState.Status.VERIFY_RESET_CODE, "Login Successfully.")
                                netState.message = response.body()!!.message
                                netState.email = email
                                netState.action = "verify-reset-code"
                                status.postValue(netState)
                            } else {
                                // A false result posts SEND_PASSWORD_RESET_CODE with the server
                                // message, keeping the UI on the request-code step instead of
                                // reporting a general failure.
                                val netState = NetworkState(
                                    NetworkState.Status.SEND_PASSWORD_RESET_CODE,
                                    response.body()!!.message!!
                                )
                                status.postValue(netState)
                            }
                        } else {
                            Log.d(javaClass, "first error")
                            // Declared nullable, so an empty error body, which Gson parses to
                            // null, gives the default "Error <process>" text.
                            val error: ErrorRP? =
                                gson.fromJson(response.errorBody()?.string(), ErrorRP::class.java)
                            var netState: NetworkState? = NetworkState(NetworkState.Status.FAILED, "Error $process")
                            if (error?.message != null) {
                                netState = NetworkState(NetworkState.Status.FAILED, error.message!!)
                            }

                            status.postValue(netState)
                        }

                    },
                    { error ->
                        Log.d(javaClass, "throwable")
                        status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                    }

                )
        )
    }

    /**
     * Second reset step: checks the emailed code. On success it passes on everything
     * requestResetPassword needs: email, token and the code itself.
     */
    fun requestVerifyResetCode(email: String, resetCode: String, process: String) {

        status.postValue(NetworkState(NetworkState.Status.RUNNING, "$process..."))
        val sp = VerifyResetCodeSP(email, resetCode)

        val gson = Gson()
        Log.d(javaClass, gson.toJson(sp))

        val observable = apiInterfaceAuth.requestVerifyPasswordResetCode(sp)

        subscription.add(
            observable.subscribeOn(Schedulers.from(JobExecutors.instance?.diskIO()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<VerifyResetCodeRP> ->

                        if (response.isSuccessful) {
                            if (response.body()?.result == true) {
                                val netState =
                                    NetworkState(
                                        NetworkState.Status.ADD_NEW_PASSWORD,
                                        "Login Successfully."
                                    )
                                // As above, the server message replaces the constructor text.
                                netState.message = response.body()!!.message
                                netState.email = email
                                // The token returned here is what requestResetPassword later sends
                                // as its Authorization header.
                                netState.token = response.body()!!.token
                                netState.action = "add-new-password"
                                // The reset code travels in `additional`, because the final reset
                                // request must resend it together with the new password.
                                netState.additional = resetCode
                                status.postValue(netState)
                            } else {
                                // A false result is a plain failure; no email or action is
                                // attached.
                                val netState = NetworkState(NetworkState.Status.FAILED, response.body()!!.message!!)
                                status.postValue(netState)
                            }
                        } else {
                            Log.d(javaClass, "first error")
                            val error = gson.fromJson(response.errorBody()?.string(), ErrorRP::class.java)

                            // Starts from an empty state so that a missing message keeps
                            // NetworkState's default text.
                            val netState = NetworkState()
                            netState.state = NetworkState.Status.FAILED
                            if (error.message != null) {
                                netState.message = error.message!!
                            }
                            netState.email = email
                            // An action can send the user back to an earlier step, for example to
                            // request a new code.
                            if (error.action != null) {
                                netState.state = NetworkState.identityAction(error.action!!)
                            }
                            netState.action = error.action
                            status.postValue(netState)
                        }

                    },
                    { error ->
                        Log.d(javaClass, "throwable")
                        status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                    }

                )
        )
    }

    /**
     * Final reset step. It sends the new password with the code and email from the earlier steps,
     * authorised by the token from requestVerifyResetCode, and logs the user in on success.
     */
    fun requestResetPassword(
        email: String,
        token: String,
        password: String,
        resetCode: String,
        process: String
    ) {

        status.postValue(NetworkState(NetworkState.Status.RUNNING, "$process..."))
        // The constructor takes the password first, then the reset code, then the email.
        val sp = ResetPasswordSP(password, resetCode, email)

        val gson = Gson()

        val meta = HashMap<String, String>()
        // The token is used as the raw header value, as in the other header maps here.
        meta["Authorization"] = token
        meta["Content-Type"] = "application/json"


        val observable = apiInterfaceAuth.requestResetPassword(sp, meta)

        subscription.add(
            observable.subscribeOn(Schedulers.from(JobExecutors.instance?.diskIO()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->

                        if (response.isSuccessful) {
                            if (response.body()?.result == true) {
                                // A successful reset is posted as SUCCESS_LOGIN, because the reply
                                // is also stored as the session below.
                                val netState =
                                    NetworkState(NetworkState.Status.SUCCESS_LOGIN, "$process Successful.")
                                netState.message = response.body()!!.message
                                netState.email = email
                                netState.token = response.body()!!.token
                                if (response.body()?.action != null)
                                    netState.state = NetworkState.identityAction(response.body()?.action!!)
                                // The typed body is turned back into JSON with Log.gson, so
                                // setSession can parse it as SocialLoginRP like any login reply.
                                val json = JSONObject(Log.gson(response.body()!!))
                                // Stored before posting, as in the other login paths.
                                setSession(json)
                                status.postValue(netState)
                            } else {
                                val netState =
                                    NetworkState(NetworkState.Status.FAILED, response.body()!!.message!!)
                                if (response.body()?.action != null)
                                    netState.state = NetworkState.identityAction(response.body()?.action!!)

                                status.postValue(netState)
                            }
                        } else {
                            Log.d(javaClass, "first error")
                            // A missing error body makes Gson return null, and the field access
                            // below then throws into the error lambda's generic failure.
                            val error = gson.fromJson(response.errorBody()?.string(), ErrorRP::class.java)

                            val netState = NetworkState()
                            netState.state = NetworkState.Status.FAILED
                            if (error.message != null) {
                                netState.message = error.message!!
                            }
                            if (error.action != null)
                                netState.state = NetworkState.identityAction(error.action!!)

                            status.postValue(netState)
                        }

                    },
                    { error ->
                        Log.d(javaClass, "throwable")
                        status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                    }

                )
        )
    }

    /**
     * Creates an account from the submitted form. Success posts LOGIN with the new token and email
     * but does not call setSession, so the user is not signed in until a later step.
     */
    fun requestRegistration(sp: RegisterSP, process: String) {
        status.postValue(NetworkState(NetworkState.Status.RUNNING, "$process..."))
        val gson = Gson()
        Log.d(javaClass, gson.toJson(sp))

        val observable = apiInterfaceAuth.requestRegisterRegular(sp)

        subscription.add(
            observable.subscribeOn(Schedulers.from(JobExecutors.instance?.diskIO()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->

                        if (response.isSuccessful) {

                            // The raw body is parsed with Gson. A null body gives a null result,
                            // so body?.result is not true and the code goes to the failure branch.
                            val body = Gson().fromJson(response.body()?.string(), RegularRegisterRP::class.java)
                            if (body?.result == true) {
                                // LOGIN status together with an action lets the UI route on, for
                                // example to email verification, which uses the token and email
                                // set below.
                                val netState = NetworkState(NetworkState.Status.LOGIN, "$process Successful.")
                                netState.message = body.message
                                netState.email = sp.email
                                netState.token = body.token
                                if (body.action != null)
                                    netState.state = NetworkState.identityAction(body.action!!)
                                status.postValue(netState)

                            } else {
                                val netState = NetworkState(NetworkState.Status.FAILED, body?.message!!)
                                if (body?.action != null) {
                                    netState.state = NetworkState.identityAction(body.action!!)
                                }
                                status.postValue(netState)
                            }
                        } else {
                            val error = gson.fromJson(response.errorBody()?.string(), ErrorRP::class.java)

                            // Starts with the "Error <process>" text; a message in the error body
                            // replaces the whole state.
                            var netState: NetworkState? = NetworkState(NetworkState.Status.FAILED, "Error $process")
                            Log.d(javaClass, "ErrorRP in Registaation : " + Log.gson(error))
                            if (error?.message != null) {
                                netState = NetworkState(NetworkState.Status.FAILED, error?.message!!)
                            }

                            // An action both changes the status and is stored, so the next screen
                            // can tell which step the server asked for.
                            if (error?.action != null) {
                                netState?.state = NetworkState.identityAction(error?.action!!)
                                netState?.action = error?.action!!
                            }
                            // The submitted email is always attached so follow-up screens can
                            // prefill it.
                            netState!!.email = sp.email

                            status.postValue(netState)
                        }

                    },
                    { error ->
                        Log.d(javaClass, "throwable")
                        status.postValue(NetworkState(NetworkState.Status.FAILED, "Error $process"))
                    }

                )
        )
    }

    /**
     * Stops every Rx request still tracked in `subscription`. updateDeviceToken's Apollo call is
     * not in it, so clearing does not stop that callback.
     */
    override fun onCleared() {
        super.onCleared()
        // clear() disposes all held Disposables but leaves the container usable.
        subscription.clear()
    }

    /**
     * Turns a login-style JSON reply into stored state: userSession gets the parsed SocialLoginRP,
     * and the nested `data` is saved as a Profile.
     */
    fun setSession(resultObject: JSONObject) {
        var gson = Gson()
        Log.d(javaClass, "Line1: ${resultObject.length()} fields")
        // Only the field count is logged above, never the values. If Gson returns null for the
        // reply, only the error line below is logged and no session is stored.
        gson.fromJson(resultObject.toString(), SocialLoginRP::class.java)?.let { loginRp ->
            AppExecutors.getInstance().diskIO().execute {
                // `data` is serialised and read back as Profile to convert between the two types.
                // If `data` is null, Gson writes "null", which reads back as null, so nothing is
                // inserted.
                gson.fromJson(gson.toJson(loginRp.data), Profile::class.java)?.let { profile ->
                    dataDao.insert(profile)
                }
            }

            Log.d(javaClass, "Line2: ${Log.gson(loginRp)}")

            // Runs whenever the reply parses, even if `data` was absent and no profile was stored.
            userSession.setSession(loginRp)
        } ?: kotlin.run {
            Log.d(javaClass, "Sesion:Session Err:::======================================================")
        }
    }


    /**
     * Requests IP metadata and only logs the code and whichever body arrived. Nothing is posted to
     * `status`.
     */
    fun requestMetaData() {
        val observable = apiInterfaceAuth.requestIpMetadata()

        subscription.add(
            observable.subscribeOn(Schedulers.from(JobExecutors.instance?.diskIO()!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Log.d(javaClass, "${response.code()} Code")
                    // Retrofit fills body() for a successful response and errorBody() otherwise,
                    // so usually only one of the two is logged.
                    response.body()?.let { body ->
                        Log.d(javaClass, Log.gson(body))
                    }

                    response.errorBody()?.let { body ->
                        Log.d(javaClass, Log.gson(body))
                    }
                }, { error ->
                    Log.d(javaClass, "throwable")
                })
        )

    }


    /**
     * Sends the push device token to the backend as a GraphQL mutation and reports TOKEN_UPDATE or
     * FAILED on `status`.
     */
    fun updateDeviceToken(deviceToken: String, process: String) {
        Log.d(javaClass, "SESSION::=====> UPDATE DEVICE TOKEN  $process :  $deviceToken")
        // The mutation carries only the device token; the user is identified by however the Apollo
        // client authenticates.
        val mutationCall = UpdateDeviceTokenMutation
            .builder()
            .deviceToken(deviceToken)
            .build()

        // Apollo's callbacks can arrive off the main thread, which is why only postValue is used
        // on `status`.
        apolloClient.mutate(mutationCall).enqueue(object : ApolloCall.Callback<UpdateDeviceTokenMutation.Data>() {
            override fun onResponse(response: com.apollographql.apollo.api.Response<UpdateDeviceTokenMutation.Data>) {
                // Every outcome posts exactly once. Null data posts FAILED. A null
                // updateDeviceToken result also posts FAILED, because the inner let yields null
                // and the elvis fallback runs. True posts TOKEN_UPDATE, and false posts FAILED.
                response.data()?.let { data ->
                    data.updateDeviceToken()?.let { result ->
                        if (result) {
                            status.postValue(NetworkState(NetworkState.Status.TOKEN_UPDATE, "$process Successful."))
                        } else {
                            status.postValue(NetworkState(NetworkState.Status.FAILED, "$process Failed."))
                        }
                    }
                } ?: status.postValue(NetworkState(NetworkState.Status.FAILED, "$process Failed."))
            }

            // Network or protocol errors post the same "<process> Failed." text as a false result,
            // so observers cannot tell the two apart.
            override fun onFailure(e: ApolloException) {
                status.postValue(NetworkState(NetworkState.Status.FAILED, "$process Failed."))
            }
        })

    }


}
