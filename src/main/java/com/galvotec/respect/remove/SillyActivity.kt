/*
 * On creation this activity immediately starts the eSewa payment activity for a result. It also
 * holds setup for a horizontal, paginated GIF strip. initGifComment connects a TrendingViewModel
 * to a TrendingGifListAdapter, and network-state updates set the loading and all-loaded flags. A
 * PaginationScrollListener reads those flags to decide whether to fetch more, and every emitted
 * GIF list goes to the adapter.
 */
package com.galvotec.respect.remove

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.esewa.android.sdk.payment.ESewaPayment
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.galvotec.respect.R
import com.galvotec.respect.R.id as TransactionViewIds
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.Photo
import com.galvotec.respect.primaryFeatureFeed.commet.gimpy.TrendingGifListAdapter
import com.galvotec.respect.primaryFeatureFeed.commet.gimpy.TrendingViewModel
import com.galvotec.respect.shows.poll.npay.REQUEST_CODE_PAYMENT
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.ImageUtils
import com.galvotec.respect.utils.PaginationScrollListener

class SillyActivity : AppCompatActivity(), TrendingGifListAdapter.OnGifSelected {
    var TAG:String = "SillyApplicaiton"
    /**
     * True while a page request is in flight. RUNNING sets it, and SUCCESS, FAILED and any other
     * status clear it, but NO_MORE_DATA leaves it unchanged.
     */
    private var isLoadingGif = false
    /**
     * Once true, nothing in this class resets it, so paging stops for the activity's lifetime.
     * NO_MORE_DATA and FAILED set it.
     */
    private var hasLoadedAllGif = false
    lateinit var trendingViewModel:TrendingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_silly)

        // Builds the payment request and passes it, with the SDK configuration from Const, as
        // intent extras under the com.esewa.android.sdk keys. REQUEST_CODE_PAYMENT tags this
        // launch when its result returns.
        val payment = ESewaPayment("10","Vote","ID1","")
        val intent = Intent(this,ESewaPaymentActivity::class.java)
        intent.putExtra("com.esewa.android.sdk.config",Const.esewaConfiguration)
        intent.putExtra("com.esewa.android.sdk.payment",payment)
        startActivityForResult(intent,REQUEST_CODE_PAYMENT)
    }



    /**
     * things for gif loading
     */
    fun getHasLoadedAllGif(): Boolean {
        return hasLoadedAllGif
    }

    fun setHasLoadedAllGif(hasLoadedAllGif: Boolean) {
        this.hasLoadedAllGif = hasLoadedAllGif
    }

    fun isLoadingGif(): Boolean {
        return isLoadingGif
    }

    fun setLoadingGif(loadingGif: Boolean) {
        isLoadingGif = loadingGif
    }
    fun initGifComment() {

        val im = ImageUtils()
        val binder = Binder(im)
        // ViewModelProviders.of(this) scopes the model to this activity, so it survives
        // configuration changes and repeated calls return the same instance.
        trendingViewModel = ViewModelProviders.of(this).get(TrendingViewModel::class.java)

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)

        val recycleView = findViewById<RecyclerView>(TransactionViewIds.gimpyGifRv)
        recycleView.layoutManager = linearLayoutManager
        val dimension = im.getWidthHeighEmojiRv()
        findViewById<RecyclerView>(TransactionViewIds.gimpyGifRv).layoutParams.height = dimension.height
        val trendingGifListAdapter: TrendingGifListAdapter = TrendingGifListAdapter(binder, im, this)

        findViewById<RecyclerView>(TransactionViewIds.gimpyGifRv).adapter = trendingGifListAdapter
        trendingViewModel.networkState.observe(this, object: Observer<NetworkState> {
            override fun onChanged(networkState: NetworkState?) {
                networkState as NetworkState
                trendingGifListAdapter.setState(networkState)
                // Example: RUNNING followed by FAILED leaves loading false and all-loaded true, so
                // the scroll listener requests no further pages even after a single error.
                when(networkState.status){
                    NetworkState.Status.RUNNING -> this@SillyActivity.setLoadingGif(true)
                    NetworkState.Status.NO_MORE_DATA ->this@SillyActivity.setHasLoadedAllGif(true)
                    NetworkState.Status.SUCCESS -> this@SillyActivity.setLoadingGif(false)
                    NetworkState.Status.FAILED ->{
                        this@SillyActivity.setLoadingGif(false)
                        this@SillyActivity.setHasLoadedAllGif(true)
                    }
                    else -> this@SillyActivity.setLoadingGif(false)
                }
            }

        })

        findViewById<RecyclerView>(TransactionViewIds.gimpyGifRv).addOnScrollListener(object: PaginationScrollListener(linearLayoutManager){
            override fun loadMoreItems() {
                if (this@SillyActivity.getHasLoadedAllGif()) {
                    return
                }
                // Requests from the adapter's item count minus one, so with 20 items loaded it
                // passes 19. The early return above means no request is issued once everything is
                // loaded.
                this@SillyActivity.trendingViewModel.fetchTrendingData(trendingGifListAdapter.getItemCount() - 1)
            }

            override fun isLastPage(): Boolean {
                return this@SillyActivity.getHasLoadedAllGif()

            }

            override fun isLoading(): Boolean {
                return this@SillyActivity.isLoadingGif()
            }
            override fun updateFabState(type: Int, show: Boolean) {
            }

        })
        // Each emitted list is handed to the adapter's addNewTrendingData, and the observer is
        // bound to this activity's lifecycle.
        trendingViewModel.trendingGifList
                .observe(this, Observer({ gPhotoList ->
                    trendingGifListAdapter.addNewTrendingData(gPhotoList)

                }))

    }

    override fun onGifSelected(photo: Photo) {

    }

}
