/*
 * Declares the Dagger component that fills activity fields from NetworkModule bindings;
 * BaseActivity builds one per activity and calls the overload that matches the activity's runtime
 * type. Since the component is @Singleton-scoped and a new instance is built each time, singleton
 * bindings are shared only within one activity.
 */
package com.galvotec.respect.di

import com.galvotec.respect.auth.AuthActivity
import com.galvotec.respect.auth.SplashScreenActivity
import com.galvotec.respect.dashboard.DashBoardActivity
import com.galvotec.respect.di.module.NetworkModule
import com.galvotec.respect.open.OpenFragmentActivity
import com.galvotec.respect.primaryFeatureFeed.DetailFeedActivity
import com.galvotec.respect.primaryFeatureFeed.NewFeedActivity
import com.galvotec.respect.primaryFeatureFeed.likes.LikeListActivity
import com.galvotec.respect.primaryFeatureFeed.list.UserListActivity
import com.galvotec.respect.shows.ShowActivity
import com.galvotec.respect.shows.contestant.ContestantProfileActivity
import com.galvotec.respect.shows.contestant.ContestantProfileActivity2
import com.galvotec.respect.transaction.PaymentWebViewActivity
import com.galvotec.respect.webviewFragment.OpenFragmentOldActivity
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [NetworkModule::class])
interface ActivityInjector {

    /**
     * Each overload makes Dagger generate member injection for that concrete class; an activity
     * without an overload here cannot be injected through this component.
     */
    fun inject(activity: AuthActivity)

    fun inject(activity: SplashScreenActivity)

    fun inject(activity: DashBoardActivity)

    fun inject(activity: OpenFragmentActivity)

    fun inject(activity: DetailFeedActivity)

    fun inject(activity: NewFeedActivity)

    fun inject(activity: LikeListActivity)

    fun inject(activity: UserListActivity)

    fun inject(activity: ShowActivity)

    fun inject(activity: ContestantProfileActivity2)

    fun inject(activity: ContestantProfileActivity)

    fun inject(activity: PaymentWebViewActivity)

    fun inject(oldActivity: OpenFragmentOldActivity)

    /**
     * build() needs the NetworkModule instance supplied first through networkModule().
     */
    @Component.Builder
    interface Builder {
        fun build(): ActivityInjector

        fun networkModule(networkModule: NetworkModule): Builder
    }

}
