/*
 * Sends a Freshchat restore id to the backend through an Apollo GraphQL mutation and only logs the
 * result. The request runs on the IO scheduler and its callbacks run on the main thread. The
 * subscription is kept in a composite disposable that is cleared in onCleared. apolloClient must
 * be injected before addFreshchatRestoreId is called.
 */
package com.galvotec.respect.freshchat

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.galvotec.respect.apolloClient.FreshchatAddRestoreIdMutation
import com.galvotec.respect.di.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FreshchatViewModel: BaseViewModel() {
	@Inject
	lateinit var apolloClient: ApolloClient

	private val compositeDisposable = CompositeDisposable()

	/**
	 * @addFreshchatRestoreId : Sends the freshchat restoreId through the FreshchatAddRestoreIdMutation
	 * @param restoreId : String  -> restoreId string
	 */
	fun addFreshchatRestoreId(restoreId: String) {
		// Keeping the subscription here lets onCleared cancel it, so neither callback runs after
		// the view model is cleared.
		compositeDisposable.add(
			Rx2Apollo.from(apolloClient.mutate(
				FreshchatAddRestoreIdMutation(
					restoreId
				)
			))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response: Response<FreshchatAddRestoreIdMutation.Data>? ->
					val isSuccess = response?.data()?.addFreshChatRestoreId() ?: false
					// A null response, a null data object or a null field all count as failure,
					// not only an explicit false.
					if (isSuccess) {
						Log.i(this.javaClass.simpleName, "Freshchat restoreId successfully added!")
						Log.d(this.javaClass.simpleName, "Freshchat restoreId successfully added!")
					} else {
						Log.i(this.javaClass.simpleName, "Couldn't add freshchat restore id.")
						Log.d(this.javaClass.simpleName, "Couldn't add freshchat restore id.")
					}
				}, {
					// Errors raised by the stream, such as network failures, arrive here instead
					// of in the response handler.
					it.printStackTrace()
					Log.i(this.javaClass.simpleName, it.message ?: "Couldn't add freshchat restore id.")
					Log.d(this.javaClass.simpleName, it.message ?: "Couldn't add freshchat restore id.")
					Log.e(this.javaClass.simpleName, it.message, it)
				}))
	}

	override fun onCleared() {
		super.onCleared()
		// Clearing disposes pending mutations but leaves the container usable, whereas dispose
		// would reject later additions.
		compositeDisposable.clear()
	}
}
