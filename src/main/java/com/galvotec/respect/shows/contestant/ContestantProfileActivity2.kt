/*
 * Shows one contestant's profile and, when the stored show has a poll, lets the user cast free,
 * ad-rewarded, voucher and paid votes for that contestant. onCreate wires everything: the
 * stored-show observer yields the poll id, which starts the allowed-vote-count and vote-config
 * observers. The config supplies the countdown delays, reward-ad availability and voucher
 * visibility. Vote requests go to VoteViewModel, whose dialog-state LiveData drives the progress,
 * success and error dialogs. Closing the interstitial after a free vote starts the free countdown,
 * and confirming a reward vote starts the reward countdown. Countdown start times live in the
 * companion object so a new instance can resume them.
 */
package com.galvotec.respect.shows.contestant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.iwgang.countdownview.CountdownView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.galvotec.respect.R
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.bottomSheet.listItem.BottomSheetVoucherDialog
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.shows.ShowViewModel
import com.galvotec.respect.shows.poll.CountBean
import com.galvotec.respect.shows.poll.FreeVoteSP
import com.galvotec.respect.shows.poll.RewardVoteSP
import com.galvotec.respect.shows.poll.VoteConfig
import com.galvotec.respect.shows.poll.VoteSuccessDialog
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.shows.poll.npay.BuyVoteSP
import com.galvotec.respect.transaction.EncryptionUtils
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log as AppLog
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppTextView
import com.galvotec.ui.DisplayDialog
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONObject

/**
 * Acts as its own RewardedVideoAdListener, so every rewarded-ad callback below arrives on this
 * activity.
 */
class ContestantProfileActivity2 : BaseActivity(),RewardedVideoAdListener {

    /**
     * Assigned in onCreate through viewModelFactory; every vote request and every vote-related
     * observable goes through it.
     */
    lateinit var voteViewModel: VoteViewModel
    /**
     * Also assigned in onCreate; it supplies the stored show whose poll id switches the vote
     * section on or off.
     */
    lateinit var showViewModel: ShowViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Loaded whenever the count observer finds it not ready, and shown after a successful free
     * vote. Its listener fills the free-vote label and starts the free countdown.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Obtained from MobileAds in onCreate; it must exist before onPause, onResume or onDestroy
     * forward lifecycle calls to it.
     */
    private lateinit var mRewardedVideoAd: RewardedVideoAd

    /**
     * User Session Instance
     */
    @Inject
    lateinit var userSession: UserSession

    /**
     * Image utility instance for making aspect ratio
     */
    @Inject
    lateinit var imageUtils: ImageUtils

    /**
     * Binder for binding views with data
     */
    @Inject
    lateinit var binder: Binder

    /**
     * Selected Contestant
     */
    lateinit var contestant: Contestant

    /**
     * current show id
     */
    lateinit var showId: String

    /**
     * show title
     */
    var showTitle:String? = null


    /**
     * Current Poll id
     */
    var pollId: String? = null

    /**
     * Remaining votes count
     */
    var remaining: CountBean? =null

    var shouldWaitCount = false
    var shouldWaitConfig = false

    /**
     * vote config
     */
    var voteConfig: VoteConfig? = null
    /**
     * Set by the buy button when no payment options are known yet. The config observer clears it
     * and repeats the buy click once the config arrives.
     */
    var requestingConfig = false

    /**
     * Posts rewardVoteRunnable; onRewarded and onRewardedVideoAdClosed remove any pending post of
     * it.
     */
    private val handler = Handler()


    /**
     * Builds the screen and attaches every observer and click listener. All later behaviour
     * depends on the observers registered here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Must come before any findViewById call below, including the ones inside the ad
        // listeners.
        setContentView(R.layout.activity_contestant_profile)


        // Both view models are scoped to this activity, so the injected viewModelFactory must
        // already be set at this point.
        voteViewModel = ViewModelProvider(this, viewModelFactory)[VoteViewModel::class.java]
        showViewModel = ViewModelProvider(this, viewModelFactory)[ShowViewModel::class.java]

        // The cast throws if the launching intent has no contestant extra; start() in the
        // companion always puts one.
        contestant = intent.getSerializableExtra(CONTESTANT_KEY) as Contestant
        showId = intent.getStringExtra(SHOW_KEY)

        // Registering this activity as listener routes onRewarded and the load callbacks back
        // here.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this@ContestantProfileActivity2)
        mRewardedVideoAd.rewardedVideoAdListener = this

        mInterstitialAd = InterstitialAd(this@ContestantProfileActivity2)
        mInterstitialAd.adUnitId = getString(R.string.ad_unit_free_vote_interstitial)
        mInterstitialAd.adListener = object : AdListener() {
            // Runs after the interstitial shown on a successful free vote is dismissed. It starts
            // the free countdown and preloads the next ad only while free votes remain. With none
            // left, no new ad is requested here.
            override fun onAdClosed() {

                // remaining is null until the first count arrives, so the count is then treated as
                // 0.
                val count = remaining?.remaining?.free ?: 0

                if (count > 0) {
                    startFreeVoteCountDown()

                    //requesting new ad here
                    loadInterstitialAd()
                }
            }

            // The count observer leaves the label and button alone while this ad is not loaded, so
            // they are filled in here once it is. For example, 3 free votes gives "You have 3 free
            // votes left." with the button enabled. A count of 0 gives the other text and disables
            // the button.
            override fun onAdLoaded() {
                super.onAdLoaded()

                val count = remaining?.remaining?.free ?: 0

                val text:String = if (count > 0) "You have $count free votes left." else "You do not have any free votes left."

                val tv = findViewById<AppTextView>(R.id.freeVoteRemaining)
                tv.text = text

                val btnVote = findViewById<AppButton>(R.id.btnVote)
                // Only an exact 0 disables voting; any other value, including a negative one,
                // enables it.
                btnVote.isEnabled = count != 0
            }
        }

        // Shared by the header image and the view-profile button. It opens the contestant's user
        // page, using respectId as the user id.
        val viewProfile:()->Unit = {

            Log.i(javaClass.canonicalName,"contestant respectId ${contestant.respectId}")

            val user = From()
            user._id = contestant.respectId
            user.name = contestant.name
            OpenFragmentOldActivity.startUser(this@ContestantProfileActivity2,user)
        }

        findViewById<SimpleDraweeView>(R.id.imgProfileHeader).setOnClickListener { viewProfile() }
        findViewById<AppTextView>(R.id.btn_view_profile).setOnClickListener { viewProfile() }

        Log.i(javaClass.canonicalName,"Contestant Description: ${contestant.description}")

        findViewById<AppTextView>(R.id.txtProfileDescription).text = contestant.description

        // Create Countdown
        findViewById<CountdownView>(R.id.cdv_free).setOnCountdownEndListener {

            // Code for what to do, when Countdown is ended.

            findViewById<AppButton>(R.id.btnVote).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.cdv_free_container).visibility = View.GONE

            /*
                when countdown end reset iCountdownStartedTime to 0
             */
            iCountdownStartedTime = 0L
        }

        // Reward counterpart of the listener above: it restores the watch-ad button and clears
        // rCountdownStartedTime.
        findViewById<CountdownView>(R.id.cdv_reward).setOnCountdownEndListener {

            // Code for what to do, when Countdown is ended.

            findViewById<AppButton>(R.id.btnViewAd).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.cdv_reward_container).visibility = View.GONE

            /*
                when countdown end reset rCountdownStartedTime to 0
             */
            rCountdownStartedTime = 0L
        }

        /*
            Layout Config
         */
        val widthHeight = imageUtils.getWidthHeight(640, 360)
        // The cover gets the width and height imageUtils derives from a 640 by 360 ratio. These
        // params replace whatever the layout declared.
        val layoutParams = CoordinatorLayout.LayoutParams(widthHeight.width, widthHeight.height)
        findViewById<SimpleDraweeView>(R.id.imgProfileCover).layoutParams = layoutParams
        // Falls back to the app name when the contestant has no name.
        setupActionBar(contestant.name ?: getString(R.string.app_name))


        val rootView = window.decorView.rootView
        // Passes the whole decor view, so the binder can reach any view in the layout.
        binder.bindToContestantProfile(rootView, contestant)


        // If getStoredShows returns null, no observer is attached and the vote section is never
        // set up. The observer runs again on each new emission, such as after a swipe refresh.
        showViewModel.getStoredShows(showId)?.observe(this@ContestantProfileActivity2, Observer {
            Log.i(javaClass.canonicalName, it.poll.toString())

            if (it.poll?._id != null) {

                pollId = it.poll?._id

                // The config is requested only when the view model has no entry for this show yet.
                if (!voteViewModel.mutableVoteConfigHashMap.containsKey(showId)) {
                    voteViewModel.getVoteConfig(showId)
                }

                // This block runs on every show emission, so earlier observers from this activity
                // are removed first. Without that, each refresh would stack another observer and
                // handle every count more than once.
                voteViewModel.getAllowedVotesCountObservable(pollId!!).removeObservers(this@ContestantProfileActivity2)
                voteViewModel.getAllowedVotesCountObservable(pollId!!).observe(this@ContestantProfileActivity2, Observer { countBean ->

                    AppLog.d(this@ContestantProfileActivity2::class.java, "Status: AllowedVote ${countBean?.isLocal}")
                    // A null count, or one without a remaining part, disables both free and paid
                    // voting.
                    if (countBean != null) {
                        Log.i(this@ContestantProfileActivity2::class.java.canonicalName, "countbean: $countBean")

                        shouldWaitCount = countBean?.isLocal ?: false

                        if (countBean?.remaining != null) {

                            Log.i(this@ContestantProfileActivity2::class.java.canonicalName, "countbean: $countBean")

                            // do the check
                            remaining = countBean
                            val count = countBean.remaining!!.free ?: 0
                            val text: String = if (count > 0) "You have ${count} free votes left." else "You do not have any free votes left."

                            // When the interstitial is ready, the label and button are updated at
                            // once. Otherwise the ad is loaded, onAdLoaded fills them in later,
                            // and a free countdown that was already running resumes.
                            if (mInterstitialAd.isLoaded) {

                                val tv = findViewById<AppTextView>(R.id.freeVoteRemaining)
                                tv.text = text
                                val btnVote = findViewById<AppButton>(R.id.btnVote)
                                btnVote.isEnabled = when(countBean.remaining!!.free) {
                                    0 -> false
                                    else -> true
                                }
                            } else {
                                loadInterstitialAd()

                                // voteConfig can still be null if the count arrives before the
                                // config; then no countdown resumes on this pass.
                                val countdownDelay = voteConfig?.FREE_VOTE_DELAY

                                countdownDelay?.let {

                                    checkToRunVoteCountDown(iCountdownStartedTime, it, fun(countDownTime: Long) {
                                        startFreeVoteCountDown(countDownTime)
                                    })
                                }
                            }

                            // The buy button is disabled only when paid is exactly 0; a null paid
                            // count falls to the else branch and enables it.
                            findViewById<AppButton>(R.id.btnBuyVote).isEnabled = when(countBean.remaining!!.paid) {
                                0 -> false
                                else -> true
                            }
                        } else {
                            findViewById<AppButton>(R.id.btnVote).isEnabled = false
                            findViewById<AppButton>(R.id.btnBuyVote).isEnabled = false
                        }
                    } else {
                        findViewById<AppButton>(R.id.btnVote).isEnabled = false
                        findViewById<AppButton>(R.id.btnBuyVote).isEnabled = false
                    }
                })

                // A poll exists, so the vote controls replace the plain description.
                findViewById<LinearLayout>(R.id.lnrVoteRelated).visibility = View.VISIBLE
                findViewById<AppTextView>(R.id.txtProfileDescription).visibility = View.GONE

                // The fetched counts arrive through the observer attached above, which is why the
                // observer is registered first.
                voteViewModel.getAllowedVotes(showId,pollId!!)



                // Same de-duplication as the count observer, since this block repeats on every
                // show emission.
                voteViewModel.getSpecificVoteConfigObservable(showId).removeObservers(this@ContestantProfileActivity2)
                voteViewModel.getSpecificVoteConfigObservable(showId).observe(this@ContestantProfileActivity2, Observer {

                    AppLog.d(this@ContestantProfileActivity2::class.java, "Status: VoteConfig ${it.isLocal}")

                    AppLog.d(this@ContestantProfileActivity2::class.java, "Observerd: Vote ViewModel")
                    AppLog.d(this@ContestantProfileActivity2::class.java, "Observerd: Vote ViewModel  ${AppLog.gson(it)}")

                    voteConfig = it
                    shouldWaitConfig = it.isLocal


                    // Runs on every config emission. loadRewardedVideoAd itself hides the reward
                    // section when reward votes are off.
                    loadRewardedVideoAd()

                    // Resumes a reward countdown only when reward votes are available and
                    // rCountdownStartedTime shows one was running.
                    if (voteConfig?.REWARD_VOTE_AVAILABLE == true ) {

                        val delay = voteConfig?.REWARD_VOTE_DELAY

                        delay?.let {
                            checkToRunVoteCountDown(rCountdownStartedTime, it, fun(countDownTime: Long) {
                                startRewardVoteCountDown(countDownTime)
                            })
                        }
                    }

                    setUpVoucherButton()

                    // The flag is cleared whether or not payment options arrived, so later config
                    // emissions never trigger a purchase on their own.
                    if (requestingConfig) {

                        requestingConfig = false
                        if (it.PAYMENT_OPTIONS != null) {
                            // Repeats the buy click. This time the buy listener finds
                            // PAYMENT_OPTIONS set and opens the purchase screen.
                            findViewById<AppButton>(R.id.btnBuyVote).performClick()
                        }
                    }
                })
            } else {
                // No poll: vote controls are hidden and pollId is cleared. The refresh indicator
                // is stopped here because this path makes no vote request.
                findViewById<LinearLayout>(R.id.lnrVoteRelated).visibility = View.GONE
                findViewById<AppTextView>(R.id.txtProfileDescription).visibility = View.VISIBLE

                findViewById<AppTextView>(R.id.txtProfileDescription).text = contestant.description
                pollId = null

                if (findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                }
            }

            // A null title keeps the previous one, which the buy screen receives.
            if (it.title !=null){
                showTitle = it.title
            }
        })

        /*
            Rate contestant Observer
         */

        voteViewModel.dialogStateMutableLiveData.observe(this@ContestantProfileActivity2, Observer {

            it.getContentIfNotHandled()?.also {
                iDialogState ->  when(iDialogState.status) {
                    null -> Unit
                    DialogState.Status.RUNNING -> {
                        AppLog.d(this@ContestantProfileActivity2::class.java, "Running")
                        showProgressDialog(iDialogState.msg)
                    }
                    DialogState.Status.SUCCESS -> {
                        AppLog.d(this@ContestantProfileActivity2::class.java, "Success")
                        hideDialog()
                        // The dialog cannot be cancelled, so its Ok button is the only way to
                        // reach the interstitial or reward-countdown steps below.
                        val dialog = VoteSuccessDialog(this@ContestantProfileActivity2, "Success",
                                iDialogState.msg, iDialogState.additionalValue, "Ok",
                                object: VoteSuccessDialog.OnPrimaryButtonClickInterface {
                                    override fun onCLickPrimary(iDialog: VoteSuccessDialog?) {
                                        iDialog?.dismiss()

                                        // The free countdown is started from the interstitial's
                                        // onAdClosed, so after a free vote it depends on this ad
                                        // being shown and then closed.
                                        if (iDialogState.type == "com.galvotec.respect.primaryFeatureFeed.FREE_VOTE") {
                                            //code to display ad here;
                                            mInterstitialAd.show()

                                        }

                                        if (iDialogState.type == "com.galvotec.respect.primaryFeatureFeed.REWARD_VOTE") {

                                            // The reward countdown starts from the full
                                            // REWARD_VOTE_DELAY because no countDownTime is
                                            // passed.
                                            startRewardVoteCountDown()

                                        }

                                    }

                                })
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                    DialogState.Status.FAILED -> {
                        AppLog.d(this@ContestantProfileActivity2::class.java, "Failed ")
                        hideDialog()
                        showError(iDialogState.msg)
                    }
                    DialogState.Status.SUCCESS_HTML -> Unit
                    // Stops the swipe-refresh indicator once the view model reports the request
                    // cycle is finished.
                    DialogState.Status.CLEAR -> {
                        if (findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                        }
                    }
                    // additionalValue must be JSON with message, voteCount and signature.
                    // getString throws if any key is missing. For example, voteCount "5" produces
                    // the text "5 Votes", a blank line, then the message.
                    DialogState.Status.VOUCHER_VALIDATE -> {
                        hideDialog()
                        val result = iDialogState.additionalValue
                        AppLog.d(this@ContestantProfileActivity2::class.java, "AdditionalValue: $result")
                        val jsonObj = JSONObject(result)
                        val message: String = jsonObj.getString("message")
                        val voteCount:String = jsonObj.getString("voteCount")
                        val signature: String = jsonObj.getString("signature")

                        val msg = "$voteCount Votes\n\n$message"
                        val title = "Voucher Verified"

                        val iDialog = DisplayDialog(this@ContestantProfileActivity2, DisplayDialog.Type.SUCCESS, title, msg, "Continue",
                                object: DisplayDialog.OnPrimaryButtonClickInterface {
                                    override fun onCLickPrimary(dialog: DisplayDialog?) {
                                        dialog?.dismiss()
                                        // The server signature is passed back with the current
                                        // poll. pollId!! throws if the poll was cleared while the
                                        // dialog was open.
                                        voteViewModel.useVoucher(signature, pollId!!)
                                    }
                                })
                        iDialog.show()
                    }
                    else -> {}
                }
            }

        })


        // Builds a free-vote request. requestId is the current time in milliseconds as text. The
        // integrity hash covers show, poll, candidate, country, user and requestId joined with no
        // separators. A null pollId contributes the text "null".
        findViewById<AppButton>(R.id.btnVote).setOnClickListener {

            val calender = Calendar.getInstance()
            val voteSP = FreeVoteSP()
            voteSP.showId = this@ContestantProfileActivity2.showId
            voteSP.pollId = this@ContestantProfileActivity2.pollId
            voteSP.candidateId = this@ContestantProfileActivity2.contestant._id
            val requestId = calender.timeInMillis.toString()
            voteSP.requestId = requestId

            userSession.userData?.metadata?.let { AppLog.d(this::class.java, AppLog.gson(it).toString()) }
            // Falls back to the literal "NP" when the session has no country code.
            val countryCode = userSession.userData?.metadata?.country_code ?: "NP"

            // Throws if no user data is in the session, so this button assumes a logged-in user.
            val userId = userSession.userData!!.data!!._id

            AppLog.d(this::class.java, "CountryCode: $countryCode  UserId: $userId")

            voteSP.integrity = EncryptionUtils.sha256("${showId}${pollId}${contestant._id}${countryCode}${userId}${requestId}")
            AppLog.d(this::class.java, AppLog.gson(voteSP))

            Log.i(javaClass.canonicalName,voteSP.toString())
            voteViewModel.freeVote(voteSP)
        }


        // A refresh reloads the reward ad only if none is ready, then refetches the show. The show
        // observer re-runs the whole poll setup.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            if (!mRewardedVideoAd.isLoaded) {
                loadRewardedVideoAd()
            }
            showViewModel.fetchCurrentShowDetails(showId)
        }

        // Without payment options, the config is requested and the flag set, so the config
        // observer repeats this click. Otherwise the purchase screen opens with the config, a
        // request carrying show, poll and candidate, the remaining counts, the contestant and the
        // show title.
        findViewById<AppButton>(R.id.btnBuyVote).setOnClickListener {
            /**
             * Purchase Request
             */


            if (voteConfig == null || voteConfig!!.PAYMENT_OPTIONS == null) {
                /*
                    No Config...
                */
                voteViewModel.getVoteConfig(showId)
                requestingConfig = true
            }
            else {
                OpenFragmentOldActivity.start(this@ContestantProfileActivity2,
                        "Buy Votes",
                        OpenFragmentOldActivity.VOTE_DENOM,
                        voteConfig,
                        BuyVoteSP().apply {
                            this.showId = this@ContestantProfileActivity2.showId
                            this.pollId = this@ContestantProfileActivity2.pollId
                            this.candidateId = this@ContestantProfileActivity2.contestant._id
                        },
                        remaining?.remaining,
                        contestant,
                        showTitle
                )
            }

        }

        // Showing goes through handler so a pending show can be cancelled from the reward
        // callbacks.
        findViewById<AppButton>(R.id.btnViewAd).setOnClickListener {

            Log.i(javaClass.canonicalName,"Button reward Ad is clicked")
            //show ad here !!!
            handler.post(rewardVoteRunnable)
        }

        //setting up home banner
        setUpHomeBanner()


        // Each help link comes from the session's app config, with a Const fallback. They are read
        // once here, so later session changes do not reach these listeners.
        val linkFreeVote = userSession.getSession()?.appConfig?.LINK_FREE_VOTE ?: Const.HOW_TO_GET_FREE_VOTE
        val linkBuyVote = userSession.getSession()?.appConfig?.LINK_BUY_VOTE ?: Const.HOW_TO_BUY_VOTE
        val linkRewardedVote = userSession.getSession()?.appConfig?.LINK_REWARDED_VOTE ?: Const.HOW_TO_GET_REWARD_VOTE


        findViewById<LinearLayout>(R.id.lnrFreeLink).setOnClickListener {
            loadInWebView(linkFreeVote,baseContext)
        }

        findViewById<LinearLayout>(R.id.lnrPayLink).setOnClickListener {
            loadInWebView(linkBuyVote,baseContext)
        }

        findViewById<LinearLayout>(R.id.lnrRewardLink).setOnClickListener {
            loadInWebView(linkRewardedVote,baseContext)
        }


        // Opens the voucher sheet. Validation sends show, poll and candidate with the code; the
        // result comes back as a VOUCHER_VALIDATE dialog state.
        findViewById<AppButton>(R.id.btn_voucher).setOnClickListener {
            BottomSheetVoucherDialog.newInstance(object: BottomSheetVoucherDialog.BottomSheetVoucherDialogContract {
                override fun onValidateVoucherClick(voucherCode: String, dialog: BottomSheetVoucherDialog) {
                    val sp = BuyVoteSP()
                    sp.showId = this@ContestantProfileActivity2.showId
                    sp.pollId = this@ContestantProfileActivity2.pollId
                    sp.candidateId = this@ContestantProfileActivity2.contestant._id
                    voteViewModel.validateVoucher(sp, voucherCode)
                    dialog.dismiss()
                }
            }).show(supportFragmentManager, "VOUCHER_VOTE")
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this@ContestantProfileActivity2.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Show Error
     */
    fun showError(msg: String?) {
        // Used when the view model reports a failure without a message.
        val message = msg ?: "Some thing error happened"
        val iDialog = DisplayDialog(this@ContestantProfileActivity2, DisplayDialog.Type.ERROR, getString(R.string.app_name), message)
        iDialog.show()
    }

    private fun setupActionBar(title: String) {

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = title
    }


    /**
     * The action-bar up arrow behaves like the back button; other items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> { // Press Back Icon

                onBackPressed()
                true
            }
            else -> return super.onOptionsItemSelected(item)

        }
    }

    /**
     * Resumes a countdown only if one was started and time remains. Example: start 1,000,000 ms,
     * delay 60 s, now 1,030,000 ms gives 1,060,000 minus 1,030,000 = 30,000 ms, passed on as the
     * remaining time. A start of 0 or a non-positive difference does nothing.
     */
    fun checkToRunVoteCountDown(countDownStartedTime: Long, voteDelayInSecond: Int, startCountDownFunction: (Long)->Unit) {

        if (countDownStartedTime != 0L){
            val diffCountDownTime:Long = ((countDownStartedTime+(voteDelayInSecond * 1000)) - System.currentTimeMillis())

            Log.i(this@ContestantProfileActivity2::class.java.canonicalName,"DiffCountDownTime: $diffCountDownTime")

            if (diffCountDownTime > 0){
                startCountDownFunction(diffCountDownTime)
            }
        }


    }

    /**
     * A countDownTime of 0 means a fresh countdown of the full configured delay, e.g.
     * FREE_VOTE_DELAY 30 gives 30,000 ms. A non-zero value is the resumed remainder. Nothing
     * happens while voteConfig or its delay is null.
     */
    fun startFreeVoteCountDown(countDownTime: Long = 0L) {

        val delay = voteConfig?.FREE_VOTE_DELAY
        delay?.let {
            val delay:Long = if (countDownTime == 0L ) (it * 1000).toLong() else countDownTime
            findViewById<AppButton>(R.id.btnVote).visibility = View.INVISIBLE
            findViewById<LinearLayout>(R.id.cdv_free_container).visibility = View.VISIBLE
            val cdv = findViewById<CountdownView>(R.id.cdv_free)
            cdv.start(delay)

            /*
             * if iCountdownStartedTime still 0 than set the system time to actual time
             * else keep the earlier start time
             */
            iCountdownStartedTime = if (iCountdownStartedTime == 0L) System.currentTimeMillis() else iCountdownStartedTime
        }
    }

    /**
     * Reward counterpart of startFreeVoteCountDown, using REWARD_VOTE_DELAY, the watch-ad button
     * and rCountdownStartedTime.
     */
    fun startRewardVoteCountDown(countDownTime: Long = 0L) {
        val delay = voteConfig?.REWARD_VOTE_DELAY
        delay?.let {
            val delay:Long = if (countDownTime == 0L ) (it * 1000).toLong() else countDownTime
            findViewById<AppButton>(R.id.btnViewAd).visibility = View.INVISIBLE
            findViewById<LinearLayout>(R.id.cdv_reward_container).visibility = View.VISIBLE
            val cdv = findViewById<CountdownView>(R.id.cdv_reward)
            cdv.start(delay)


            /*
             * if rCountdownStartedTime still 0 than set the system time to actual time
             * else keep the earlier start time
             */
            rCountdownStartedTime = if (rCountdownStartedTime == 0L) System.currentTimeMillis() else rCountdownStartedTime
        }
    }

    /**
     * A null VOUCHER_VOTE_AVAILABLE leaves the voucher row's visibility as it was.
     */
    fun setUpVoucherButton() {
        val voucherButtonVisible = voteConfig?.VOUCHER_VOTE_AVAILABLE
        voucherButtonVisible?.let {
            when(it) {
                true -> findViewById<LinearLayout>(R.id.lnr_voucher_vote).visibility = View.VISIBLE
                false -> findViewById<LinearLayout>(R.id.lnr_voucher_vote).visibility = View.GONE
            }
        }
    }

    /**
     * Initialised with the instance, before onCreate runs, but mRewardedVideoAd is read only when
     * the runnable executes.
     */
    private val rewardVoteRunnable: Runnable =  Runnable { mRewardedVideoAd.show() }

    /**
     * Disables the watch-ad button until onRewardedVideoAdLoaded enables it. It is called from the
     * config observer, the refresh listener, onRewarded and onRewardedVideoAdClosed. With reward
     * votes off or no config, it only hides the reward section.
     */
    fun loadRewardedVideoAd() {
        Log.i(this@ContestantProfileActivity2::class.java.canonicalName,"loadRewardedVideoAd() ${voteConfig}")
        if (voteConfig?.REWARD_VOTE_AVAILABLE == true) {
            findViewById<LinearLayout>(R.id.lnrRewardAdView).visibility = View.VISIBLE
            val btnViewAd = findViewById<AppButton>(R.id.btnViewAd)
            btnViewAd.isEnabled = false

            mRewardedVideoAd.loadAd(getString(R.string.ad_unit_free_vote_reward), AdRequest.Builder().build())
            Log.i(this@ContestantProfileActivity2::class.java.canonicalName,"loadRewardedVideoAd() reward vote is loaded: " + mRewardedVideoAd.isLoaded)
        } else {
            findViewById<LinearLayout>(R.id.lnrRewardAdView).visibility = View.GONE
        }

    }

    fun loadInterstitialAd() {
        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }

    /**
     * Sends the reward vote. Its hash has the same parts as the free vote plus the reward type, so
     * the two hashes differ even for the same requestId. The next ad is requested before the vote
     * is sent.
     */
    override fun onRewarded(reward: RewardItem) {

        AppLog.d(this@ContestantProfileActivity2::class.java, "onRewarded! currency: ${reward.type} amount: ${reward.amount}")
        handler.removeCallbacks(rewardVoteRunnable)

        val calender = Calendar.getInstance()
        val voteSP = RewardVoteSP()
        voteSP.showId = this@ContestantProfileActivity2.showId
        voteSP.pollId = this@ContestantProfileActivity2.pollId
        voteSP.candidateId = this@ContestantProfileActivity2.contestant._id
        val requestId = calender.timeInMillis.toString()
        voteSP.requestId = requestId

        userSession.userData?.metadata?.let { AppLog.d(this::class.java, AppLog.gson(it)) }
        val countryCode = userSession.userData?.metadata?.country_code ?: "NP"

        val userId = userSession.userData!!.data!!._id

        AppLog.d(this::class.java, "CountryCode: $countryCode  UserId: $userId")

        voteSP.integrity = EncryptionUtils.sha256("${showId}${pollId}${contestant._id}${countryCode}${userId}${requestId}${reward.type}")

        AppLog.d(this::class.java, AppLog.gson(voteSP))
        Log.i(this@ContestantProfileActivity2::class.java.canonicalName, voteSP.toString())

        loadRewardedVideoAd()

        voteViewModel.rewardVote(voteSP)

        Log.i(this@ContestantProfileActivity2::class.java.canonicalName,"reward type : ${reward.type}")
    }

    override fun onRewardedVideoAdClosed() {
        // A pending show post is dropped and a new ad requested, so the button re-enables only
        // when that ad loads.
        handler.removeCallbacks(rewardVoteRunnable)
        loadRewardedVideoAd()
    }

    /**
     * Only logs the error; the watch-ad button stays disabled from the preceding
     * loadRewardedVideoAd call.
     */
    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        Log.i(this@ContestantProfileActivity2::class.java.canonicalName,"onRewardedVideoAdFailedToLoad() reward vote is loaded: " +
                "${mRewardedVideoAd.isLoaded}\n errorCode: $errorCode")
    }

    /**
     * The only place the watch-ad button is enabled again.
     */
    override fun onRewardedVideoAdLoaded() {
        val btnViewAd = findViewById<AppButton>(R.id.btnViewAd)
        btnViewAd.isEnabled = true
        Log.i(this@ContestantProfileActivity2::class.java.canonicalName,"onRewardedVideoAdLoaded() reward vote is loaded: " + mRewardedVideoAd.isLoaded)
    }

    override fun onRewardedVideoAdLeftApplication() {

    }

    override fun onRewardedVideoAdOpened() {

    }

    override fun onRewardedVideoCompleted() {
    }

    override fun onRewardedVideoStarted() {

    }

    /**
     * Each lifecycle step is forwarded to the rewarded-ad instance created in onCreate.
     */
    override fun onPause() {
        mRewardedVideoAd.pause(this)
        super.onPause()
    }

    override fun onResume() {
        mRewardedVideoAd.resume(this)
        super.onResume()
    }

    override fun onDestroy() {
        mRewardedVideoAd.destroy(this)
        super.onDestroy()
    }


    /**
     * Loads the bottom banner only when Const.isAdDisplayedBottomSticky is set; otherwise the
     * banner view gets no request.
     */
    private fun setUpHomeBanner() {

        if (Const.isAdDisplayedBottomSticky) {

            /*
                         AdRequest Builder for setting ad request specification
                         Adding Test Device for our device to get banner images
                         */
            val adRequest = AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build()

            /*
                        AdView for our original banner image
                        load ads in the view
                         */
            val adView = this@ContestantProfileActivity2.findViewById<AdView>(R.id.dashBoardBanner)
            adView.loadAd(adRequest)
        }

    }

    /* opens the given url in the in-app web view */
    private fun loadInWebView(href:String, context: Context): Unit {

        // The target activity receives the WEB index, the url and an empty title; starting it
        // through this activity keeps it in the same task.
        val intent = Intent(context,OpenFragmentOldActivity::class.java).putExtra("openIndex",OpenFragmentOldActivity.WEB).putExtra("url",href).putExtra("title","")
        startActivity(intent)
    }

    /**
     * The start times are static, so they outlive this activity instance and are shared by every
     * instance; the countdown end listeners reset them to 0.
     */
    companion object {

        /**
         * Start time of the running vote countdowns, kept across loads of the activity
         */
        var iCountdownStartedTime = 0L
        /**
         * Reward counterpart of iCountdownStartedTime, read by checkToRunVoteCountDown from the
         * config observer.
         */
        var rCountdownStartedTime = 0L


        const val CONTESTANT_KEY = "CONTESTANT_KEY"
        const val SHOW_KEY = "SHOW_KEY"
        /**
         * The extras set here are exactly the ones onCreate reads; showId is required to look up
         * the stored show.
         */
        fun start(context: Context, contestant: Contestant, showId: String) {

            val intent = Intent(context, ContestantProfileActivity2::class.java)
            intent.putExtra(CONTESTANT_KEY, contestant)
            intent.putExtra(SHOW_KEY, showId)
            context.startActivity(intent)

        }
    }


}
