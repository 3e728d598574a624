/*
 * Shows one contestant's profile within a show and lets the user cast free, paid, voucher or
 * ad-rewarded votes for them. onCreate reads the contestant and show id from the launching intent,
 * binds the profile views, then observes the stored show. When that show carries a poll, the vote
 * panel is shown and the allowed-vote counts and vote config are requested; their observers set
 * the button labels and cache voteConfig and remaining. VoteViewModel's dialog-state events drive
 * the progress, success, error and voucher dialogs. Paid votes hand off to OpenFragmentOldActivity
 * with the cached config and counts, and each ad is reloaded after it closes.
 */
package com.galvotec.respect.shows.contestant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.gson.Gson
import com.galvotec.respect.R
import com.galvotec.respect.application.Event
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.bottomSheet.listItem.MyBottomSheetVoteConfigDialog
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.DialogState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.shows.ShowViewModel
import com.galvotec.respect.shows.Shows
import com.galvotec.respect.shows.poll.CountBean
import com.galvotec.respect.shows.poll.FreeVoteSP
import com.galvotec.respect.shows.poll.PAYMENTOPTIONS
import com.galvotec.respect.shows.poll.VoteConfig
import com.galvotec.respect.shows.poll.VoteConfirmDialog
import com.galvotec.respect.shows.poll.VoteSuccessDialog
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.shows.poll.npay.BuyVoteSP
import com.galvotec.respect.transaction.EncryptionUtils
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.ui.AppButton
import com.galvotec.ui.AppTextView
import com.galvotec.ui.DisplayDialog
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONObject

/**
 * Registers itself as the rewarded-video listener, so the ad callbacks at the end of the class
 * enable the ad button, reload the ad and show the reward dialog.
 */
class ContestantProfileActivity : BaseActivity(), RewardedVideoAdListener {
    @Inject
    lateinit var binder: Binder
    /**
     * Created in onCreate through viewModelFactory rather than injected, so it must be assigned
     * before any observer or click handler below runs.
     */
    lateinit var voteViewModel: VoteViewModel

    @Inject
    lateinit var imageUtils: ImageUtils

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Both are filled from intent extras in onCreate and are sent with every vote request and
     * rewarded-ad extra.
     */
    lateinit var contestant: Contestant
    lateinit var showId: String

    lateinit var showViewModel: ShowViewModel
    /**
     * Set when Buy Vote is tapped before a config is cached; the config observer clears it and
     * clicks Buy Vote again once payment options arrive.
     */
    var requestingConfig = false

    private lateinit var mInterstitialAd: InterstitialAd

    private lateinit var mRewardedVideoAd: RewardedVideoAd
    /**
     * Latest config from the config observer; Buy Vote opens the purchase screen only when this is
     * non-null and has PAYMENT_OPTIONS.
     */
    var voteConfig: VoteConfig? = null
    var voteConfigg: VoteConfig? = null

    /**
     * Hold the isLocal flag of the most recent config and count emissions respectively.
     */
    var shouldWaitConfig = false
    var shouldWaitCount = false

    /**
     * Whole CountBean from the last count emission that had a non-null remaining; its remaining
     * part is forwarded to the purchase screen.
     */
    var remaining: CountBean? = null

    /**
     * Taken from the stored show's title and keeps its previous value when a later emission has no
     * title.
     */
    var showTitle: String? = null

    companion object {
        const val CONTESTANT_KEY = "CONTESTANT_KEY"
        const val SHOW_KEY = "SHOW_KEY"

        /**
         * The contestant goes in as a Serializable extra because onCreate reads it back with
         * getSerializableExtra and casts it.
         */
        fun start(context: Context, contestant: Contestant, showId: String) {
            val intent = Intent(context, ContestantProfileActivity::class.java)
            intent.putExtra(CONTESTANT_KEY, contestant)
            intent.putExtra(SHOW_KEY, showId)
            context.startActivity(intent)
        }
    }

    /**
     * Id of the current show's poll, or null when the show has no poll; used by every vote
     * request, and voucher redemption asserts it is non-null.
     */
    var pollId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_contestant_profile)

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        // The listener is attached before loadRewardedVideoAd is called later in onCreate, so the
        // load callbacks reach this activity.
        mRewardedVideoAd.rewardedVideoAdListener = this

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.ad_unit_free_vote_interstitial)
        // Loads only when the full-screen ad flag is on; the close listener below reloads so the
        // next successful vote can show a fresh ad.
        loadInterstailAd()


        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                loadInterstailAd()
            }
        }

        // The cast throws if the extra is missing or of another type, so this screen must be
        // opened through start.
        contestant = intent.getSerializableExtra(CONTESTANT_KEY) as Contestant
        showId = intent.getStringExtra(SHOW_KEY)

        // The cover image is sized by imageUtils from a 640 by 360 reference and given
        // CoordinatorLayout params to apply that size.
        val size = imageUtils.getWidthHeight(640, 360)
        val imageView = findViewById<SimpleDraweeView>(R.id.imgProfileCover)
        imageView.layoutParams = CoordinatorLayout.LayoutParams(size.width, size.height)
        // Falls back to the app name when the contestant has no name.
        setupActionBar(contestant.name ?: getString(R.string.app_name))


        binder.bindToContestantProfile(window.decorView.rootView, contestant)

        voteViewModel = ViewModelProviders.of(this, viewModelFactory).get(VoteViewModel::class.java)
        showViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(ShowViewModel::class.java)

        // Runs on each stored-show emission; the non-null assertion means a null emission throws.
        // The poll check decides whether the vote panel or the plain description is shown.
        showViewModel?.getStoredShows(showId)?.observe(this, object : Observer<Shows> {
            override fun onChanged(it: Shows?) {
                it!!.let { it ->
                    val poll = it.poll
                    val pollId = poll?._id
                    if (poll != null && pollId != null) {

                        this@ContestantProfileActivity.pollId = pollId
                        // Config is fetched only when the view model has no entry for this show
                        // yet, so repeated emissions or refreshes do not refetch it.
                        if (!voteViewModel.mutableVoteConfigHashMap.containsKey(showId)) {
                            voteViewModel.getVoteConfig(showId)
                        }

                        // Removing earlier observers before adding a new one keeps a single count
                        // observer even though this code reruns on every show emission.
                        voteViewModel.getAllowedVotesCountObservable(pollId).removeObservers(this@ContestantProfileActivity)
                        voteViewModel.getAllowedVotesCountObservable(pollId)
                            .observe(this@ContestantProfileActivity, object : Observer<CountBean> {
                                override fun onChanged(t: CountBean?) {
                                    Log.d(
                                        this@ContestantProfileActivity.javaClass,
                                        "Status: AllowedVote " + t!!.isLocal
                                    )
                                    if (t != null) {
                                        shouldWaitCount = t!!.isLocal
                                        val remainingVotes = t.remaining
                                        if (remainingVotes != null) {

                                            this@ContestantProfileActivity.remaining = t
                                            // For example, free 3 gives "Free Vote (3)"; a null
                                            // free count gives "Free Vote (null)" and leaves the
                                            // button enabled.
                                            val freeVoteString = "Free Vote (" + remainingVotes.free + ")"
                                            findViewById<AppButton>(R.id.btnVote).setText(
                                                freeVoteString
                                            )
                                            // Enabled unless the free count is exactly 0.
                                            findViewById<AppButton>(R.id.btnVote).isEnabled =
                                                remainingVotes.free == null || remainingVotes.free != 0


                                            // A paid count of -1 shows "Paid Vote" with no number,
                                            // while 5 shows "Paid Votes (5)". Since only 0
                                            // disables the button, -1 keeps it enabled.
                                            val buyVoteString =
                                                if (remainingVotes.paid == null || remainingVotes.paid != -1) {
                                                    "Paid Votes (" + remainingVotes.paid + ")"
                                                } else {
                                                    "Paid Vote"
                                                }
                                            findViewById<AppButton>(R.id.btnBuyVote).setText(
                                                buyVoteString
                                            )
                                            findViewById<AppButton>(R.id.btnBuyVote).isEnabled =
                                                remainingVotes.paid == null || remainingVotes.paid != 0
                                        } else {
                                            findViewById<AppButton>(R.id.btnVote).isEnabled =
                                                false
                                            findViewById<AppButton>(R.id.btnBuyVote).isEnabled =
                                                false
                                        }
                                    } else {
                                        findViewById<AppButton>(R.id.btnVote).isEnabled =
                                            false
                                        findViewById<AppButton>(R.id.btnBuyVote).isEnabled =
                                            false
                                    }
                                }

                            })

                        // A poll exists, so the vote panel replaces the profile description.
                        findViewById<LinearLayout>(R.id.lnrVoteRelated).visibility =
                                View.VISIBLE
                        findViewById<AppTextView>(R.id.txtProfileDescription).visibility =
                                View.GONE

                        // Requests the counts; the answer arrives through the count observer
                        // registered above.
                        voteViewModel?.getAllowedVotes(
                            showId,
                            pollId
                        )
                        // Same remove-then-observe step as for the counts, keeping one config
                        // observer across reruns.
                        voteViewModel?.getSpecificVoteConfigObservable(showId)?.removeObservers(this@ContestantProfileActivity)
                        voteViewModel?.getSpecificVoteConfigObservable(showId)
                            ?.observe(
                                this@ContestantProfileActivity,
                                object : Observer<com.galvotec.respect.shows.poll.VoteConfig> {
                                    override fun onChanged(it: com.galvotec.respect.shows.poll.VoteConfig?) {

                                        Log.d(
                                            this@ContestantProfileActivity.javaClass,
                                            "Status: VoteConfig " + it!!.isLocal
                                        )
                                        Log.d(
                                            this@ContestantProfileActivity.javaClass,
                                            "Observerd: Vote ViewModel"
                                        )
                                        Log.d(
                                            this@ContestantProfileActivity.javaClass,
                                            "Observerd: Vote ViewModel  " + Log.gson(it)
                                        )
                                        voteConfig = it
                                        voteConfigg = it
                                        shouldWaitConfig = it.isLocal

                                        // If Buy Vote was tapped before a config existed, a config
                                        // with payment options re-clicks the button so the
                                        // purchase continues. A config without options just clears
                                        // the flag.
                                        if (requestingConfig) {
                                            requestingConfig = false
                                            if (it.PAYMENT_OPTIONS != null) {
                                                findViewById<AppButton>(R.id.btnBuyVote).performClick()
                                            }
                                        }


                                    }
                                })

                    } else {
                        // No poll: hide voting, show the description and clear pollId. The refresh
                        // spinner is stopped here; in the poll branch the CLEAR dialog state stops
                        // it.
                        findViewById<LinearLayout>(R.id.lnrVoteRelated).visibility =
                                View.GONE
                        findViewById<AppTextView>(R.id.txtProfileDescription).visibility =
                                View.VISIBLE
                        this@ContestantProfileActivity.pollId = null
                        if (findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                        }

                    }

                    // The inner it is the title, so showTitle changes only when the title is
                    // non-null.
                    it.title?.let {
                        showTitle = it
                    }

                }


            }
        })







        // Each event is acted on only when contentIfNotHandled returns non-null; the status picks
        // the dialog to show.
        voteViewModel?.dialogStateMutableLiveData?.observe(this, object : Observer<Event<DialogState>> {
            override fun onChanged(t: Event<DialogState>?) {
                t!!.contentIfNotHandled?.let {
                    when (it.status) {
                        DialogState.Status.RUNNING -> {
                            Log.d(this@ContestantProfileActivity.javaClass, "Running")
                            showProgressDialog(it.msg)

                        }
                        DialogState.Status.SUCCESS -> {
                            Log.d(this@ContestantProfileActivity.javaClass, "Success")
                            hideDialog()

                            // Non-cancelable, so the user must press Ok, which dismisses it and
                            // shows the interstitial if one is loaded; closing that ad loads the
                            // next one.
                            VoteSuccessDialog(
                                this@ContestantProfileActivity,
                                "Success",
                                it.msg,
                                it.additionalValue,
                                "Ok",
                                object : VoteSuccessDialog.OnPrimaryButtonClickInterface {
                                    override fun onCLickPrimary(mDialog: VoteSuccessDialog?) {
                                        mDialog?.dismiss()
                                        if (mInterstitialAd.isLoaded) {
                                            mInterstitialAd.show()
                                        }
                                    }

                                }).apply {
                                setCancelable(false)
                            }.show()
                        }
                        DialogState.Status.FAILED -> {
                            Log.d(this@ContestantProfileActivity.javaClass, "Failed ")
                            hideDialog()
                            showError(it.msg)
                        }
                        // Stops the pull-to-refresh spinner started by the refresh listener below.
                        DialogState.Status.CLEAR -> {
                            if (findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                            }
                        }

                        // additionalValue must be a JSON object with message, voteCount and
                        // signature; getString throws JSONException if any key is missing. For
                        // example, voteCount "10" with message "m" displays "10 Votes", a blank
                        // line, then "m".
                        DialogState.Status.VOUCHER_VALIDATE -> {
                            hideDialog()
                            var gson = Gson()

                            Log.d(
                                this@ContestantProfileActivity.javaClass,
                                "AdditionalValue: " + it.additionalValue
                            )
                            val json = JSONObject(it.additionalValue)
                            val message = json.getString("message")
                            val voteCount = json.getString("voteCount")
                            val signature = json.getString("signature")

                            DisplayDialog(
                                this@ContestantProfileActivity,
                                DisplayDialog.Type.SUCCESS,
                                "Voucher Verified",
                                voteCount + " Votes" + "\n" + "\n" + message,
                                "Continue",
                                object : DisplayDialog.OnPrimaryButtonClickInterface {
                                    override fun onCLickPrimary(mDisplayDialog: DisplayDialog?) {
                                        mDisplayDialog?.dismiss()

                                        // Redeems the voucher with the signature from the
                                        // validation reply; the pollId assertion throws if the
                                        // show has lost its poll in the meantime.
                                        voteViewModel.useVoucher(
                                            signature,
                                            this@ContestantProfileActivity.pollId!!
                                        )

                                    }

                                }).show()

                        }
                        else -> {}
                    }
                }
            }
        })


        // Builds a signed free-vote request from the show, poll, contestant and user, then passes
        // it to the view model.
        findViewById<AppButton>(R.id.btnVote).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {

                val now = Calendar.getInstance()
                val freeVoteSP = FreeVoteSP()

                freeVoteSP.showId = showId
                freeVoteSP.pollId = pollId
                freeVoteSP.candidateId = contestant._id

                // Current epoch milliseconds as a string, used both as the request id and in the
                // integrity hash so the two carry the same value.
                val timeStamp = now.timeInMillis.toString()
                freeVoteSP.requestId = timeStamp

                Log.d(
                    this@ContestantProfileActivity.javaClass,
                    userSession.userData?.metadata?.let { Log.gson(it) }.toString()
                )
                // Country code defaults to "NP" when the user's metadata has none. The user id
                // asserts that user data exists and throws otherwise.
                var countryCode = "NP"
                var userId: String? = ""
                if (userSession.userData?.metadata?.country_code != null) {
                    countryCode = userSession.userData?.metadata?.country_code!!
                }
                userId = this@ContestantProfileActivity.userSession.userData!!.data!!._id


                Log.d(
                    this@ContestantProfileActivity.javaClass,
                    "CountryCode: " + countryCode + "  UserId: " + userId
                )


                // SHA-256 of the fields joined with no separators in this order: show, poll,
                // candidate, country, user, timestamp. A null pollId joins as the text "null", and
                // any change to the order or fields changes the hash.
                val encrypted =
                    EncryptionUtils.sha256(showId + pollId + contestant._id + countryCode + userId + timeStamp)

                freeVoteSP.integrity = encrypted

                Log.d(
                    this@ContestantProfileActivity.javaClass,
                    Log.gson(freeVoteSP)
                )

                // The outcome comes back through the dialog-state observer as RUNNING, then
                // SUCCESS or FAILED.
                voteViewModel?.freeVote(freeVoteSP)


            }
        })

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Refetches the show; the stored-show observer then reruns, and either the no-poll
                // branch or a CLEAR state ends the spinner.
                showViewModel?.fetchCurrentShowDetails(showId)

            }
        })


        // With cached payment options, opens the purchase screen directly. Otherwise it fetches
        // the config and sets requestingConfig, so the config observer repeats this click once
        // options arrive.
        findViewById<AppButton>(R.id.btnBuyVote).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {


                val config = voteConfig
                if (config != null && config.PAYMENT_OPTIONS != null) {

                    val buyVoteSP = BuyVoteSP()
                    buyVoteSP.showId = showId
                    buyVoteSP.pollId = pollId
                    buyVoteSP.candidateId = contestant._id

                    OpenFragmentOldActivity.start(
                        this@ContestantProfileActivity,
                        "Buy Votes",
                        OpenFragmentOldActivity.VOTE_DENOM,
                        voteConfig,
                        buyVoteSP,
                        remaining?.remaining,
                        contestant,
                        showTitle
                    )

                } else {
                    voteViewModel?.getVoteConfig(showId)
                    requestingConfig = true
                }
            }

        })





        // Called after the vote handlers are wired; the ad button stays disabled until
        // onRewardedVideoAdLoaded enables it.
        loadRewardedVideoAd()

        findViewById<AppButton>(R.id.btnViewAd).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {

                // Pressing Vote plays the rewarded video only if it has loaded; the dialog is
                // dismissed either way.
                VoteConfirmDialog(
                    this@ContestantProfileActivity,
                    "Votes to " + contestant.name + " ",
                    "Reward vote wil be successful after viewing ad.",
                    contestant.profilePhoto?.medium?.uri,
                    "Vote",
                    object : VoteConfirmDialog.OnPrimaryButtonClickInterface {
                        override fun onCLickPrimary(mDialog: VoteConfirmDialog?) {
                            if (mRewardedVideoAd.isLoaded) {
                                mRewardedVideoAd.show()
                            }
                            mDialog?.dismiss()
                        }

                    }).show()
            }
        })



        // Loads the bottom banner only when the sticky-banner flag is on.
        setUpHomeBanner()

        // These three help links open fixed pages from Const in the in-app web screen.
        findViewById<LinearLayout>(R.id.lnrFreeLink).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                loadInWebView(Const.HOW_TO_GET_FREE_VOTE, this@ContestantProfileActivity.baseContext)

            }
        })

        findViewById<LinearLayout>(R.id.lnrPayLink).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                loadInWebView(Const.HOW_TO_BUY_VOTE, this@ContestantProfileActivity.baseContext)

            }
        })

        findViewById<LinearLayout>(R.id.lnrRewardLink).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                loadInWebView(Const.HOW_TO_GET_REWARD_VOTE, this@ContestantProfileActivity.baseContext)

            }
        })


    }

    /**
     * Bottom sheet of payment options whose subtitle reads, for example, "Free: 2 Paid: 5" from
     * the config. Confirming goes to buyVoteWithProvider, and a voucher code goes to
     * validateVoucher, whose reply arrives as the VOUCHER_VALIDATE state.
     */
    fun displayVoteConfigDialog(voteConfig: VoteConfig) {


        val buyVoteRemainingString = "Free: " + voteConfig.FREE + " Paid: " + voteConfig.PAID


        MyBottomSheetVoteConfigDialog.newInstance(
            voteConfig,
            "Select Payment Option",
            buyVoteRemainingString
        ).apply {
            myButtomSheetInterface = object : MyBottomSheetVoteConfigDialog.MyButtomSheetInterface {
                override fun onConfirm(provider: String, paymentOption: PAYMENTOPTIONS) {
                    buyVoteWithProvider(provider, paymentOption)

                }

                override fun onVoucherClick(
                    voucherCode: String,
                    dialog: MyBottomSheetVoteConfigDialog
                ) {

                    val voucherSP = BuyVoteSP()
                    voucherSP.showId = showId
                    voucherSP.pollId = pollId
                    voucherSP.candidateId = contestant._id

                    voteViewModel?.validateVoucher(voucherSP, voucherCode)
                    dialog.dismiss()
                }
            }

        }.show(supportFragmentManager, "vote_config")
    }

    /**
     * Opens the purchase screen for any provider other than VOUCHER (compared ignoring case),
     * which opens nothing here. The remaining assertion throws if no count has arrived yet.
     */
    fun buyVoteWithProvider(provider: String, paymentOptions: PAYMENTOPTIONS) {
        val buyVoteSP = BuyVoteSP()

        buyVoteSP.showId = showId
        buyVoteSP.pollId = pollId
        buyVoteSP.candidateId = contestant._id

        buyVoteSP.paymentProvider = provider


        if (!provider.equals("VOUCHER", true)) {
            OpenFragmentOldActivity.start(
                this@ContestantProfileActivity,
                "Buy Votes",
                OpenFragmentOldActivity.VOTE_DENOM,
                voteConfig,
                buyVoteSP,
                remaining?.remaining!!,
                contestant,
                showTitle
            )
        }


    }

    /**
     * Uses generic text when the failure carries no message.
     */
    fun showError(error: String?) {
        DisplayDialog(
            this,
            DisplayDialog.Type.ERROR,
            getString(R.string.app_name),
            error ?: "Some thing error happened"
        ).show()
    }

    /**
     * Enables the Up arrow, which onOptionsItemSelected maps to back navigation.
     */
    private fun setupActionBar(title: String) {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.title = title
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Does nothing unless rewarded ads are enabled. Otherwise it shows the reward panel, disables
     * the ad button until the load callback, and requests the ad with the user id set. Country
     * defaults to "NP" and ip to empty, and missing user data throws.
     */
    private fun loadRewardedVideoAd() {
        if (Const.isAdDisplayRewardAd) {
            findViewById<LinearLayout>(R.id.lnrRewardAdView).visibility = View.VISIBLE
            findViewById<AppButton>(R.id.btnViewAd).isEnabled = false
            val now = Calendar.getInstance()
            val timeStamp = now.timeInMillis


            var countryCode = "NP"
            if (userSession.userData?.metadata?.country_code != null)
                countryCode = userSession.userData?.metadata?.country_code!!

            var ip = ""
            if (userSession.userData?.metadata?.ip != null)
                ip = userSession.userData?.metadata?.ip!!

            val userId = userSession.userData!!.data!!._id

            val extras = JSONObject()
            extras.put("showId", showId)
            extras.put("pollId", pollId)
            extras.put("candidateId", contestant._id)
            extras.put("country", countryCode)
            extras.put("requestId", timeStamp)
            extras.put("requestIp", ip)
            val extrasJson = extras.toString()

            mRewardedVideoAd.setUserId(userId)
            mRewardedVideoAd.setCustomData("abc")
            mRewardedVideoAd.loadAd(

                getString(R.string.ad_unit_free_vote_reward),
                AdRequest.Builder().addTestDevice("391D57B0C6F0D6BFB753FD8A7D46119E").build()

            )
        }

    }

    /**
     * Loads only when the full-screen free-vote ad flag is on.
     */
    private fun loadInterstailAd(){
        if (Const.isAdDisplayFreeVoteFullScreenAd)
            mInterstitialAd.loadAd(AdRequest.Builder().build())
    }

    override fun onRewardedVideoAdFailedToLoad(i: Int) {

    }

    override fun onRewardedVideoAdLeftApplication() {
    }

    /**
     * Each rewarded ad can play once, so closing it starts loading the next one.
     */
    override fun onRewardedVideoAdClosed() {
        loadRewardedVideoAd()
    }

    /**
     * Builds a message from the reward's amount and type; for example, amount 1 and type "Vote"
     * give "Thank you for 1 Vote for " followed by the contestant's name.
     */
    override fun onRewarded(reward: RewardItem) {
        Log.d(
            javaClass,
            "onRewarded! currency: " + reward.type + " amount: " + reward.amount
        )
        val msg = "Thank you for " + reward.amount + " " + reward.getType() + " for " + contestant.name

        showSuccessRewardVote(msg, contestant.profilePhoto?.medium?.uri)
    }

    override fun onRewardedVideoAdOpened() {

    }

    /**
     * Re-enables the button that loadRewardedVideoAd disabled.
     */
    override fun onRewardedVideoAdLoaded() {
        findViewById<AppButton>(R.id.btnViewAd).isEnabled = true
    }

    override fun onRewardedVideoStarted() {

    }

    override fun onRewardedVideoCompleted() {
    }

    /**
     * The rewarded ad instance is tied to this activity, so pause, resume and destroy are
     * forwarded to it.
     */
    override fun onPause() {
        super.onPause()
        mRewardedVideoAd.pause(this)
    }

    override fun onResume() {
        super.onResume()
        mRewardedVideoAd.resume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mRewardedVideoAd.destroy(this)
    }

    /**
     * Builds a request with a test device id and loads it into the banner view.
     */
    fun setUpHomeBanner() {
        if (Const.isAdDisplayedBottomSticky) {
            val adRequest = AdRequest.Builder().addTestDevice("391D57B0C6F0D6BFB753FD8A7D46119E").build()
            findViewById<AdView>(R.id.dashBoardBanner).loadAd(adRequest)
        }
    }

    /**
     * Non-cancelable success dialog for a rewarded vote; unlike the vote-success dialog, Ok only
     * dismisses it and shows no interstitial.
     */
    fun showSuccessRewardVote(msg: String, imageUrl: String?) {
        VoteSuccessDialog(
            this,
            "Success",
            msg,
            imageUrl,
            "Ok",
            object : VoteSuccessDialog.OnPrimaryButtonClickInterface {
                override fun onCLickPrimary(mDialog: VoteSuccessDialog?) {
                    mDialog?.dismiss()
                }

            }).apply {
            setCancelable(false)
        }.show()
    }


    /**
     * The intent is built with the given context but started from this activity, with the web
     * screen index, the page url and an empty title.
     */
    fun loadInWebView(value: String, context: Context) {
        val intent = Intent(context, OpenFragmentOldActivity::class.java)
        intent.putExtra("openIndex", OpenFragmentOldActivity.WEB)
        intent.putExtra("url", value)
        intent.putExtra("title", "")
        startActivity(intent)
    }
}
