/*
 * Hosts one fragment per launch, chosen by a screen key in the intent, and frames it with a
 * toolbar, an options menu and a bottom ad banner. Companion starters pack the key, a title and
 * screen-specific payload under fixed extra names, and onCreate reads the same names back, builds
 * the matching fragment and adds it to the container. After that, the toolbar title follows a
 * shared view model's selected value and the fragment back stack. Vote results from that shared
 * view model show a success dialog and update the vote view model. The url field links the WEB
 * screen, the copy and open-with menu items and setupToolBar, which shows those items once both a
 * url and the menu exist.
 */
package com.galvotec.respect.webviewFragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.galvotec.respect.AnyGenericListFragment.AnyListFragment
import com.galvotec.respect.R
import com.galvotec.respect.album.Album
import com.galvotec.respect.album.AlbumGalleryFragmentPintrest
import com.galvotec.respect.album.AlbumGridFragment
import com.galvotec.respect.auth.AuthChangePasswordFragment
import com.galvotec.respect.auth.AuthEditProfileFragment
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.donation.DonationFromFragment
import com.galvotec.respect.general.FeedBackFragment
import com.galvotec.respect.horoscope.HoroscopePagerFragment
import com.galvotec.respect.news.News
import com.galvotec.respect.news.NewsDetailsFragment
import com.galvotec.respect.news.NewsFragmentOld
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.GenericFeedFragment
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.share.SharedViewModel
import com.galvotec.respect.shows.audition.AuditionFormFragment
import com.galvotec.respect.shows.contestant.Contestant
import com.galvotec.respect.shows.contestant.ContestantListFragment
import com.galvotec.respect.shows.poll.PAYMENTOPTIONS
import com.galvotec.respect.shows.poll.Remaining
import com.galvotec.respect.shows.poll.VoteConfig
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.shows.poll.FreeVoteRP
import com.galvotec.respect.shows.poll.VoteSuccessDialog
import com.galvotec.respect.shows.poll.npay.BuyVoteSP
import com.galvotec.respect.shows.poll.npay.VoteDenomFragment2
import com.galvotec.respect.shows.poll.npay.REQUEST_CODE_PAYMENT
import com.galvotec.respect.shows.poll.stripe.PaymentSourceFragment
import com.galvotec.respect.shows.poll.voucher.VoteVoucherFragment
import com.galvotec.respect.shows.staff.Staff
import com.galvotec.respect.shows.staff.StaffDetailsFragment
import com.galvotec.respect.shows.videos.DynamicVideoCatBean
import com.galvotec.respect.shows.videos.SingleVideoFragment
import com.galvotec.respect.shows.videos.VideoListFragment
import com.galvotec.respect.shows.videos.Videos
import com.galvotec.respect.toast.ToastUtils
import com.galvotec.respect.transaction.TopUpFragment
import com.galvotec.respect.transaction.log.TxnLogFragment
import com.galvotec.respect.utils.Const
import com.galvotec.respect.open.WebViewFragment
import com.galvotec.respect.utils.WordUtils
import com.galvotec.ui.AppTextView

import java.io.Serializable

import javax.inject.Inject

/**
 * Screen keys and all payload come only from intent extras. Any new screen therefore needs a
 * companion constant, a starter that writes the matching keys, and a branch in onCreate that reads
 * them back.
 */
class OpenFragmentOldActivity : BaseActivity() {

    /**
     * Screen key read from the "openIndex" extra. It also decides which menu items appear, since
     * TOPUP adds the transaction log item, and it gates setTitle.
     */
    internal var index: String = ""
    var title: String = ""
    /**
     * Page address, non-null only after the WEB branch or setTitle. A non-empty value is what
     * makes the copy and open-with menu items visible.
     */
    private var url : String? = null
    /**
     * Id handed to the hosted fragment. The vote screens overwrite it with the poll id so the
     * vote-result observer can pass that id to updateCount.
     */
    var additionalId : String? = null
    /**
     * Kept after onCreateOptionsMenu so setupToolBar can re-show items once the url is known. It
     * stays null until the menu is built.
     */
    private var menu: Menu? = null

    lateinit var shareViewModel : SharedViewModel
    lateinit var voteViewModel : VoteViewModel

    /**
     * Must be injected before onCreate reaches the VoteViewModel lookup, or the lateinit access
     * throws.
     */
    @Inject lateinit var viewModelFactory : ViewModelFactory


    companion object {

        /**
         * These values are written under the "openIndex" extra and matched in onCreate by exact,
         * case-sensitive string comparison. The mixed casing, for example "contestant_list" versus
         * "ALBUM", must therefore be kept as is.
         */
        val WEB: String = "WEB"
        val TOPUP: String = "TOPUP"
        val HOROSCOPE : String = "HOROSCOPE"
        val TOPUP_LOG: String = "TOPUP_LOG"
        val CHANGE_PASSWORD: String = "CHANGE_PASSWORD"
        val EDIT_PROFILE: String = "EDIT_PROFILE"
        val CONTESTANT_LIST: String = "contestant_list"
        val VOTE_DENOM: String = "vote_denom"
        val VOTE_VOUCHER: String = "vote_voucher"
        val VIDEO: String = "video"
        val PAYMENT_SOURCES: String = "pyment_sources"
        val SINGLE_VIDEO: String = "single_video"
        val ALBUM: String = "ALBUM"
        val SINGLE_ALBUM: String = "SINGLE_ALBUM"
        val STAFF_DETAILS: String = "STAFF_DETAILS"
        val NEWS_BY_CATEGORY: String = "NEWS_BY_CATEGORY"
        val NEWS_DETAILS: String = "NEWS_DETAILS"
        val START_ANY : String = "START_ANY"
        val DONATION_FORM : String = "DONATION_FORM"
        val USER : String = "USER"
        val AUDITION_FORM : String = "AUDITION_FORM"


        /**
         * Each starter builds an explicit intent for this activity and does nothing if context is
         * null, because startActivity is called through a safe call. Bean payloads are cast to
         * Serializable so putExtra stores them as serializable extras, which onCreate casts back
         * to the same types.
         */
        fun startVideo(context: Context?, title: String, type: String, urlID: String?, dynamicVideoCatBean: DynamicVideoCatBean) {
            val starter = Intent(context, OpenFragmentOldActivity::class.java)
            starter.putExtra("openIndex", VIDEO)
            starter.putExtra("title", title)
            starter.putExtra("type", type)
            starter.putExtra("additionalId", urlID)
            starter.putExtra("dynamicVidCat", dynamicVideoCatBean as Serializable)
            context?.startActivity(starter)
        }

        fun startSingleGallery(context: Context?, title: String, gallery : Album) {
            val starter = Intent(context, OpenFragmentOldActivity::class.java)
            starter.putExtra("openIndex", SINGLE_ALBUM)
            starter.putExtra("title", title)
            starter.putExtra("gallery", gallery as Serializable)
            context?.startActivity(starter)
        }

        fun startSingleStaff(context: Context?, title: String, gallery : Staff) {
            val starter = Intent(context, OpenFragmentOldActivity::class.java)
            starter.putExtra("openIndex", STAFF_DETAILS)
            starter.putExtra("title", title)
            starter.putExtra("staff", gallery as Serializable)
            context?.startActivity(starter)
        }

        fun startVideoSingle(context: Context?, title: String, type: String, urlID: String?, dynamicVideoCatBean: Videos) {
            val starter = Intent(context, OpenFragmentOldActivity::class.java)
            starter.putExtra("openIndex", SINGLE_VIDEO)
            starter.putExtra("title", title)
            starter.putExtra("type", type)
            starter.putExtra("additionalId", urlID)
            starter.putExtra("dynamicVid", dynamicVideoCatBean as Serializable)
            context?.startActivity(starter)
        }

        /**
         * Generic starter: for WEB the last argument is stored as "url", and for any other type as
         * "additionalId". For example, start(ctx, "Log", TOPUP_LOG, null) sends openIndex
         * TOPUP_LOG with a null additionalId, which suits screens that ignore the id.
         */
        fun start(context: Context?, title: String, type: String, urlID : String?) {
            val starter = Intent(context, OpenFragmentOldActivity::class.java)
            starter.putExtra("openIndex", type)
            starter.putExtra("title", title)
            when(type) {
                WEB -> starter.putExtra("url", urlID)
                else -> starter.putExtra("additionalId", urlID)
            }
            context?.startActivity(starter)
        }

        /**
         * The type argument becomes openIndex, so callers pass NEWS_DETAILS for the "news" extra
         * to be read back.
         */
        fun startNewsDetails(context: Context?, title: String, type: String,news : News) {
            val starter = Intent(context, OpenFragmentOldActivity::class.java)
            starter.putExtra("openIndex", type)
            starter.putExtra("title", title)
            starter.putExtra("news", news as Serializable)
            context?.startActivity(starter)
        }

        /**
         * The title is taken from from.name, so this starter has no separate title parameter.
         */
        fun startUser(context: Context?,from : From) {
            val starter = Intent(context, OpenFragmentOldActivity::class.java)
            starter.putExtra("openIndex", USER)
            starter.putExtra("from", from as Serializable)
            starter.putExtra("title", from.name)
            Log.i("OpenFragmentActivity","Profile: "+from.name)
            context?.startActivity(starter)
        }

        /**
         * Ids are added only when non-null, and the NEWS_BY_CATEGORY branch reads a missing one
         * back as null.
         */
        fun startNews(context: Context?, title: String, type: String, categoryId : String?, providerId : String?) {
            val starter = Intent(context, OpenFragmentOldActivity::class.java)
            starter.putExtra("openIndex", type)
            starter.putExtra("title", title)
            providerId?.let { starter.putExtra("providerId", providerId) }
            categoryId?.let { starter.putExtra("categoryId", categoryId) }
            context?.startActivity(starter)
        }

        /**
         * Packs the extras read by the VOTE_DENOM branch. That branch casts voteConfig and
         * remaining to non-null types, so callers must supply both when opening that screen even
         * though they are nullable here.
         */
        fun start(context: Context?, title: String, type: String, voteConfig: VoteConfig?, buyVoteSP: BuyVoteSP,rem : Remaining?,contestant: Contestant,showTitle : String?) {
            val starter = Intent(context, OpenFragmentOldActivity::class.java)
            starter.putExtra("openIndex", type)
            starter.putExtra("title", title)
            starter.putExtra("voteConfig", voteConfig as Serializable?)
            starter.putExtra("buyVoteSP", buyVoteSP as Serializable)
            starter.putExtra("remaining", rem as Serializable?)
            starter.putExtra("showTitle", showTitle)
            starter.putExtra("contestant", contestant as Serializable)
            context?.startActivity(starter)
        }

        /**
         * Packs the extras read by the VOTE_VOUCHER branch. paymentTitle and desc may be null here
         * and are replaced with empty strings there.
         */
        fun start(context: Context?, title: String, type: String,
                  paymentoptions : PAYMENTOPTIONS,
                  buyVoteSP: BuyVoteSP,
                  rem : Remaining,
                  name : String,paymentTitle : String?, desc : String?,
                  showTitle : String?,
                  voteConfig : VoteConfig,
                  contestant: Contestant
        ) {
            val starter = Intent(context, OpenFragmentOldActivity::class.java)
            starter.putExtra("openIndex", type)
            starter.putExtra("title", title)
            starter.putExtra("paymentOptions", paymentoptions as Serializable)
            starter.putExtra("buyVoteSP", buyVoteSP as Serializable)
            starter.putExtra("remaining", rem as Serializable)
            starter.putExtra("contestantName", name)
            starter.putExtra("paymentTitle", paymentTitle)
            starter.putExtra("desc", desc)
            starter.putExtra("showTitle", showTitle)
            starter.putExtra("voteConfig", voteConfig as Serializable)
            starter.putExtra("contestant", contestant as Serializable)
            context?.startActivity(starter)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_fragment_old)
        val starter: Intent = intent
        // Without extras the activity finishes at once. With extras, "openIndex" and "title" must
        // both be present, or the non-null assertions throw.
        if (starter.extras != null) {
            index = intent.getStringExtra("openIndex")!!
            title = intent.getStringExtra("title")!!
            additionalId = intent.getStringExtra("additionalId")
            // An empty key names no screen, so the activity closes.
            if (index == "") {
                finish()
            } else {
                Log.d("COMPARE TO","RECEIVED_EXTRA "+index)
                val fragment: Fragment
                // Pick the fragment to host from the requested screen type
                when (index) {
                    // A missing url becomes an empty string for the fragment, while the url field
                    // itself stays null, which keeps the copy and open-with items hidden.
                    WEB -> {
                        url = intent.getStringExtra("url")
                        fragment = WebViewFragment.getInstance(url ?: "")
                    }
                    "post","comment","FEEB_BACK","profile" -> {
                        fragment = FeedBackFragment.newInstance(index,additionalId)
                    }

                    TOPUP -> {
                        fragment = TopUpFragment()
                    }

                    HOROSCOPE -> {
                        fragment = HoroscopePagerFragment()

                    }

                    TOPUP_LOG -> {
                        fragment = TxnLogFragment()
                    }

                    CHANGE_PASSWORD -> {
                        fragment = AuthChangePasswordFragment()
                    }

                    EDIT_PROFILE -> {
                        fragment = AuthEditProfileFragment()
                    }

                    // This branch and several below assert that additionalId is non-null, so their
                    // starters must pass an id.
                    CONTESTANT_LIST -> {
                        fragment = ContestantListFragment.newInstance(additionalId!!)
                    }

                    AUDITION_FORM -> {
                        fragment = AuditionFormFragment.newInstance(additionalId!!)
                    }

                    START_ANY -> {
                        Log.d("SelectedTYpe","Type ANY: "+additionalId)
                        fragment = AnyListFragment.newInstance(additionalId!!)
                    }

                    ALBUM -> {
                        fragment = AlbumGridFragment.newInstance(additionalId!!)
                    }

                    SINGLE_ALBUM -> {
                        // Typed payloads are cast straight back from the serializable extras, so a
                        // missing or mismatched extra fails with an exception here.
                        val gallery = intent.getSerializableExtra("gallery") as Album
                        fragment = AlbumGalleryFragmentPintrest.newInstance(gallery)
                    }

                    STAFF_DETAILS -> {
                        fragment = StaffDetailsFragment.newInstance(intent.getSerializableExtra("staff") as Staff)
                    }

                    NEWS_BY_CATEGORY -> {
                        val providerId = intent.getStringExtra("providerId")
                        val categoryId = intent.getStringExtra("categoryId")
                        fragment = NewsFragmentOld.newInstance(categoryId,providerId)
                    }

                    NEWS_DETAILS -> {
                        val news = intent.getSerializableExtra("news") as News
                        fragment = NewsDetailsFragment.newInstance(news)
                    }

                    // Builds the denomination screen from the packed vote state and records the
                    // poll id from buyVoteSP in additionalId for the later updateCount call.
                    VOTE_DENOM -> {
                        val showTitle = intent.getSerializableExtra("showTitle") as String?
                        val buySp = intent.getSerializableExtra("buyVoteSP") as BuyVoteSP
                        val rem = intent.getSerializableExtra("remaining") as Remaining
                        val voteConfig = intent.getSerializableExtra("voteConfig") as VoteConfig
                        val contestant = intent.getSerializableExtra("contestant") as Contestant
                        Log.i(javaClass.canonicalName, voteConfig.toString())
                        Log.i(javaClass.canonicalName, buySp.toString())
                        Log.i(javaClass.canonicalName, rem.toString())
                        Log.i(javaClass.canonicalName, contestant.toString())
                        additionalId = buySp.pollId
                        fragment = VoteDenomFragment2.newInstance(voteConfig,buySp,rem,contestant,showTitle)
                    }

                    VOTE_VOUCHER -> {
                        val paymentoptions = intent.getSerializableExtra("paymentOptions") as PAYMENTOPTIONS
                        val buyVoteSP = intent.getSerializableExtra("buyVoteSP") as BuyVoteSP
                        val remaining = intent.getSerializableExtra("remaining") as Remaining
                        val name = intent.getSerializableExtra("contestantName") as String
                        // The optional strings default to empty, so the fragment always gets
                        // non-null values.
                        val paymentTitle = intent.getSerializableExtra("paymentTitle") as String? ?: ""
                        val desc = intent.getSerializableExtra("desc") as String? ?: ""
                        // Same poll-id bookkeeping as the VOTE_DENOM branch.
                        additionalId = buyVoteSP.pollId
                        fragment = VoteVoucherFragment.newInstance(paymentoptions,
                                buyVoteSP,
                                remaining,
                                name,
                                paymentTitle,
                                desc

                                )
                    }

                    // The list is keyed by additionalId plus the "type" extra, together with the
                    // category bean from startVideo.
                    VIDEO -> {
                        val type = intent.getSerializableExtra("type") as String
                        Log.d("OpenFragment","Id to load; "+additionalId+" "+type)
                        val bean = intent.getSerializableExtra("dynamicVidCat") as DynamicVideoCatBean
                        fragment = VideoListFragment.newInstance(additionalId!!, type, bean)
                    }

                    SINGLE_VIDEO -> {
                        val type = intent.getSerializableExtra("type") as String
                        val vids = intent.getSerializableExtra("dynamicVid") as Videos
                        fragment = SingleVideoFragment.newInstance(additionalId!!, type,vids)
                    }

                    // Shows the single-user feed for the profile passed by startUser.
                    USER -> {
                        val from = intent.getSerializableExtra("from") as From
                        fragment = GenericFeedFragment.newInstance(from,GenericFeedFragment.PAGE_TYPE.SINGLE_USER)
                    }

                    DONATION_FORM -> {
                        // The donation form reuses the screen title as its argument.
                        fragment = DonationFromFragment.newInstance(title)
                    }

                    PAYMENT_SOURCES -> {
                        fragment = PaymentSourceFragment.newInstance()
                    }

                    else -> {
                        // Any unknown key falls back to a web page at a fixed address instead of
                        // failing.
                        fragment = WebViewFragment.getInstance("www.google.com")
                    }
                }

                // Sets the initial toolbar title. The menu does not exist yet at this point, so
                // only the title changes.
                setupToolBar(title)

                // The fragment is added without going on the back stack, so it is the base screen,
                // and the back-stack listener below falls back to the intent title when the stack
                // is empty.
                supportFragmentManager.beginTransaction().add(com.aptv.nepalidol.R.id.fragment_container, fragment).commit()
            }
        } else {
            finish()
        }

        // Both view models are scoped to this activity, so hosted fragments that request them from
        // this activity get the same instances.
        shareViewModel = ViewModelProviders.of(this).get(SharedViewModel::class.java)
        voteViewModel = ViewModelProviders.of(this, viewModelFactory as ViewModelProvider.Factory).get(VoteViewModel::class.java)

        // A fragment publishing a new string through selected retitles the toolbar, which also
        // re-shows the url menu items if a url is set.
        shareViewModel.selected.observe(this, Observer<String> { t ->
            Log.d("Changed:11 ", "$t value")
            setupToolBar(t)
        })

        // A vote result shows a success dialog with the message and the candidate's medium photo,
        // and pressing its button closes this activity. The message is asserted non-null.
        shareViewModel.result.observe(this, Observer<FreeVoteRP> { m ->
            m?.let {
                val msg = m.message!!
                val loogoUrl =m.candidate?.profilePhoto?.medium?.uri
                VoteSuccessDialog(this@OpenFragmentOldActivity, "Success",
                        msg,
                        loogoUrl,
                        "Ok",
                        object : VoteSuccessDialog.OnPrimaryButtonClickInterface {
                            override fun onCLickPrimary(dialog: VoteSuccessDialog?) {
                                dialog?.dismiss()
                                this@OpenFragmentOldActivity.finish()
                            }
                        }
                ).show()
                // When the result carries a remaining count, it is pushed to the vote view model
                // under additionalId, which the vote branches set to the poll id. On any other
                // screen, additionalId must still be non-null at this point.
                m.remaining?.let { rem ->
                    voteViewModel.updateCount(rem, additionalId!!)
                }
            }

        })


        // Keeps the toolbar title in step with the fragment back stack. While any entry exists,
        // the top entry's name becomes the title, and an unnamed entry leaves the title unchanged.
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {

                if (supportFragmentManager.backStackEntryCount > 0) {

                    val name = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
                    name?.let { setupToolBar(it) }
                } else {

                    // Back at the base fragment, so the title from the intent is restored.
                    setupToolBar(title)
                }

            }

        })
        setUpHomeBanner()
    }

    /**
     * Updates the title and url text views and stores the url for the menu actions, but only while
     * index is empty.
     */
    fun setTitle(title: String, tempUrl: String) {
        if (index == "") {
            findViewById<AppTextView>(R.id.tvTitle).text = title
            url = tempUrl

            findViewById<AppTextView>(R.id.tvUrl).text = WordUtils.getUrlOnly(url)
        }

    }

    /**
     * Inflates the web-view menu. Copy and open-with become visible only when url is non-empty,
     * and the transaction-log item only on the TOPUP screen. The menu is stored so later
     * setupToolBar calls can change it.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_web_view, menu)
        this.menu = menu
        if (url != null && url != "") {
            if (menu != null) {

                val menuItem = menu.findItem(R.id.menuCopy)
                menuItem.isVisible = true
                val menuItemOpenWith = menu.findItem(R.id.menuOpenWith)
                menuItemOpenWith.isVisible = true

            }
        }
        if (index == TOPUP && menu != null) {
            val menuItemTransactionLog = menu.findItem(R.id.txnLog)
            menuItemTransactionLog.isVisible = true
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Shows the bottom banner and reserves space for it, or hides the banner when sticky ads are
     * off.
     */
    fun setUpHomeBanner() {
        findViewById<AdView>(R.id.dashBoardBanner).visibility = View.VISIBLE
        if (Const.isAdDisplayedBottomSticky) {

            // setPadding takes pixels, so 60 is 60 px at the bottom of the container, which keeps
            // fragment content clear of the banner.
            findViewById<FrameLayout>(R.id.fragment_container).setPadding(0,0,0,60)
            val adRequest = AdRequest.Builder()
                    .addTestDevice("391D57B0C6F0D6BFB753FD8A7D46119E")
                    .build()
            findViewById<AdView>(R.id.dashBoardBanner).loadAd(adRequest)
        } else {
            findViewById<FrameLayout>(R.id.fragment_container).setPadding(0,0,0,0)
            findViewById<AdView>(R.id.dashBoardBanner).visibility = View.GONE
        }

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // Up navigation finishes the activity directly instead of popping any back stack
            // entries.
            android.R.id.home -> {
                Log.d("CheckBack","onOptionsItemSelected: ")
                finish()
            }
            // Copies the current url as plain text and confirms with a toast.
            R.id.menuCopy -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", url)
                clipboard.primaryClip = clip
                ToastUtils.showToastMessages(this@OpenFragmentOldActivity, getString(R.string.copy_success))
            }
            // Opens the url with whichever app handles ACTION_VIEW for it. The item is made
            // visible only when url is non-empty.
            R.id.menuOpenWith -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
            R.id.txnLog -> {
                // Opens a new instance of this activity on the transaction-log screen, stacked
                // above the top-up screen.
                start(this@OpenFragmentOldActivity, getString(R.string.topup_log), TOPUP_LOG, null)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called from onCreate, the selected observer and the back-stack listener. Each call
     * re-installs the toolbar as the action bar and sets the title on both the toolbar and the
     * action bar.
     */
    private fun setupToolBar(title: String) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = title
        // Re-shows copy and open-with when a url is known and the menu already exists. Before
        // onCreateOptionsMenu runs, menu is null and this does nothing.
        if (url != null && url != "") {
            menu?.apply {  menu?.findItem(R.id.menuCopy)?.apply { this.isVisible = true } }
            menu?.apply { menu?.findItem(R.id.menuOpenWith)?.apply { this.isVisible = true } }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.d("OnCallBack","Request Code Payement")

        if (requestCode == REQUEST_CODE_PAYMENT)
        {

            Log.d("OnCallBack","Request Code Payement")
        }

    }

}
