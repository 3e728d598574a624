/*
 * Shows a news screen with a paged list of news items, plus a category strip that appears only
 * when neither a category nor a provider filter was passed in. The filters are read from arguments
 * in onCreate, then onActivityCreated builds the view model and wires both lists to its LiveData.
 * Pagination network states hide the skeleton placeholder, stop the swipe-refresh spinner and are
 * forwarded to the news adapter. Pull-to-refresh rebuilds the news adapter and subscribes again,
 * clearing earlier observers first. Clicks on a category or provider open a new instance of this
 * fragment filtered by that id, and clicks on a news item open a detail screen.
 */
package com.galvotec.respect.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloClient
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.open.OpenFragmentActivity
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.ImageUtils
import kotlinx.android.synthetic.main.fragment_news.*
import javax.inject.Inject

class NewsFragment : BaseFragment(), NewsCategoryAdapter.NewsCategoryAdapterContract,
    NewsPagedListAdapter.NewsPagedListAdapterContract {

    /**
     * A null value means no filter on that field; when both are null the screen is unfiltered and
     * shows the category strip.
     */
    private var categoryId: String? = null
    private var providerId: String? = null

    @Inject
    lateinit var apolloClient: ApolloClient

    @Inject
    lateinit var imageUtils: ImageUtils

    /**
     * The flag makes the placeholder hide only once per setupNewsRecyclerView call, on the first
     * pagination state that is not RUNNING.
     */
    private lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    private var skeletonScreenIsShown: Boolean = false
    private lateinit var newsViewModel: NewsViewModel
    /**
     * Keeps the last subscribed LiveData so its observers can be removed before a refresh
     * subscribes again; otherwise earlier adapters would keep receiving lists.
     */
    private var newsPagedList: LiveData<*>? = null
    private var paginationNetworkStateLiveData: LiveData<*>? = null

    /**
     * These keys are instance properties, so getInstance reads them through the new fragment
     * before attaching its arguments.
     */
    private var CATEGORY_ID = "com.galvotec.respect.news.CATEGORY_ID"
    private var PROVIDER_ID = "com.galvotec.respect.news.PROVIDER_ID"

    companion object {
        /**
         * Both ids default to null, so getInstance(categoryId = x) gives a category-filtered
         * screen and getInstance() an unfiltered one.
         */
        fun getInstance(
            categoryId: String? = null,
            providerId: String? = null
        ): NewsFragment {
            val frag = NewsFragment()
            val args = Bundle()
            args.putString(frag.CATEGORY_ID, categoryId)
            args.putString(frag.PROVIDER_ID, providerId)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, both ids stay null and the fragment behaves as unfiltered.
        categoryId = arguments?.getString(CATEGORY_ID)
        providerId = arguments?.getString(PROVIDER_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i(javaClass.canonicalName, "categoryId: $categoryId, providerId: $providerId")
        // initialize must run first because the setup and observe calls below read the lateinit
        // newsViewModel and would throw if it were unset.
        initialize()
        setupSwipeRefresh()
        setupNewsCategoriesRecyclerView()
        setupNewsRecyclerView()
        observeRepoNetworkState()
    }

    private fun initialize() {
        // The factory builds NewsViewModel over a NewsRepo that uses the injected client;
        // ViewModelProvider only calls it when no instance is stored for this fragment yet.
        newsViewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return NewsViewModel(NewsRepo(apolloClient)) as T
                }

            }).get(NewsViewModel::class.java)
    }

    private fun setupSwipeRefresh() {
        swipe_refresh_layout.isEnabled = true
        swipe_refresh_layout.setOnRefreshListener {
            // Categories are fetched again only in unfiltered mode; the news list is always
            // rebuilt with a new adapter and a new skeleton.
            if (categoryId == null && providerId == null) {
                fetchNewsCategories()
            }
            setupNewsRecyclerView()
        }
    }

    private fun setupNewsCategoriesRecyclerView() {
        if (categoryId == null && providerId == null) {
            val newsCategoryAdapter = NewsCategoryAdapter(imageUtils, this)

            rv_news_categories.setHasFixedSize(true)
            rv_news_categories.itemAnimator = DefaultItemAnimator()
            // Swipe-refresh is enabled only while the category strip is idle, so a drag on the
            // strip does not start a refresh; this is skipped during a refresh so the running
            // spinner is left alone.
            rv_news_categories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (!swipe_refresh_layout.isRefreshing) {
                        swipe_refresh_layout.isEnabled =
                            newState == RecyclerView.SCROLL_STATE_IDLE
                    }
                }
            })

            rv_news_categories.adapter = newsCategoryAdapter

            fetchNewsCategories()
            observeNewsCategories(newsCategoryAdapter)
        } else {
            rv_news_categories.visibility = View.GONE
        }
    }

    private fun setupNewsRecyclerView() {
        val newsPagedListAdapter = NewsPagedListAdapter(
            context,
            imageUtils,
            this
        )

        rv_news.setHasFixedSize(true)
        rv_news.itemAnimator = DefaultItemAnimator()
        rv_news.adapter = newsPagedListAdapter

        //skeleton screen
        skeletonScreen =
            Skeleton.bind(rv_news)
                .adapter(rv_news.adapter)
                .load(R.layout.item_news_shimmer_layout)
                .color(R.color.white)
                .show()

        skeletonScreenIsShown = true

        observeNewsPagedList(newsPagedListAdapter)
        observePaginationNetworkState(newsPagedListAdapter)
    }

    private fun fetchNewsCategories() {
        newsViewModel.fetchNewsCategories()
    }

    private fun observeNewsCategories(newsCategoryAdapter: NewsCategoryAdapter) {
        newsViewModel.newsCategories.observe(viewLifecycleOwner, Observer { categories ->
            newsCategoryAdapter.setCategories(categories)
        })
    }

    private fun observeNewsPagedList(newsPagedListAdapter: NewsPagedListAdapter) {
        // removeObservers drops every observer that this lifecycle owner has on the previous list
        // before a new one is requested with the current filters.
        newsPagedList?.removeObservers(viewLifecycleOwner)
        val liveNewsPagedList = newsViewModel.fetchLiveNewsPagedList(categoryId, providerId)
        newsPagedList = liveNewsPagedList
        liveNewsPagedList
            .observe(viewLifecycleOwner, Observer {
                newsPagedListAdapter.submitList(it)
            })
    }

    private fun observeRepoNetworkState() {
        newsViewModel.repoNetworkState.observe(viewLifecycleOwner, Observer {
            Log.i(javaClass.canonicalName, "RepoNetworkState message: ${it.status} ${it.message}")
            // The spinner is changed only during a user refresh and stops once the repo status
            // leaves RUNNING.
            if (swipe_refresh_layout.isEnabled && swipe_refresh_layout.isRefreshing) {
                swipe_refresh_layout.isRefreshing = it.status == NewsRepo.RepoNetworkState.Status.RUNNING
            }
        })
    }

    private fun observePaginationNetworkState(newsPagedListAdapter: NewsPagedListAdapter) {
        // Clearing first leaves only the newest adapter subscribed, even when the view model
        // returns the same LiveData each time.
        paginationNetworkStateLiveData?.removeObservers(viewLifecycleOwner)
        val stateLiveData = newsViewModel.paginationNetworkState
        paginationNetworkStateLiveData = stateLiveData
        stateLiveData.observe(viewLifecycleOwner, Observer {
            Log.i(javaClass.canonicalName, "NetworkState message: ${it.status} ${it.msg}")
            if (swipe_refresh_layout.isEnabled && swipe_refresh_layout.isRefreshing) {
                swipe_refresh_layout.isRefreshing = it.status == NetworkState.Status.RUNNING
            }

            // For example, a first state of SUCCESS or FAILED hides the skeleton, and a later
            // RUNNING state for the next page does not show it again.
            if (skeletonScreenIsShown && it.status != NetworkState.Status.RUNNING) {
                skeletonScreen.hide()
                skeletonScreenIsShown = false
            }

            // The adapter receives every state, including RUNNING.
            newsPagedListAdapter.setNetworkState(it)
        })
    }

    override fun onCategoryClicked(category: Category) {
        // The title falls back to "News" when the category has no title.
        OpenFragmentActivity.open(
            activity, getInstance(categoryId = category._id),
            category.title ?: "News"
        )
    }

    override fun onNewsClicked(news: News?) {
        if (news != null)
            OpenFragmentActivity.open(
                activity, NewsDetailFragment.getInstance(
                    news
                )
            )
    }

    override fun onProviderClicked(provider: Provider?) {
        // A provider equal to the current filter is ignored, so tapping it on its own provider
        // screen does not open the same screen again.
        if (provider != null && provider._id != providerId)
            OpenFragmentActivity.open(
                activity, getInstance(
                    providerId = provider._id
                ),
                provider.name ?: "News"
            )
    }
}
