/*
 * Gives view models a base that does Dagger field injection as soon as each one is constructed.
 * Each instance builds a ViewModelInjector with NetworkModule, and the init block dispatches on
 * the runtime type to the inject overload for the concrete class.
 */
package com.galvotec.respect.di

import androidx.lifecycle.ViewModel
import com.galvotec.respect.album.AlbumViewModel
import com.galvotec.respect.auth.AuthorizationViewModel
import com.galvotec.respect.aws.UploadViewModel
import com.galvotec.respect.di.module.NetworkModule
import com.galvotec.respect.donation.AnyViewModel
import com.galvotec.respect.freshchat.FreshchatViewModel
import com.galvotec.respect.general.GenericGraphViewModel
import com.galvotec.respect.news.NewsViewModel
import com.galvotec.respect.news.NewsViewModelOld
import com.galvotec.respect.notification.NotificationViewModel
import com.galvotec.respect.notificationPck.NotificationDbViewModel
import com.galvotec.respect.primaryFeatureFeed.FeedViewModel
import com.galvotec.respect.primaryFeatureFeed.commet.CommentViewModel
import com.galvotec.respect.primaryFeatureFeed.commet.gimpy.TrendingViewModel
import com.galvotec.respect.primaryFeatureFeed.likes.LikeActivityViewModel
import com.galvotec.respect.primaryFeatureFeed.list.ListViewModel
import com.galvotec.respect.shows.ShowViewModel
import com.galvotec.respect.shows.poll.VoteViewModel
import com.galvotec.respect.shows.videos.VideosViewModel
import com.galvotec.respect.transaction.TopUpViewModel
import com.galvotec.respect.transaction.TransactionViewModel
import com.galvotec.respect.transaction.history.TransactionHistoryVM

abstract class BaseViewModel: ViewModel() {

    /**
     * Built once per view model, so scoped bindings are not shared between view models. It is
     * declared above init so that it is set before inject reads it.
     */
    private val injector: ViewModelInjector =
        DaggerViewModelInjector
            .builder()
            .networkModule(NetworkModule)
            .build()

    init {
        inject()
    }


    private fun inject() {
        // There is no else branch, so a view model type missing from this list is constructed
        // without injection. A new type needs a branch here and a matching overload on
        // ViewModelInjector.
        when(this) {
            is AuthorizationViewModel -> injector.inject(this)
            is CommentViewModel -> injector.inject(this)
            is FeedViewModel -> injector.inject(this)
            is ShowViewModel -> injector.inject(this)
            is ListViewModel -> injector.inject(this)
            is TrendingViewModel -> injector.inject(this)
            is GenericGraphViewModel -> injector.inject(this)
            is TopUpViewModel -> injector.inject(this)
            is NotificationDbViewModel -> injector.inject(this)
            is VoteViewModel -> injector.inject(this)
            is VideosViewModel -> injector.inject(this)
            is AlbumViewModel -> injector.inject(this)
            is NewsViewModelOld -> injector.inject(this)
            is AnyViewModel -> injector.inject(this)
            is UploadViewModel -> injector.inject(this)
            is TransactionViewModel -> injector.inject(this)
            is LikeActivityViewModel -> injector.inject(this)
            is NewsViewModel -> injector.inject(this)
            is NotificationViewModel -> injector.inject(this)
            is FreshchatViewModel -> injector.inject(this)
            is TransactionHistoryVM -> injector.inject(this)
        }
    }
}
