/*
 * Drives a lifecycle-aware RecyclerView that shows a mixed list of feed posts, comments, a feed or
 * profile header and show carousels, always followed by one extra row for the loading state.
 * Entries live in itemList as AppListType values. getItemViewType maps each entry's type to a view
 * type, and onCreateViewHolder inflates the matching holder for it. onBindViewHolder then takes
 * one of three paths: it binds header rows from headerItem, links feed and comment rows to
 * LiveData fetched by id from the view models, or hands show id lists to a ViewPager of
 * PlaceHolderShowPreview fragments. The comment helpers lazyPost, lazyPostSuccess and
 * lazyPostFailed all work on index 1, so they expect the header to already sit at index 0.
 */
package com.galvotec.respect.general

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.facebook.drawee.view.SimpleDraweeView
import com.rd.PageIndicatorView
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.AppInterface
import com.galvotec.respect.primaryFeatureFeed.AppListType
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.Feed
import com.galvotec.respect.primaryFeatureFeed.FeedViewModel
import com.galvotec.respect.primaryFeatureFeed.From
import com.galvotec.respect.primaryFeatureFeed.ImgClickInterface
import com.galvotec.respect.primaryFeatureFeed.LifeCycleRecyclerAdapter
import com.galvotec.respect.primaryFeatureFeed.LifeCycleViewHolder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.Profile
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.primaryFeatureFeed.commet.CommentViewModel
import com.galvotec.respect.primaryFeatureFeed.commet.CommentsBean
import com.galvotec.respect.primaryFeatureFeed.list.ListViewModel
import com.galvotec.respect.primaryFeatureFeed.list.NetworkStateItemViewHolder
import com.galvotec.respect.shows.Shows
import com.galvotec.respect.utils.Converter
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.setSafeOnClickListener
import com.galvotec.ui.AppTextView
import com.santalu.autoviewpager.AutoViewPager

import javax.inject.Inject

/**
 * The adapter itself holds no feed or comment content beyond ids. Row content comes from the view
 * models and is drawn by binder, and user actions are routed through the listener classes to
 * appInterface.
 */
class GenericAnyAdapter(var appInterface: AppInterface, val binder: Binder, val myId: String, val supportFragmentManager: FragmentManager) : LifeCycleRecyclerAdapter<LifeCycleViewHolder>() {
    private val TYPE_FEED: Int = 1
    private val TYPE_COMMENT: Int = 2
    private val TYPE_SHOW: Int = 3
    val TYPE_FEED_AS_HEADER = 4
    /**
     * A view type of 0 is returned both for the trailing state row and for any entry type without
     * its own mapping, so both get a NetworkStateItemViewHolder from the final else branch of
     * onCreateViewHolder.
     */
    private var TYPE_PROGRESS = 0
    private val TYPE_PROFILE = 5

    /**
     * Rows of type FEED_AS_HEADER and PROFILE are bound from this field rather than from their own
     * itemList entry, so updateHeader can swap the content without replacing itemList[0].
     */
    var headerItem: AppListType? = null

    /*region list item types here*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeCycleViewHolder {


        if (viewType == TYPE_FEED_AS_HEADER) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.latest_feed_layout, parent, false)
            return FeedHeaderViewHolder(view, viewType)
        } else
            if (viewType == TYPE_FEED) {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.latest_feed_layout, parent, false)
                return FeedHeaderViewHolder(view, viewType)
            } else if (viewType == TYPE_COMMENT) {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.comment_list_item_layout, parent, false)
                return CommentViewHolder(view)
            } else if (viewType == TYPE_PROFILE) {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.single_user_profile_header, parent, false)
                return HeaderItemViewHolder(view)
            } else if (viewType == TYPE_SHOW) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_show_view, parent, false)
                Log.i(javaClass.canonicalName, "TYPE_SHOW")
                return ShowItemViewHolder(view)
            } else {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.network_state_layout, parent, false)

                val holder = NetworkStateItemViewHolder(view)
                holder.appInterface = appInterface
                return holder
            }

    }

    override fun getItemCount(): Int {
        // The extra 1 is the state row, so an empty list still reports a count of 1.
        return itemList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // A position equal to itemList.size is the state row that comes after every real entry.
        return if (position == itemList.size) {
            TYPE_PROGRESS
        } else {
            when (itemList[position].type) {
                AppListType.APP_LIST_TYPE.FEED -> {
                    TYPE_FEED
                }

                AppListType.APP_LIST_TYPE.SHOW -> {
                    TYPE_SHOW
                }
                AppListType.APP_LIST_TYPE.HEADER -> {
                    TYPE_FEED_AS_HEADER
                }
                AppListType.APP_LIST_TYPE.COMMENT -> {
                    TYPE_COMMENT
                }
                AppListType.APP_LIST_TYPE.PROFILE -> {
                    TYPE_PROFILE
                }
                AppListType.APP_LIST_TYPE.FEED_AS_HEADER -> {
                    TYPE_FEED_AS_HEADER
                }
                else -> {
                    TYPE_PROGRESS
                }
            }
        }
    }

    /*endregion*/

    var itemList: ArrayList<AppListType> = arrayListOf()

    /**
     * The state entry is never stored in itemList. It only backs the row at position
     * itemList.size, and updateState replaces its data.
     */
    private var stateItem = AppListType("0")

    init {
        // The trailing state item starts out as "loading"
        stateItem.type = AppListType.APP_LIST_TYPE.STATE
        stateItem.data = NetworkState(NetworkState.Status.RUNNING, "Loading...")
    }

    override fun onBindViewHolder(holder: LifeCycleViewHolder, position: Int) {
        if (position == itemList.size) {
            // This cast holds because only the init block and updateState write stateItem.data,
            // and both store a NetworkState.
            val data = stateItem.data as NetworkState
            com.galvotec.respect.utils.Log.d(javaClass, "**received: ${data.status.name}")
            (holder as NetworkStateItemViewHolder).bindView(data.status.name, data.msg)
        } else {
            when (itemList[position].type) {
                AppListType.APP_LIST_TYPE.HEADER -> {
                    TODO()
                }
                AppListType.APP_LIST_TYPE.COMMENT -> {
                    if (holder is CommentViewHolder) {
                        holder.observableComment = commentViewModel?.getStoredComment(itemList[position].id)
                        // The new LiveData is looked up by the row's id first. Dispatching
                        // ON_DESTROY then makes LiveData drop the observers tied to this holder,
                        // including those on a previously bound comment. ON_START then makes the
                        // holder an active owner again, so observe delivers the current value at
                        // once.
                        holder.observableComment?.removeObservers(holder)
                        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                        holder.observableComment?.observe(holder, holder.observer)
                    }
                }
                AppListType.APP_LIST_TYPE.FEED_AS_HEADER -> {
                    // If headerItem or its data is null, the recycled holder keeps whatever it
                    // showed before.
                    headerItem?.data?.let {
                        val holderTemp = holder as FeedHeaderViewHolder
                        holderTemp.bindTo(it as Feed)
                    }
                }

                AppListType.APP_LIST_TYPE.PROFILE -> {
                    headerItem?.data?.let {
                        val holderTemp = holder as HeaderItemViewHolder
                        // myProfile is passed through so that binder can draw this profile header
                        // as the user's own or as someone else's.
                        holderTemp.bindTo(it as Profile, myProfile)
                    }
                }


                AppListType.APP_LIST_TYPE.FEED -> {
                    if (holder is FeedHeaderViewHolder) {
                        // If feedViewModel has not been set, observableFeed becomes null and the
                        // observe call is skipped, which leaves the row unbound. The ON_DESTROY
                        // then ON_START sequence works the same way as in the comment branch
                        // above.
                        holder.observableFeed = feedViewModel?.getFromAllFeedRepo(itemList[position].id)
                        holder.observableFeed?.removeObservers(holder)
                        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                        holder.observableFeed?.observe(holder, holder.observer)
                    }
                }

                AppListType.APP_LIST_TYPE.SHOW -> {
                    // A show row carries a list of show ids, not a single id. Each id becomes one
                    // page in the pager.
                    val listOfIds = itemList[position].listOfIds
                    if (holder is ShowItemViewHolder) {
                        holder.bindTo(listOfIds)
                    }
                }


                AppListType.APP_LIST_TYPE.STATE -> {
                }
                else -> {
                }
            }

        }
    }

    var myProfile = false
    var feedOwnerId: String = ""

    fun clearData() {
        // After clearing, getItemCount still returns 1, so the state row keeps showing.
        itemList.clear()
        notifyDataSetChanged()
    }

    var showFullLenght = false

    fun addHeader(datas: AppListType) {
        headerItem = datas

        // datas is non-nullable, so this always inserts at position 0 and pushes every existing
        // row down by one.
        datas?.let { itemList.add(0, it) }

        notifyItemInserted(0)
    }

    fun updateHeader(datas: AppListType) {
        headerItem = datas
        // Only position 0 is refreshed, and that row rereads headerItem when it binds.
        headerItem?.let { notifyItemChanged(0) }
        com.galvotec.respect.utils.Log.d(javaClass, "**updateheader**")
    }

    fun addItemRangeComments(datas: List<String>) {
        // Example: with 3 entries, adding 2 ids inserts them at positions 3 and 4, and the state
        // row moves from position 3 to position 5.
        var lastCount = itemList.size;
        for (i in datas) {
            AppListType(i).apply {
                type = AppListType.APP_LIST_TYPE.COMMENT
                itemList.add(this)
            }
        }
        // Nothing is notified for an empty list, so no change event with a count of 0 is sent.
        if (datas.size > 0) notifyItemRangeInserted(lastCount, datas.size)
    }

    fun addItemRangeFeeds(datas: List<AppListType>) {
        var lastCount = itemList.size
        for (i in datas) {
            itemList.add(i)
        }
        if (datas.size > 0) notifyItemRangeInserted(lastCount, datas.size)
    }

    fun updateState(state: NetworkState) {
        com.galvotec.respect.utils.Log.d(javaClass, "***updatestate --- update and notify post ${(itemList.size - 1)}")
        stateItem.data = state
        // itemList.size is the state row's position, so only that row is rebound with the new
        // status.
        notifyItemChanged(itemList.size)
    }

    fun getItem(pos: Int): String {
        // Valid only for real entries. Passing itemList.size, the state row's position, throws an
        // index error.
        return itemList[pos].id
    }

    /**
     * Inserts a pending comment just below the header at index 0. A null _id, or an empty list
     * where index 1 is out of range, throws inside the try, and the exception is swallowed with
     * the list left as it was.
     */
    fun lazyPost(commentsBean: CommentsBean) {
        try {
            AppListType(commentsBean._id!!).apply {
                type = AppListType.APP_LIST_TYPE.COMMENT
                itemList.add(1, this)
            }
            notifyItemInserted(1)
        } catch (e: Exception) {
        }
    }

    fun lazyPostSuccess(ids: String) {
        try {
            // Replaces the pending entry at index 1 with one carrying the given id. The COMMENT
            // bind branch then observes the comment under that id when position 1 is rebound.
            itemList.removeAt(1)
            AppListType(ids).apply {
                type = AppListType.APP_LIST_TYPE.COMMENT
                itemList.add(1, this)
            }
            notifyItemChanged(1)
        } catch (e: Exception) {
        }
    }

    fun lazyPostFailed() {
        try {
            // Drops the pending entry from lazyPost. If index 1 does not exist, the removeAt
            // exception is swallowed.
            itemList.removeAt(1)
            notifyItemRemoved(1)
        } catch (e: Exception) {
        }
    }

    var hideComment = false
    /**
     * The view models and the click interface are set by the caller after construction. Rows that
     * depend on a missing view model are left unbound.
     */
    var commentViewModel: CommentViewModel? = null
    var feedViewModel: FeedViewModel? = null
    var listViewModel: ListViewModel? = null
    var imgClickInterface: ImgClickInterface? = null

    /**
     * One holder class serves both TYPE_FEED and TYPE_FEED_AS_HEADER, and type tells the two
     * apart.
     */
    inner class FeedHeaderViewHolder(itemView: View, val type: Int) : LifeCycleViewHolder(itemView) {
        val adapter = this@GenericAnyAdapter
        var observableFeed: MutableLiveData<Feed>? = null
        var tempFeed: Feed? = null
        val observer = Observer<Feed> {
            it?.let {
                this@FeedHeaderViewHolder.bindTo(it)
            }
        }

        init {
            // Only non-header feed rows open the details view when the whole row is tapped.
            if (type != TYPE_FEED_AS_HEADER)
                itemView.setSafeOnClickListener(FeedDetailsClickListener(this))
            itemView.findViewById<AppTextView>(R.id.txtFeedLikesCounts).setSafeOnClickListener(FeedLikeListClickListener(this))
            itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).setSafeOnClickListener(FeedProfileNameClickListener(this))
            itemView.findViewById<SimpleDraweeView>(R.id.imgProfileFeedHeader).setSafeOnClickListener(FeedProfileClickListener(this))
            itemView.findViewById<LinearLayout>(R.id.lnrFooterLikeClickable).setSafeOnClickListener(FeedLikeClickListener(this))
            itemView.findViewById<LinearLayout>(R.id.lnrFooterShareClickable).setSafeOnClickListener(FeedShareClickListener(this))
            itemView.findViewById<LinearLayout>(R.id.lnrLinkView).setSafeOnClickListener(FeedLinkClickListener(this))
        }

        fun bindTo(feedBean: Feed) {
            com.galvotec.respect.utils.Log.d(javaClass, "BindFeedUpdate")

            // This listener is set again on every bind, so the report menu always receives the
            // feed currently shown.
            itemView.findViewById<AppCompatImageView>(R.id.lnrReport).setSafeOnClickListener(FeedHeaderMenuClick(this, feedBean))


            // This only hides the comment button. Nothing in this class sets it visible again.
            if (hideComment)
                itemView.findViewById<LinearLayout>(R.id.lnrFooterCommentClickable).visibility = View.INVISIBLE


            binder.bindToFeed(itemView, feedBean, showFullLenght, false, myId)
            // tempFeed keeps the last bound feed so that the click listeners created in init can
            // read it.
            tempFeed = feedBean

        }
    }

    inner class CommentViewHolder(itemView: View) : LifeCycleViewHolder(itemView) {
        val adapter = this@GenericAnyAdapter
        init {
            itemView.findViewById<AppTextView>(R.id.txtProfileNameFeedHeader).setSafeOnClickListener(CommentProfileClickListener(this))
            itemView.findViewById<AppTextView>(R.id.txtFeedLikesCounts).setSafeOnClickListener(CommentLikeListClickListener(this))
            itemView.findViewById<LinearLayout>(R.id.lnrFooterLikeClickable).setSafeOnClickListener(CommentLikeClickListener(this))
            itemView.setSafeOnClickListener {

            }

        }

        var tempBean: CommentsBean? = null
        var observableComment: MutableLiveData<CommentsBean>? = null

        fun bindTo(commentsBean: CommentsBean?) {
            // tempBean keeps the bound comment for the click listeners. commentsBean may be null,
            // and it is passed on to binder as null.
            tempBean = commentsBean

            itemView.findViewById<AppCompatImageView>(R.id.lnrReport).setSafeOnClickListener(CommentOptionsClickListener(this, commentsBean))

            binder.bindToComment(itemView, commentsBean)
        }

        /**
         * There is one observer instance per holder, and the COMMENT bind branch registers it each
         * time the holder is rebound.
         */
        val observer = CommentBeanObserver(this)
    }

    inner class HeaderItemViewHolder(itemView: View) : LifeCycleViewHolder(itemView) {
        val adapter = this@GenericAnyAdapter
        init {
            itemView.findViewById<SimpleDraweeView>(R.id.imgProfileHeader).setSafeOnClickListener(HeaderProfileClick(this))
            itemView.findViewById<SimpleDraweeView>(R.id.imgProfileCover).setSafeOnClickListener(HeaderCoverClick(this))
            itemView.findViewById<AppTextView>(R.id.txtAction).setSafeOnClickListener(HeaderFollowClick(this))
            itemView.findViewById<AppTextView>(R.id.imgEditProfile).setSafeOnClickListener(HeaderEditDetailsClick(this))
            itemView.findViewById<AppTextView>(R.id.txtFollowingCount).setSafeOnClickListener(HeaderFollowingClick(this))
            itemView.findViewById<AppTextView>(R.id.txtFollowersCount).setSafeOnClickListener(HeaderFollowersClick(this))
            // Only acts on someone else's profile.
            itemView.findViewById<AppTextView>(R.id.txtRespectCountView).setSafeOnClickListener {
                // Example: if no profile is bound yet, tempProfile?._id is null, which differs
                // from myId, so the click still goes through.
                if (myId != tempProfile?._id) HeaderRespectClick(this)(it)
            }
        }

        var tempProfile: Profile? = null
        var tempFrom: From? = null

        fun bindTo(profile: Profile?, isMyProfile: Boolean) {
            tempProfile = profile

            binder.bindToProfileView(itemView, profile, isMyProfile);
            profile?.let {
                // When profile is null, tempFrom keeps the value from the previous bind.
                tempFrom = Converter.profileToFrom(it)
            }
        }
    }

    inner class ShowItemViewHolder(itemView: View) : LifeCycleViewHolder(itemView), PlaceHolderShowPreview.HeroClickInterface {
        var pagerAdapter: SectionsPagerAdapter? = null
        var viewPager: AutoViewPager = itemView.findViewById(R.id.showViewPager)
        var pagerIndicator: PageIndicatorView = itemView.findViewById(R.id.pageIndicatorView)
        var page = 0
        fun bindTo(shows: List<String>) {
            // The pager is resized on every bind from the size ImageUtils returns for 652 and 372.
            val widthHeight = ImageUtils().getWidthHeight(652, 372)
            viewPager.layoutParams.height = widthHeight.height
            viewPager.layoutParams.width = widthHeight.width
            viewPager.removeAllViews()
            // A new pager adapter is built on each bind from the list adapter's
            // supportFragmentManager, so the pages always match the current listOfIds.
            pagerAdapter = SectionsPagerAdapter(supportFragmentManager, shows, this)
            viewPager.adapter = pagerAdapter
            pagerAdapter!!.notifyDataSetChanged()
            pagerIndicator.setViewPager(viewPager)
            try {
                // Any exception thrown while selecting the first indicator dot is swallowed.
                pagerIndicator.setSelection(0)
            } catch (e: Exception) {
            }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    Log.i(javaClass.canonicalName, position.toString())
                }
            })
        }

        override fun onClickHeroImg(id: Shows) {
            com.galvotec.respect.utils.Log.d(javaClass, "ClickShow onClickHeroImg ShowViewHolder  ")
            // A tap on a show's hero image is forwarded as a details request tagged "SHOW_DETAIL",
            // carrying both the show's _id and the Shows object.
            appInterface.onDetails(id._id, null, "SHOW_DETAIL", id)
        }
    }

    /**
     * Creates one PlaceHolderShowPreview per id, and each fragment reports hero image taps back to
     * the ShowItemViewHolder passed in as clickInterface.
     */
    class SectionsPagerAdapter(fm: FragmentManager, val ids: List<String>, val clickInterface: PlaceHolderShowPreview.HeroClickInterface) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // getItem is called to instantiate the fragment for the given page.
            return PlaceHolderShowPreview.newInstance(ids[position], clickInterface)
        }

        override fun getCount(): Int {
            return ids.size
        }
    }

    /**
     * Displays one show page, loading its data from FeedViewModel by id and drawing it through the
     * ShowPreviewObserver.
     */
    class PlaceHolderShowPreview : BaseFragment() {
        @Inject
        lateinit var viewModelProvider: ViewModelFactory
        /**
         * The view model is created lazily, so the injected viewModelProvider is read only on
         * first access in onCreateView.
         */
        val feedViewModel: FeedViewModel by lazy {
            ViewModelProviders.of(this, viewModelProvider).get(FeedViewModel::class.java)
        }
        @Inject
        lateinit var binder: Binder
        var id: String? = null
        var show: Shows? = null
        var heroClickInterface: HeroClickInterface? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val rootView = inflater.inflate(R.layout.fragment_place_holder_show, container, false)
            id?.let {
                // The observation is tied to viewLifecycleOwner, so it ends when this fragment's
                // view is destroyed. If id is null, nothing is observed and the layout stays as
                // inflated.
                feedViewModel.getStoredShows(it).observe(viewLifecycleOwner, ShowPreviewObserver(this))
            }


            return rootView
        }

        interface HeroClickInterface {
            fun onClickHeroImg(id: Shows)
        }

        companion object {
            /**
             * sectionNumber is stored as the show id that onCreateView looks up, and
             * clickInterface receives hero image taps.
             */
            fun newInstance(sectionNumber: String, clickInterface: HeroClickInterface): PlaceHolderShowPreview {
                return PlaceHolderShowPreview().apply {
                    id = sectionNumber
                    heroClickInterface = clickInterface
                }
            }
        }
    }


}
