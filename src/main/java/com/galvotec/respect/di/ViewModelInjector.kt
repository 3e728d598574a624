/*
 * Declares the Dagger component whose generated implementation fills the @Inject members of the
 * app's view models, taking every dependency from NetworkModule. A view model gets the component
 * from the nested Builder, whose build() returns it, then passes itself to the matching inject
 * overload. Its injected members are usable only after that call returns. The @Singleton scope
 * belongs to the component, while NetworkModule's providers are marked @Reusable rather than
 * @Singleton.
 */
package com.galvotec.respect.di

import com.galvotec.respect.album.AlbumViewModel
import com.galvotec.respect.auth.AuthorizationViewModel
import com.galvotec.respect.auth.UserDataViewModel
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

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(NetworkModule::class))
        /**
 * Injector interface that injects dependencies into specified targets using modules
 */
interface ViewModelInjector {

    /**
     * Each overload is a members-injection method chosen by the static type of its argument, so
     * parameter names have no effect. A subclass passed here gets only the members declared on the
     * listed type and its supertypes injected. A new view model class therefore needs its own
     * overload.
     */
    fun inject(albumViewModel: AlbumViewModel)

    fun inject(authorizationViewModel: AuthorizationViewModel)

    fun inject(userDataViewModel: UserDataViewModel)

    fun inject(uploadViewModel: UploadViewModel)

    fun inject(anyViewModel: AnyViewModel)

    fun inject(anyViewModel: FreshchatViewModel)

    fun inject(genericGraphViewModel: GenericGraphViewModel)

    fun inject(anyViewModel: NewsViewModel)
    fun inject(newsViewModelOld: NewsViewModelOld)

    fun inject(anyViewModel: NotificationViewModel)

    fun inject(notificationDbViewModel: NotificationDbViewModel)

    fun inject(feedViewModel: FeedViewModel)

    fun inject(commentViewModel: CommentViewModel)

    fun inject(trendingViewModel: TrendingViewModel)

    fun inject(anyViewModel: LikeActivityViewModel)

    fun inject(listViewModel: ListViewModel)
    fun inject(showViewModel: ShowViewModel)
    fun inject(voteViewModel: VoteViewModel)
    fun inject(videosViewModel: VideosViewModel)
    fun inject(topUpViewModel: TopUpViewModel)
    fun inject(anyViewModel: TransactionViewModel)
    fun inject(anyViewModel: TransactionHistoryVM)

    /**
     * Dagger generates this builder's implementation: networkModule supplies the module instance
     * and build() creates the component.
     */
    @Component.Builder
    interface Builder {
        fun build(): ViewModelInjector

        fun networkModule(networkModule: NetworkModule): Builder
    }
}
