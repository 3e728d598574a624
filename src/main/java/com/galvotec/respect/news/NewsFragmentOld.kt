/*
 * Shows a paged vertical news list, optionally narrowed to one category or one provider, and when
 * neither filter is set also a horizontal strip of news categories. On view creation it binds a
 * NewsViewModelOld, seeds the list with cached repository news that match the filter, then
 * requests the first page at offset 0 and more pages as the user scrolls. The flags isLoading,
 * isRunningRequest and hasLoadedAllItems are updated from the view model's LiveData and gate the
 * scroll listener so a new page is only requested when no request is running. Pull-to-refresh
 * clears the adapter and view model data and starts again from offset 0.
 */
package com.galvotec.respect.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ethanhua.skeleton.Skeleton
import com.galvotec.respect.R
import com.galvotec.respect.di.BaseFragment
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.share.SharedViewModel
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.Log
import com.galvotec.respect.utils.PaginationScrollListener
import com.galvotec.respect.utils.argument
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import javax.inject.Inject

class NewsFragmentOld : BaseFragment() {




    /**
     * Both are set only through newInstance. Wherever both are checked (cache filtering, the
     * refresh id, icon clicks), categoryId wins over providerId.
     */
    private var categoryId:String? by argument()
    private var providerId:String? by argument()

    lateinit var sharedViewModel: SharedViewModel

    @Inject
    lateinit var imageUtils:ImageUtils
    @Inject
    lateinit var newsRepoOld:NewsRepoOld
    @Inject
    lateinit var viewModelFactory:ViewModelFactory
    private lateinit var adapter:NewsListAdapter
    lateinit var newsViewModelOld:NewsViewModelOld
    private lateinit var layoutManager:LinearLayoutManager
    /**
     * isLoading is true from a RUNNING state until SUCCESS or FAILED and is reported to the scroll
     * listener. hasLoadedAllItems turns true on FAILED or NO_MORE_DATA and stays true until a
     * swipe refresh resets it.
     */
    private var isLoading = false
    private var hasLoadedAllItems = false

    var paginationScrollListener: PaginationScrollListener?=null

    /**
     * Mirrors the view model's isRunning so that scroll paging and the CONTINUE state never start
     * a fetch while one is in progress.
     */
    private var isRunningRequest = false
    /**
     * Offset of the last page request: 0 on the initial call, and the adapter's item count when
     * the user scrolls for more.
     */
    private var call = 0

    var initialRes = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news_old, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(javaClass,"LatestNewsQuery: ONVIEWCREATED")
        // The news view model is scoped to this fragment, while the shared view model is scoped to
        // the host activity; its pager position is only logged here.
        newsViewModelOld = ViewModelProviders.of(this).get(NewsViewModelOld::class.java)
        sharedViewModel = ViewModelProviders.of(activity!!).get(SharedViewModel::class.java)
        sharedViewModel.pagerPos.observe(viewLifecycleOwner, Observer {
            Log.d(javaClass,"PagePositionReceived: NewsFragment: $it")
        })
            Log.d(javaClass,"CatIDs: $categoryId $providerId")
        // In either filtered mode the category strip is hidden and pull-to-refresh is disabled;
        // only the unfiltered feed shows categories and allows refreshing.
        if(categoryId!=null){
            requireView().findViewById<RecyclerView>(R.id.rvListNewsCategory).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).isEnabled = false
        }else if(providerId!=null){
            requireView().findViewById<RecyclerView>(R.id.rvListNewsCategory).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).isEnabled = false

        }else{
            requireView().findViewById<RecyclerView>(R.id.rvListNewsCategory).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).isEnabled = true

            setUpNewsCategory()
        }
        adapterAndSwipeListener()
    }

    private fun setUpNewsCategory()
    {
        requireView().findViewById<RecyclerView>(R.id.rvListNewsCategory).layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)

        requireView().findViewById<RecyclerView>(R.id.rvListNewsCategory).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView's idle state. While the strip is dragged or settling,
                // pull-to-refresh is disabled, unless a refresh is already running, in which case
                // it stays enabled.
                if(newState==0){
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).isEnabled = true
                }else{
                    if(!requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).isRefreshing)
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).isEnabled = false
                }
            }

        })

        newsViewModelOld.newsCateogries.observe(viewLifecycleOwner,object :Observer<List<Category>>{
            override fun onChanged(t: List<Category>) {
                Log.d(this@NewsFragmentOld.javaClass,"Observer: ${t.size}")
                if (t != null)
                {
                    // A new adapter is built for each emitted category list. Tapping a category
                    // opens the news for that category id with no provider id.
                    val newsGroupAdapter = NewsGroupAdapter(t,imageUtils,TYPE_IMAGE_TITLE_VERTICLE)
                    newsGroupAdapter.categoryClickInterface = object : NewsGroupAdapter.CategoryClickInterface {
                        override fun onSelected(id: String,title:String) {
                            Log.d(javaClass,"TRACKING_FLOW: Finish and title:  $title")

                            OpenFragmentOldActivity.startNews(
                                context,
                                title,OpenFragmentOldActivity.NEWS_BY_CATEGORY,id,null)


                        }

                    }
                    requireView().findViewById<RecyclerView>(R.id.rvListNewsCategory).adapter = newsGroupAdapter
                    newsGroupAdapter.notifyDataSetChanged()
                }
            }

        })
        // The fetch is issued only after the observer is registered, so the result reaches the
        // strip.
        newsViewModelOld.fetchNewsCategories()
    }
    private fun adapterAndSwipeListener() {


        layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvListNews).layoutManager = layoutManager

         adapter = NewsListAdapter(imageUtils,newsRepoOld)

        adapter.staffClickInterface = object : NewsListAdapter.NewsClickInterface {


            override fun onNewsClick(news: News) {

               // The title falls back to an empty string. In either filtered mode the host
               // activity is finished after the details screen is launched.
               OpenFragmentOldActivity.startNewsDetails(context, news.title ?: "",
                    OpenFragmentOldActivity.NEWS_DETAILS,news)




                if(categoryId!=null||providerId!=null)
                    activity?.finish()


            }

            // In category mode this opens that provider's news and finishes the host activity. In
            // the unfiltered feed it opens the provider's news without finishing. In provider mode
            // nothing happens. Nothing happens either when news.provider is null, so the "News "
            // fallback title is only used for a provider that has no name.
            override fun onIconClick(news: News) {
                Log.d(javaClass,"Icon Clicked  cateID: $categoryId  providerId: $providerId")
                if(categoryId!=null){
                    val title = news.provider?.name ?: "News "
                    news.provider?.let {

                        Log.d(javaClass,"TRACKING_FLOW: Finish and title:  $title")

                        OpenFragmentOldActivity.startNews(
                            context,
                            title,OpenFragmentOldActivity.NEWS_BY_CATEGORY,null,it._id)

                        activity?.finish()

                    }
                }else if(providerId==null){
                    val title = news.provider?.name ?: "News "
                    news.provider?.let {
                        Log.d(javaClass,"TRACKING_FLOW:  $title")

                       OpenFragmentOldActivity.startNews(
                            context,
                            title,OpenFragmentOldActivity.NEWS_BY_CATEGORY,null,it._id)


                    }
                }
            }


        }

        requireView().findViewById<RecyclerView>(R.id.rvListNews).adapter = adapter


        initialRes = false
        // Shows five placeholder rows of news_simmer_layout over the list until the first response
        // arrives or cached items are found.
        val skeletonScreen = Skeleton.bind(requireView().findViewById<RecyclerView>(R.id.rvListNews))
            .adapter(adapter)
            .load(R.layout.news_simmer_layout)
            .count(5)
            .color(R.color.white)
            .show()

        newsViewModelOld.isRunning.observe(viewLifecycleOwner, Observer {
            isRunningRequest = it
            // The skeleton is hidden once per view, the first time isRunning turns false.
            // initialRes stops later request cycles from hiding it again.
            if(!it&&(!initialRes)){
                initialRes = true
                skeletonScreen.hide()


            }
        })
        Log.d(javaClass,"AllNewsSize: ${newsViewModelOld.newsRepoOld.allNews.data.size}")

         // Keeps cached items that have any category whose _id equals categoryId, or, when there
         // is no category filter, items whose provider _id equals providerId. With neither filter
         // set, nothing is added, so the unfiltered feed starts from an empty list.
         val listNews = newsViewModelOld.newsRepoOld.allNews.data.values.toList().let {
            val filteredList  = mutableListOf<News>()
            it.forEach { news ->
                categoryId?.let {

                    news.category.forEach { catGory ->
                        if(categoryId==catGory._id){
                            filteredList.add(news)

                        }

                    }

                }?:run {

                    providerId?.let {

                        if(providerId==news.provider?._id){
                            filteredList.add(news)

                        }

                    }

                }


            }
             filteredList

        }

        Log.d(javaClass,"AllNewsSize: Filtered: ${listNews.size}")


         // When cached matches exist, the skeleton is hidden at once and initialRes is set, so the
         // isRunning observer does not hide it a second time.
         if(listNews.size>0){
           initialRes = true
             skeletonScreen.hide()
         }
         paginationScrollListener = object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {

                // The next offset is the number of items already in the adapter. For example, with
                // 20 items shown, fetchLatestNews(20, …) is called. The request is skipped while
                // another is running.
                if(hasLoadedAllItems)return
                call = adapter.itemList.size
                android.util.Log.i(javaClass.canonicalName,"news adapter itemlist size: $call")



                Log.d(javaClass,"#Scroll Get MORE DATA: isRunningRequest $isRunningRequest")

                if(!isRunningRequest){

                    newsViewModelOld.fetchLatestNews(call,categoryId,providerId)
                }else{
                    Log.d(javaClass,"#Scroll Get MORE DATA: SKIP SKIP SKIP  $isRunningRequest")


                }
            }

            override fun isLastPage(): Boolean {
                return hasLoadedAllItems
            }

            override fun isLoading(): Boolean {
                return this@NewsFragmentOld.isLoading
            }

            override fun updateFabState(type: Int, show: Boolean) {
            }

        }
        requireView().findViewById<RecyclerView>(R.id.rvListNews).addOnScrollListener(paginationScrollListener!!)


        // Every state is forwarded to the adapter before the paging flags and the refresh spinner
        // are updated.
        newsViewModelOld.currentState.observe(viewLifecycleOwner, Observer {
            Log.d(javaClass,"NewsStatus: ${it.msg}")
            adapter.setState(it)

            when(it.status){

                NetworkState.Status.RUNNING -> {
                    isLoading = true
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).isRefreshing = true

                }

                NetworkState.Status.SUCCESS ->{

                    isLoading = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).isRefreshing = false

                }

                NetworkState.Status.FAILED->{


                    isLoading = false
                    // A failed request also stops paging until the next swipe refresh.
                    hasLoadedAllItems = true
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).isRefreshing = false

                }

                NetworkState.Status.NO_MORE_DATA->{

                    hasLoadedAllItems = true
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).isRefreshing = false

                }
                // Asks for the page at call + 20 if no request is running. For example, after the
                // initial call (call = 0) the offset is 20. call itself is left unchanged here.
                NetworkState.Status.CONTINUE->{
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).isRefreshing = true
                    Log.d(javaClass,"NotifyItemInsert: continue Further ")
                    android.util.Log.i(javaClass.canonicalName, "${it.status} ${it.msg} $isRunningRequest")

                    if(!isRunningRequest){

                        newsViewModelOld.fetchLatestNews(call+20,categoryId,providerId)
                    }

                }

                else -> isLoading = false

            }



        })

        // Each emission is appended to the adapter's list rather than replacing it.
        newsViewModelOld.latestNews.observe(viewLifecycleOwner, Observer {

            Log.d(javaClass,"HoladingDataList: ${it.size}")
            adapter.addList(it)

        })

        // Hands the filtered cached items to the view model before the first network call is made.
        newsViewModelOld.postPreviousData(listNews)




        // Clearing hasLoadedAllItems lets scroll paging resume after a FAILED or NO_MORE_DATA
        // state.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_feed).setOnRefreshListener {
            hasLoadedAllItems = false
            refresh()

        }
        makeInitialCall()



    }

    /**
     * In a filtered mode the view model is told to clear and refresh by the active id, category
     * first. In every mode the adapter and the view model's news are then cleared, categories are
     * fetched again, and loading restarts at offset 0.
     */
    fun refresh() {

        val id = categoryId?:providerId

        id?.let {
            newsViewModelOld.clearAndRefresh(it)
            adapter.clearData()
        }
        adapter.clearData()
        newsViewModelOld.clearNews()
        newsViewModelOld.fetchNewsCategories()



        makeInitialCall()
    }

    /**
     * Resets the paging offset so the next page request starts from the first item.
     */
    private fun makeInitialCall()
    {
        call = 0
        newsViewModelOld.fetchLatestNews(call,categoryId,providerId)
    }


    companion object{
        /**
         * Pass null for both ids to get the unfiltered feed with its category strip. If both are
         * given, the category filter is the one applied.
         */
        fun newInstance(categoryId:String?,providerId:String?):NewsFragmentOld{

            val newsFragment = NewsFragmentOld()
            newsFragment.categoryId = categoryId
            newsFragment.providerId = providerId

            return newsFragment
        }
    }


}
