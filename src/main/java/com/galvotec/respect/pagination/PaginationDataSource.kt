/*
 * Loads pages forward from a PaginationObserverWrapper, using the item offset as the page key, and
 * publishes each load's progress through networkState. Each load posts RUNNING, subscribes to the
 * wrapper's Observable and adds the subscription to the shared CompositeDisposable. It then hands
 * the list to the Paging callback and posts NO_MORE_DATA, SUCCESS or FAILED. postValue is used
 * because the subscribe callbacks may run off the main thread.
 */
package com.galvotec.respect.pagination

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.google.gson.Gson
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("CheckResult")
class PaginationDataSource<D>(
    private val observerWrapper     : PaginationObserverWrapper<D>,
    private val compositeDisposable : CompositeDisposable
) : PageKeyedDataSource<Int, D>() {

    /**
     * Observed through PaginationRepo.getPaginationNetworkState; with postValue, only the latest
     * value posted before the main thread dispatches is seen.
     */
    val networkState = MutableLiveData<NetworkState>()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, D>
    ) {
        networkState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading data..."))

        // Added to the shared CompositeDisposable so that disposing it cancels loads still in
        // flight.
        compositeDisposable.add(
            observerWrapper.getObservable(0)
            .subscribe(
                { data ->
                    Log.i(this@PaginationDataSource.javaClass.canonicalName, "loadInitial() SUCCESS")
                    if (data != null) {
                        Log.i(this@PaginationDataSource.javaClass.canonicalName, "loadInitial() data: ${Gson().toJson(data)}")
                        Log.i(this@PaginationDataSource.javaClass.canonicalName, "loadInitial() dataSize: ${data.size}")

                        // A null previous key means Paging never calls loadBefore. The next key is
                        // the offset of the following page, e.g. a limit of 20 gives 20.
                        callback.onResult(data, null, observerWrapper.limit)
                        // A page shorter than limit is taken as the last one; NO_MORE_DATA is not
                        // SUCCESS, so PaginationAdapter keeps its extra row showing.
                        if (data.size < observerWrapper.limit) {
                            networkState.postValue(NetworkState(NetworkState.Status.NO_MORE_DATA, "No data..."))
                        } else {
                            networkState.postValue(NetworkState(NetworkState.Status.SUCCESS, "Success loading data..."))
                        }
                    } else {
                        Log.i(this@PaginationDataSource.javaClass.canonicalName, "loadInitial() FAILED")
                        // callback.onResult is not called here, so Paging receives no page for
                        // this load.
                        networkState.postValue(NetworkState(NetworkState.Status.FAILED, "Internal server error!!"))
                    }
                },
                { throwable ->
                    Log.i(this@PaginationDataSource.javaClass.canonicalName, "loadInitial() FAILED")
                    throwable.printStackTrace()
                    // throwable.message may be null, which then becomes the NetworkState message.
                    networkState.postValue(NetworkState(NetworkState.Status.FAILED, throwable.message))
                }
            )
        )
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, D>
    ) {
        networkState.postValue(NetworkState(NetworkState.Status.RUNNING, "Loading news..."))

        compositeDisposable.add(
            observerWrapper.getObservable(params.key)
            .subscribe(
                { data ->
                    Log.i(this@PaginationDataSource.javaClass.canonicalName, "loadAfter() SUCCESS")
                    if (data != null) {
                        Log.i(this@PaginationDataSource.javaClass.canonicalName, "loadAfter() data: ${Gson().toJson(data)}")
                        Log.i(this@PaginationDataSource.javaClass.canonicalName, "loadAfter() dataSize: ${data.size}")

                        // The next key advances by limit from the requested offset, e.g. key 20
                        // with limit 20 gives 40, whatever size the returned page had.
                        callback.onResult(data, params.key + observerWrapper.limit)
                        if (data.size < observerWrapper.limit) {
                            networkState.postValue(NetworkState(NetworkState.Status.NO_MORE_DATA, "No more data..."))
                        } else {
                            networkState.postValue(NetworkState(NetworkState.Status.SUCCESS, "Success loading data..."))
                        }
                    } else {
                        Log.i(this@PaginationDataSource.javaClass.canonicalName, "loadAfter() FAILED")
                        networkState.postValue(NetworkState(NetworkState.Status.FAILED, "Internal server error!!"))
                    }
                },
                { throwable ->
                    Log.i(this@PaginationDataSource.javaClass.canonicalName, "loadAfter() FAILED")
                    throwable.printStackTrace()
                    networkState.postValue(NetworkState(NetworkState.Status.FAILED, throwable.message))
                }
            )
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, D>
    ) {
        // Only logs; since loadInitial gives no previous key, nothing is prepended.
        Log.i(this@PaginationDataSource.javaClass.canonicalName, "loadBefore()")
    }
}
