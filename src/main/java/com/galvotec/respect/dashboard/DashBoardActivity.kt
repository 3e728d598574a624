/*
 * Runs the signed-in home screen: a five-page tab pager whose first page is a web view, a
 * navigation drawer, a notification list with multi-select delete, a Freshchat unread badge and an
 * optional bottom banner ad. onCreate creates the view models, ties the drawer header to the self
 * profile, builds the tabs and then calls the Freshchat, notification, banner and analytics setup
 * in that order. A drawer item tap only stores its id in actionIdAfterDrawer, and the action runs
 * once the drawer has finished closing. Notification payloads arrive as launch or new intents, or
 * as EventBus events between onStart and onDestroy, and both paths end in showNotification. The
 * back key first closes the drawer, then returns to the Const.POS_COVID page, then steps back
 * through that page's web history, and only then leaves.
 */
package com.galvotec.respect.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.freshchat.consumer.sdk.Freshchat
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.galvotec.respect.ExitBus
import com.galvotec.respect.R
import com.galvotec.respect.auth.AuthActivity
import com.galvotec.respect.auth.UserDataViewModel
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.auth.dialog.EventNotificationDialog
import com.galvotec.respect.dashboard.tabview.FragmentIcon
import com.galvotec.respect.dashboard.tabview.HomeTabPagerAdapter
import com.galvotec.respect.db.AppExecutors
import com.galvotec.respect.di.BaseActivity
import com.galvotec.respect.firebaseUtils.NotificationBus
import com.galvotec.respect.freshchat.FreshchatViewModel
import com.galvotec.respect.news.NewsFragment
import com.galvotec.respect.donation.DonationFragment
import com.galvotec.respect.notification.NotificationFragment
import com.galvotec.respect.notificationPck.Notification
import com.galvotec.respect.notificationPck.NotificationDbViewModel
import com.galvotec.respect.notificationPck.NotificationDialog
import com.galvotec.respect.notificationPck.NotificationsAdapter
import com.galvotec.respect.open.OpenFragmentActivity
import com.galvotec.respect.open.WebViewFragment
import com.galvotec.respect.primaryFeatureFeed.DetailFeedActivity
import com.galvotec.respect.primaryFeatureFeed.FeedRepo
import com.galvotec.respect.primaryFeatureFeed.FeedViewModel
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.GenericFeedFragment
import com.galvotec.respect.primaryFeatureFeed.GenericFeedProfileFragment
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.settings.AppSettingActivity
import com.galvotec.respect.share.SharedViewModel
import com.galvotec.respect.shows.ShowsFragment
import com.galvotec.respect.transaction.history.TransactionHistoryFragment
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log as AppLog
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import com.galvotec.respect.widgets.CustomViewPager
import com.galvotec.ui.AppTextView
import com.galvotec.ui.DisplayDialog

import java.util.ArrayList

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as the drawer's item listener and as the notification adapter's row listener, so the
 * adapter's row, long-press and icon callbacks land in the methods further down.
 */
class DashBoardActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, NotificationsAdapter.NotificationAdapterListener {
    /**
     * Replaced by a new adapter on each notifications emission unless a selection is in progress;
     * the selection methods and deleteMessages read it, so they assume at least one emission has
     * arrived.
     */
    private lateinit var notificationsAdapter: NotificationsAdapter
    /**
     * The list the current adapter was built from; onNotificationRowClicked indexes into it with
     * the adapter position.
     */
    private lateinit var notifications: List<Notification>
    lateinit var notificationDbViewModel: NotificationDbViewModel
    lateinit var feedViewModel: FeedViewModel
    lateinit var shareViewModel: SharedViewModel
    lateinit var userDataViewModel: UserDataViewModel
    lateinit var freshchatViewModel: FreshchatViewModel
    @Inject
    lateinit var userSession: UserSession
    @Inject
    lateinit var feedRepo: FeedRepo
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var imageUtils: ImageUtils

    /**
     * Zero means no pending drawer action; onNavigationItemSelected sets it and onDrawerClosed
     * runs the matching action and resets it to zero.
     */
    var actionIdAfterDrawer = 0
    /**
     * Handles the Freshchat restore-id broadcast by reading the current Freshchat user's restore
     * id and passing it to freshchatViewModel; registered in setupFreshchatReceiver and
     * unregistered in onDestroy.
     */
    private val restoreIdReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val freshChat = Freshchat.getInstance(applicationContext)
            val user = freshChat.user
            val restoreId = user.restoreId
            Log.i(javaClass.simpleName, "Freshchat restoreId: $restoreId")
            Log.d(javaClass.simpleName, "Freshchat restoreId: $restoreId")
            freshchatViewModel.addFreshchatRestoreId(restoreId)
        }
    }

    /**
     * Handles the Freshchat message-count broadcast by asking Freshchat for the unread count
     * asynchronously; the status argument is ignored.
     */
    private val unreadCountReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val freshChat = Freshchat.getInstance(applicationContext)
            freshChat.getUnreadCountAsync { status, unreadCount ->
                if (unreadCount > 0) {
                    findViewById<TextView>(R.id.tvMessageCount).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvMessageCount).text = "$unreadCount"
                } else {
                    findViewById<TextView>(R.id.tvMessageCount).visibility = View.GONE
                    findViewById<TextView>(R.id.tvMessageCount).text = ""
                }
                Log.i(
                    javaClass.simpleName,
                    "Freshchat unreadCount: $unreadCount"
                )
                Log.d(
                    javaClass.simpleName,
                    "Freshchat unreadCount: $unreadCount"
                )
            }
        }
    }

    /**
     * The order matters: view models are created before any observer uses them, and setUpTabs runs
     * before the drawer listener and setupNotifications, whose callbacks switch pages or refer to
     * the pager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dash_board)
        setSupportActionBar(findViewById(R.id.toolbar))
        AppLog.d(javaClass, "OnCreate")
        // These view models use the default factory, but FeedViewModel needs the injected
        // viewModelFactory, so injection has to be complete before this line runs.
        notificationDbViewModel = ViewModelProvider(this).get(NotificationDbViewModel::class.java)
        feedViewModel = ViewModelProvider(this, viewModelFactory)[FeedViewModel::class.java]

        shareViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        userDataViewModel = ViewModelProvider(this).get(UserDataViewModel::class.java)
        freshchatViewModel = ViewModelProvider(this).get(FreshchatViewModel::class.java)

        // The header is inflated once; the profile observer below keeps updating this same view.
        val drawerHeaderView = findViewById<NavigationView>(R.id.nav_view).inflateHeaderView(R.layout.nav_header)

        // Each selfProfile emission reloads the photo (only when a small-photo uri exists), sets
        // the name and re-sets the header click listener; a null profile leaves the header as it
        // is.
        feedViewModel.selfProfile.observe(this, { profile ->
            profile?.let {
                it.profilePhoto?.small?.uri?.let {
                    imageUtils.loadUser(drawerHeaderView.findViewById<SimpleDraweeView>(R.id.imgNavDrawerProfile), Uri.parse(it))
                }
                val username = profile.name
                drawerHeaderView.findViewById<AppTextView>(R.id.tvNavDrawerName).text = username
                // Tapping the header closes the drawer and jumps to the profile page with a smooth
                // scroll.
                drawerHeaderView.setSafeOnClickListener {
                    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                    findViewById<CustomViewPager>(R.id.pager).setCurrentItem(Const.POS_PROFILE, true)
                }
            }
        })

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // The toggle links the toolbar's drawer icon to the drawer, and syncState makes the icon
        // match whether the drawer is currently open.
        val toggle = ActionBarDrawerToggle(
                this, drawer, findViewById(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()

        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)
        AppLog.d(javaClass, "F_Name: ${userSession.userData?.data?.firstName}")
        setUpTabs()

        // This second listener runs the action that onNavigationItemSelected left pending; only
        // onDrawerClosed does any work.
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {

            }

            override fun onDrawerClosed(drawerView: View) {
                // Any close with no pending id does nothing; an id with no matching branch below
                // is still reset to zero.
                if (actionIdAfterDrawer != 0) {
                    when (actionIdAfterDrawer) {
                        R.id.navLogOut -> {
                            // On confirmation the logout clears the Freshchat user, the session
                            // and the stored feed list ids, deletes the Firebase instance id off
                            // the main thread (it is a blocking call), finishes this screen, posts
                            // ExitBus and opens AuthActivity.
                            val displayDialog = DisplayDialog(this@DashBoardActivity, DisplayDialog.Type.LOGOUT,
                                    "Log Out ? ", "Are you sure you want to log out? ",
                                    "Log Out", object : DisplayDialog.OnPrimaryButtonClickInterface {
                                override fun onCLickPrimary(displaydialog: DisplayDialog) {
                                    displaydialog.dismiss()
                                    Freshchat.resetUser(this@DashBoardActivity.applicationContext)
                                    this@DashBoardActivity.userSession.delete()
                                    feedViewModel.clearFeedListId()
                                    AppExecutors.getInstance().diskIO().execute { FirebaseInstanceId.getInstance().deleteInstanceId() }
                                    finish()
                                    EventBus.getDefault().post(ExitBus())
                                    AuthActivity.start(this@DashBoardActivity)
                                }
                            })
                            // A failure to show the dialog is only printed, and the pending id is
                            // still reset after the when block.
                            try {
                                displayDialog.show()
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                        R.id.navTransaction -> {
                            OpenFragmentActivity.open(this@DashBoardActivity, TransactionHistoryFragment.getInstance(), "Transactions")
                        }

                        R.id.navTopup -> {
                            OpenFragmentOldActivity.start(this@DashBoardActivity, getString(R.string.nav_topup),
                                    OpenFragmentOldActivity.TOPUP, null)
                        }

                        R.id.navDonation -> {
                            OpenFragmentActivity.open(this@DashBoardActivity, DonationFragment(), "Donation")
                        }

                        R.id.navHoroscope -> {
                            OpenFragmentOldActivity.start(this@DashBoardActivity, getString(R.string.horoscope),
                                    OpenFragmentOldActivity.HOROSCOPE, null)
                        }

                        R.id.navNotification -> {
                            OpenFragmentActivity.open(this@DashBoardActivity, NotificationFragment.getInstance(), "Notification")
                        }

                        // News and Profile switch pages inside this screen rather than opening a
                        // new one.
                        R.id.navNews -> {
                            findViewById<CustomViewPager>(R.id.pager).setCurrentItem(Const.POS_NEWS, true)
                        }

                        R.id.navProfile -> {
                            findViewById<CustomViewPager>(R.id.pager).setCurrentItem(Const.POS_PROFILE, true)
                        }

                        R.id.navActionSetting -> {
                            val settingIntent = Intent(this@DashBoardActivity, AppSettingActivity::class.java)
                            this@DashBoardActivity.startActivity(settingIntent)
                        }
                    }
                    actionIdAfterDrawer = 0
                }
            }

            override fun onDrawerStateChanged(newState: Int) {

            }

        })
        // These calls come last because setupNotifications and setupFreshChat look up views and
        // observe view models that are already set up by this point.
        setupFreshChat()
        setupNotifications()
        setUpHomeBanner()
        uploadDashboardEvent()
    }

    /**
     * Const.isAdDisplayedBottomSticky decides the banner. When it is shown, the pager gets 60 px
     * of bottom padding (setPadding takes pixels) so its content can clear the banner; otherwise
     * the padding goes back to 0 and the banner is removed from layout.
     */
    private fun setUpHomeBanner() {
        if (Const.isAdDisplayedBottomSticky) {
            findViewById<AdView>(R.id.dashBoardBanner).visibility = View.VISIBLE
            findViewById<CustomViewPager>(R.id.pager).setPadding(0, 0, 0, 60)
            // The request registers one test device id before loading.
            val adRequest =
                AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build()
            findViewById<AdView>(R.id.dashBoardBanner).loadAd(adRequest)
        } else {
            findViewById<CustomViewPager>(R.id.pager).setPadding(0, 0, 0, 0)
            findViewById<AdView>(R.id.dashBoardBanner).visibility = View.GONE
        }
    }

    /**
     * Copies the session user's first and last name into the Freshchat user, using empty text for
     * a missing name. It then identifies the user by _id with the stored restore id, wires the
     * chat icon and registers the receivers.
     */
    private fun setupFreshChat() {
        val userData = userSession.userData
        val userData1 = userData?.data
        val freshChat = Freshchat.getInstance(applicationContext)
        val user = freshChat.user
        if (userData1 != null) {
            user.firstName = userData1.firstName?:""
            user.lastName = userData1.lastName?:""
            // Every verified address overwrites the last one, so with the addresses [unverified a,
            // verified b, verified c] the Freshchat email ends up as c; with no verified address,
            // the email is left unset.
            userData1.email?.let { emails ->
                for (email in emails) {
                    if (email.isVerified == true) {
                        // Set the user e-mail id from a verified address
                        user.email = email.email

                    }
                }
            }
        }
        // Pass the user object created above to setUser API
        Freshchat.getInstance(applicationContext).user = user
        // The restore id comes from the stored session data here; any newly generated id reaches
        // restoreIdReceiver instead.
        Log.i(javaClass.simpleName, "Freshchat RestoreId: ${userData1?.freshChatRestoreId}")
        userData1?._id?.let { id ->
            Freshchat.getInstance(applicationContext).identifyUser(id, userData1.freshChatRestoreId)
        }
        // Tapping the chat icon opens the Freshchat conversations and clears the conversation
        // banner message.
        findViewById<FrameLayout>(R.id.frameChatMessage).setSafeOnClickListener {
            Freshchat.showConversations(this@DashBoardActivity)
            Freshchat.setConversationBannerMessage(this@DashBoardActivity, null)
        }
        setupFreshchatReceiver()
    }

    /**
     * Both receivers go through LocalBroadcastManager using Freshchat SDK action names, so they
     * only get in-process broadcasts; onDestroy unregisters both.
     */
    private fun setupFreshchatReceiver() {
        val filter = IntentFilter("com.freshchat.consumer.sdk.MessageCountChanged")
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            unreadCountReceiver,
            filter
        )
        val filter2 = IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            restoreIdReceiver,
            filter2
        )
    }

    /**
     * Wires the bell icon, handles a notification intent from the launch, and observes the unread
     * count and the stored notifications.
     */
    private fun setupNotifications() {
        findViewById<FrameLayout>(R.id.frameNotification).setSafeOnClickListener {
            // nukeTable is called before the notification screen opens, on every tap.
            notificationDbViewModel.nukeTable()
            OpenFragmentActivity.open(
                this@DashBoardActivity,
                NotificationFragment.getInstance(),
                "Notification"
            )
        }
        // Handles the launching intent; later intents come in through onNewIntent.
        checkNotifictionIntent(intent)
        // Badge rule: 0 hides the badge, 1 to 9 shows the number, and anything from 10 up shows
        // "9+"; for example, 12 gives "9+".
        notificationDbViewModel.count.observe(this, Observer {
            if (it != 0) {
                findViewById<TextView>(R.id.tvCount).visibility = View.VISIBLE
                if (it >= 10) {
                    findViewById<TextView>(R.id.tvCount).text = "9+"
                } else {
                    findViewById<TextView>(R.id.tvCount).text = "$it"
                }
            } else {
                findViewById<TextView>(R.id.tvCount).visibility = View.GONE
            }

        })
        notificationDbViewModel.notifications.observe(this, Observer {
            // While rows are selected (the delete icon shows), the shown list stays, so the selected
            // positions keep pointing at their rows; the list is replaced after the delete.
            if (::notificationsAdapter.isInitialized && findViewById<View>(R.id.imgNatiNavDel).visibility == View.VISIBLE) return@Observer
            notifications = it
            notificationsAdapter = NotificationsAdapter(this, notifications, this)
            findViewById<RecyclerView>(R.id.rvNotiNav).adapter = notificationsAdapter
        })
        // The delete icon is only visible while at least one row is selected (see
        // toggleSelection).
        findViewById<AppCompatImageView>(R.id.imgNatiNavDel).setSafeOnClickListener { deleteMessages() }
    }

    /**
     * A new notification intent for the running activity takes the same path as the launching one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkNotifictionIntent(intent)
    }

    /**
     * Ignores intents without an "action" extra. The value "dialog" (any case) shows a popup built
     * from title, body and image. Any other value reads the "what" JSON and opens either a feed
     * item or a user, depending on its type.
     */
    private fun checkNotifictionIntent(intent: Intent?) {
        intent?.let {
            if (it.hasExtra("action")) {
                val action = it.getStringExtra("action")
                val isDialog = action?.equals("dialog", ignoreCase = true)
                        ?: false
                if (isDialog) {
                    val title = it.getStringExtra("title")
                    val body = it.getStringExtra("body")
                    val image = it.getStringExtra("image")
                    // The image extra is JSON whose "medium" field is itself a JSON string that
                    // holds "uri". For example, {"medium":"{\"uri\":\"u\"}"} gives "u"; when there
                    // is no image extra, null is passed on as the image.
                    if (image != null) {
                        val jsonImage = JSONObject(image)
                        val mediumUrl = jsonImage.getString("medium")
                        val json = JSONObject(mediumUrl)
                        val uri = json.getString("uri")
                        showNotification(NotificationBus(title, body, uri))
                    } else {
                        showNotification(NotificationBus(title, body, image))
                    }
                } else {
                    // "what" supplies type and _id. A type of status opens DetailFeedActivity with
                    // that id, and a type of user parses the "who" extra with Gson into From; any
                    // other type opens nothing.
                    val wat = it.getStringExtra("what")
                    val who = it.getStringExtra("who")
                    val comingFrom = JSONObject(wat)
                    JSONObject(who)
                    val type = comingFrom.getString("type")
                    val id = comingFrom.getString("_id")

                    if (type.equals("status", ignoreCase = true)) {
                        val intent = Intent(this@DashBoardActivity, DetailFeedActivity::class.java)
                        intent.putExtra(Const.FEED_ID, id)
                        startActivity(intent)
                    } else if (type.equals("user", ignoreCase = true)) {
                        val from = Gson().fromJson(it.getStringExtra("who"), From::class.java)
                        OpenFragmentOldActivity.startUser(this, from)
                    }
                }
            }
        }
    }

    /**
     * Kept so onBackPressed can ask the first page's web view to go back.
     */
    private var covidFragment: WebViewFragment? = null
    /**
     * The last URL the web page reported; onPageSelected uses it to decide paging when returning
     * to page 0, and stays null until the first page change.
     */
    private var currentCovidUrl: String? = null
    private fun setUpTabs() {
        val fragmentIcons = ArrayList<FragmentIcon>()
        val session = userSession.getSession()
        // The web tab URL is the configured WEB_VIEW_TAB_URL with the session token appended as
        // the token query parameter.
        val covidUrl = "${session?.appConfig?.WEB_VIEW_TAB_URL}?token=${session?.token}"
        covidFragment = WebViewFragment.getInstance(covidUrl)
        // On each web page change, the URL is stored and the pager's swipe paging is turned off
        // while the URL contains the info-desk path, then turned back on once it no longer does.
        covidFragment?.setOnPageChangeListener(object : WebViewFragment.OnPageChangeListener {
            override fun onPageChange(webView: WebView?, url: String?) {
                // the query is left out of the log since the first page carries the session token
                android.util.Log.i("WebView", url.toString().substringBefore("?"))
                currentCovidUrl = url
                currentCovidUrl?.let {
                    findViewById<CustomViewPager>(R.id.pager).isPagingEnable = (
                        !it.contains(
                            "covid-information-desk-nepal"
                        )
                    )
                }
            }
        })
        // The order of these adds fixes the page and tab order, which the Const.POS_* positions
        // and the position == 0 check in onPageSelected depend on.
        fragmentIcons.add(FragmentIcon(covidFragment, R.drawable.ic_covid))
        fragmentIcons.add(FragmentIcon(ShowsFragment.newInstance(null), R.drawable.res_tv_show))
        fragmentIcons.add(FragmentIcon(GenericFeedFragment.newInstance(null, GenericFeedFragment.PAGE_TYPE.FEED), R.drawable.res_tab_feed))
        fragmentIcons.add(FragmentIcon(NewsFragment(), R.drawable.res_tab_news))
        fragmentIcons.add(FragmentIcon(GenericFeedProfileFragment.newInstance(null, GenericFeedProfileFragment.PAGE_TYPE.PROFILE), R.drawable.res_tab_user))

        val pagerAdapter = HomeTabPagerAdapter(supportFragmentManager)
        findViewById<CustomViewPager>(R.id.pager).adapter = pagerAdapter
        // With five pages, a limit of 4 keeps every page alive whichever page is current.
        findViewById<CustomViewPager>(R.id.pager).offscreenPageLimit = 4
        // Tabs are created from the adapter; the icon loop below calls getTabAt(i)!!, so adding
        // fragments must update the tabs before that loop runs.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<CustomViewPager>(R.id.pager))
        val fab: FloatingActionButton = findViewById(R.id.updateAbleFab)
        // The button is shown only on the feed and profile pages; this handles the start page
        // before any scroll event.
        if (findViewById<CustomViewPager>(R.id.pager).currentItem.let { it != Const.POS_FEED && it != Const.POS_PROFILE }) {
            fab.hide()
        }
        findViewById<CustomViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Page 0 pins the toolbar and restores the paging state from the last web URL (left
            // unchanged if no URL has been reported yet); every other page lets the toolbar scroll
            // and always enables paging.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    setToolbarFlag(false)
                    currentCovidUrl?.let {
                        findViewById<CustomViewPager>(R.id.pager).isPagingEnable = (
                            !it.contains(
                                "covid-information-desk-nepal"
                            )
                        )
                    }

                } else {
                    setToolbarFlag(true)
                    findViewById<CustomViewPager>(R.id.pager).isPagingEnable = (true)
                }

            }

            // Only a settled page is reported: once scrolling is idle, shareViewModel gets the
            // current position and the button is shown for feed or profile and hidden for every
            // other page.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val currentPosition = findViewById<CustomViewPager>(R.id.pager).currentItem
                    AppLog.d(javaClass, "POSITION:IDEL State $currentPosition")
                    shareViewModel.selectPosition(findViewById<CustomViewPager>(R.id.pager).currentItem)
                    if (currentPosition == Const.POS_FEED || currentPosition == Const.POS_PROFILE) {
                        fab.show()
                    } else {
                        fab.hide()
                    }
                }
            }

        })
        for (fragment in fragmentIcons) {
            // Every FragmentIcon here was built with a fragment, which the !! relies on, and
            // covidFragment is set just above.
            pagerAdapter.addSingleFragment(fragment.fragment!!)
        }
        for (i in fragmentIcons.indices) {
            findViewById<TabLayout>(R.id.tabs).getTabAt(i)!!.setIcon(fragmentIcons[i].icon!!)
        }


        // API 23 added the theme-aware overload; older versions use the single-argument form.
        val colorStateList = if (Build.VERSION.SDK_INT >= 23) {
            resources.getColorStateList(R.color.tab_icon_colors, theme)
        } else {
            resources.getColorStateList(R.color.tab_icon_colors)
        }

        // iterate thru the tabs
        for (i in 0 until findViewById<TabLayout>(R.id.tabs).tabCount) {
            val tab = findViewById<TabLayout>(R.id.tabs).getTabAt(i)
            // there might be a tab with a null icon, so handle gracefully
            if (tab != null && tab.icon != null) {
                // wrap the existing tab icon drawable in order to use tinting
                val tintedDrawable = DrawableCompat.wrap(
                    tab.icon!!
                )
                // apply the tintList to the inner drawable
                DrawableCompat.setTintList(tintedDrawable, colorStateList)
            }
        }


    }

    /**
     * true sets scroll plus enter-always, so the toolbar scrolls away with the content and comes
     * back on any downward scroll; false sets 0, which pins it. Assigning the params back applies
     * the change.
     */
    private fun setToolbarFlag(b: Boolean) {
        val params =
            findViewById<Toolbar>(R.id.toolbar).layoutParams as AppBarLayout.LayoutParams

        if (b) {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        } else {
            params.scrollFlags = 0
        }

        findViewById<Toolbar>(R.id.toolbar).layoutParams = params
    }

    /**
     * Each press does only the first step that applies, in this order: close the drawer, return to
     * the web page, go back in web history, or default back handling.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else if (findViewById<CustomViewPager>(R.id.pager).currentItem != Const.POS_COVID) {
            findViewById<CustomViewPager>(R.id.pager).setCurrentItem(Const.POS_COVID, true)
            // The button is hidden here directly, in addition to the hide when the scroll settles.
            findViewById<FloatingActionButton>(R.id.updateAbleFab).hide()
        } else if (covidFragment?.canGoBack() == true) {
            covidFragment?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                val settingIntent = Intent(this, AppSettingActivity::class.java)
                this.startActivity(settingIntent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returning true shows the item as selected in the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // the selected action is performed in the drawer closed listener
        actionIdAfterDrawer = item.itemId
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * The isRegistered check skips a second registration when onStart runs again; the matching
     * unregister is in onDestroy, so events still arrive while the screen is stopped.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // active stays true from here until onDestroy, including while the screen is stopped.
        active = true
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Undoes what onCreate and onStart registered: both Freshchat receivers and the EventBus
     * subscription.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(restoreIdReceiver)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(unreadCountReceiver)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        active = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AppLog.d(javaClass, "OnResume")
    }

    override fun onPause() {
        super.onPause()
        AppLog.d(javaClass, "OnPause")
    }


    /**
     * A long press starts selection by toggling that row.
     */
    override fun onRowLongClicked(position: Int) {
        enableActionMode(position)
        AppLog.d(javaClass, "OnRowLongClicked")
    }

    private fun enableActionMode(position: Int) {
        toggleSelection(position)
    }

    /**
     * While at least one row is selected, the title shows the count and the delete icon is
     * visible; when the count drops to 0, both go back to normal. The icon's visibility also holds
     * back list refreshes in the notifications observer.
     */
    private fun toggleSelection(position: Int) {
        notificationsAdapter.toggleSelection(position)
        val count = notificationsAdapter.selectedItemCount
        if (count == 0) {
            findViewById<AppTextView>(R.id.txtNotiNavTitle).text = getString(R.string.notifications)
            findViewById<AppCompatImageView>(R.id.imgNatiNavDel).visibility = View.GONE
        } else {
            findViewById<AppTextView>(R.id.txtNotiNavTitle).text = count.toString()
            findViewById<AppCompatImageView>(R.id.imgNatiNavDel).visibility = View.VISIBLE
        }
    }

    /**
     * The title and delete icon are reset first, so the next notifications emission can rebuild
     * the adapter.
     */
    private fun deleteMessages() {
        findViewById<AppTextView>(R.id.txtNotiNavTitle).text = getString(R.string.notifications)
        findViewById<AppCompatImageView>(R.id.imgNatiNavDel).visibility = View.GONE
        notificationsAdapter.resetAnimationIndex()
        val selectedItemPositions = notificationsAdapter.selectedItems
        // Works from the last selected position to the first; if the positions are in ascending
        // order, removing a higher index first leaves the lower ones valid. For example, [1, 4]
        // removes 4 and then 1, whereas going forward would make 4 point at the row that used to
        // be 5.
        for (i in selectedItemPositions.indices.reversed()) {
            // Each row is read with getItem before removeData drops its position.
            notificationDbViewModel.deleteFromDb(notificationsAdapter.getItem(selectedItemPositions[i]))
            notificationsAdapter.removeData(selectedItemPositions[i])
        }
        notificationsAdapter.notifyDataSetChanged()

    }

    override fun onIconClicked(position: Int) {
        toggleSelection(position)
    }

    /**
     * While any row is selected, a tap changes that row's selection. Otherwise the row is marked
     * "Read", written back through the view model, redrawn and shown in a dialog.
     */
    override fun onNotificationRowClicked(position: Int) {
        AppLog.d(javaClass, "OnClicked ${notificationsAdapter.selectedItemCount}")
        if (notificationsAdapter.selectedItemCount > 0) {
            enableActionMode(position)
        } else {
            val notification = notifications[position]
            notification.status = "Read"
            notificationDbViewModel.insertIntoDb(notification)
            notificationsAdapter.notifyDataSetChanged()
            NotificationDialog(this, notification).show()

        }
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
    }

    /**
     * active is set by onStart and onDestroy and can be read without an instance; start opens the
     * dashboard and finishes the calling activity.
     */
    companion object {

        var active = false
        fun start(appCompatActivity: AppCompatActivity) {
            appCompatActivity.startActivity(Intent(appCompatActivity, DashBoardActivity::class.java))
            appCompatActivity.finish()
        }
    }

    /**
     * MAIN delivery means the dialog is built on the UI thread whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(notification: NotificationBus) {
        showNotification(notification)
    }

    private fun showNotification(notification: NotificationBus) {
        Log.i(javaClass.canonicalName, "showNotification() notification: ${notification.title}")
        EventNotificationDialog(this, notification.title, notification.body, notification.image).show()
    }

    /**
     * Logs a parameterless app_dashboard event to Firebase Analytics on every onCreate.
     */
    private fun uploadDashboardEvent() {
        // Obtain the FirebaseAnalytics instance.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.logEvent("app_dashboard", null)
    }
}
