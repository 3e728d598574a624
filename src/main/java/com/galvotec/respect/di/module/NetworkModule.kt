/*
 * Supplies, through Dagger @Provides methods, the networking and storage objects that the view
 * models are injected with. One OkHttpClient setup, with request logging, AppIntercept,
 * AppAuthenticator and one-minute timeouts, backs two clients: the Retrofit instance that creates
 * the three REST API interfaces, and the ApolloClient used by the GraphQL repositories. Every DAO
 * comes from the AppDatabase opened on the application object. All providers are @Reusable, so
 * Dagger may cache and share an instance but does not promise a single one, and no consumer should
 * rely on getting the same object as another.
 */
package com.galvotec.respect.di.module

import android.app.Application
import android.content.pm.ApplicationInfo

import com.apollographql.apollo.ApolloClient
import com.galvotec.respect.application.APIInterfaceAuth
import com.galvotec.respect.application.APIInterfaceTxn
import com.galvotec.respect.application.APIInterfaceVote
import com.galvotec.respect.application.MainApplication
import com.galvotec.respect.auth.AppAuthenticator
import com.galvotec.respect.auth.AppIntercept
import com.galvotec.respect.auth.DataDao
import com.galvotec.respect.auth.UserSession
import com.galvotec.respect.db.AppDatabase
import com.galvotec.respect.db.FeedDao
import com.galvotec.respect.db.PaymentMethodDao
import com.galvotec.respect.news.NewsRepoOld
import com.galvotec.respect.notificationPck.NotificationDao
import com.galvotec.respect.primaryFeatureFeed.Binder
import com.galvotec.respect.primaryFeatureFeed.FeedRepo
import com.galvotec.respect.primaryFeatureFeed.ViewModelFactory
import com.galvotec.respect.shows.ShowsRepo
import com.galvotec.respect.utils.Const
import com.galvotec.respect.utils.ImageUtils

import dagger.Module
import dagger.Provides
import dagger.Reusable

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module which provides all required dependencies about network
 */
@Module
object NetworkModule {


    @JvmStatic
    @Provides
    @Reusable
    internal fun provideBinder(imageUtils: ImageUtils): Binder {
        return Binder(imageUtils)
    }

    @JvmStatic
    @Provides
    @Reusable
    internal fun provideImageUtils(): ImageUtils {
        return ImageUtils()
    }


    @JvmStatic
    @Provides
    @Reusable
    internal fun provideShowsRepo(apolloClient: ApolloClient): ShowsRepo {
        return ShowsRepo(apolloClient)
    }

    /**
     * FeedRepo is the only repository here that gets both the GraphQL client and local DAOs
     * (FeedDao and DataDao).
     */
    @JvmStatic
    @Provides
    @Reusable
    internal fun provideFeedRepo(apolloClient: ApolloClient, feedDao: FeedDao, dataDao: DataDao): FeedRepo {
        return FeedRepo(apolloClient,feedDao,dataDao)
    }


    @JvmStatic
    @Provides
    @Reusable
    internal fun provideNewsRepo(apolloClient: ApolloClient): NewsRepoOld {
        return NewsRepoOld(apolloClient)
    }
    @JvmStatic
    @Provides
    @Reusable
    internal fun provideDataDao(appDatabase: AppDatabase):DataDao{
        return appDatabase.dataDao()

    }

    @JvmStatic
    @Provides
    @Reusable
    internal fun providePaymentMethodDao(appDatabase: AppDatabase): PaymentMethodDao {
        return appDatabase.paymentMethodDao()
    }

    @JvmStatic
    @Provides
    @Reusable
    internal fun provideNotificationDao(appDatabase: AppDatabase): NotificationDao {
        return appDatabase.notificationDao()
    }

    @JvmStatic
    @Provides
    @Reusable
    internal fun provideFeedDao(appDatabase: AppDatabase):FeedDao{
        return appDatabase.feedDao()

    }

    @JvmStatic
    @Provides
    @Reusable
    internal fun provideDatabase(application: Application): AppDatabase {
        return AppDatabase.getDatabase(application)
    }


    @JvmStatic
    @Provides
    @Reusable
    internal fun provideApplication(): Application {
        // If getInstance() yields null, this cast throws, so the database and its DAOs can only be
        // resolved after the application object exists.
        return MainApplication.getInstance() as Application
    }

    @JvmStatic
    @Provides
    @Reusable
    internal fun provideSharedViewModel(): ViewModelFactory {
        return ViewModelFactory()
    }

    @JvmStatic
    @Provides
    @Reusable
    internal fun provideApiInterface(retrofit: Retrofit): APIInterfaceAuth {
        return retrofit.create(APIInterfaceAuth::class.java)
    }

    @JvmStatic
    @Provides
    @Reusable
    internal fun provideApiVoteInterface(retrofit: Retrofit): APIInterfaceVote {
        return retrofit.create(APIInterfaceVote::class.java)
    }

    @JvmStatic
    @Provides
    @Reusable
    internal fun provideApiTxnInterface(retrofit: Retrofit): APIInterfaceTxn {
        return retrofit.create(APIInterfaceTxn::class.java)
    }


    @JvmStatic
    @Provides
    @Reusable
    internal fun provideRetrofitInterface(okHttpClient: OkHttpClient): Retrofit {

        val retrofit = Retrofit.Builder()
                .baseUrl(Const.api+"/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(
                        Schedulers.io()))
                .client(okHttpClient)
                .build()

        return retrofit
    }


    @JvmStatic
    @Provides
    @Reusable
    fun getApolloClient(okHttpClient: OkHttpClient): ApolloClient {


        val client = ApolloClient.builder()
                .serverUrl(Const.api+"/graph")
                .okHttpClient(okHttpClient)
                .build()

        return client
    }

    @JvmStatic
    @Provides
    @Reusable
    fun getOkHttpClient(httpLogginInterceptor: HttpLoggingInterceptor, appAuthenticator: AppAuthenticator,appIntercept: AppIntercept,userSession: UserSession):OkHttpClient{

        // Application interceptors run in the order they are added. The logging interceptor
        // therefore sees each request before AppIntercept changes it, and sees the response after
        // AppIntercept has handled it. The write timeout stays at OkHttp's default.
        val builder =  okhttp3.OkHttpClient.Builder()
                .addInterceptor(httpLogginInterceptor)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)

        // OkHttp asks the authenticator for a retry request when a response comes back 401
        // Unauthorized.
        builder.addInterceptor(appIntercept).authenticator(appAuthenticator)

        return builder.build()
    }

    @JvmStatic
    @Provides
    @Reusable
    fun getHttpLoggingInterceptor():HttpLoggingInterceptor{

        val interceptor = HttpLoggingInterceptor()

        // In debuggable builds, BODY logs the headers and the full body of every request and
        // response, and a large payload is buffered in memory to be logged. Other builds log nothing.
        val app = MainApplication.getInstance()
        // For example, flags with the FLAG_DEBUGGABLE bit set give a non-zero AND and select BODY,
        // while a null instance short-circuits to false and selects NONE.
        val debuggable = app != null && (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        interceptor.setLevel(if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)

        return interceptor
    }

    @JvmStatic
    @Provides
    @Reusable
    fun getAppAuthenticator():AppAuthenticator{
        return AppAuthenticator()
    }


    @JvmStatic
    @Provides
    @Reusable
    fun getAppIntercept(userSession: UserSession):AppIntercept{
        return AppIntercept(userSession)
    }

    @JvmStatic
    @Provides
    @Reusable
    internal fun getUserSession():UserSession{
        return UserSession()
    }
}
