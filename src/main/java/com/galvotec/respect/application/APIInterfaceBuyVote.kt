/*
 * Declares the Retrofit endpoints for vote allowances, vote configuration and buying, rewarded and
 * free votes, each keyed by a show. It has the same five paths and signatures as APIInterfaceVote.
 */
package com.galvotec.respect.application

import com.galvotec.respect.shows.poll.CountBean
import com.galvotec.respect.shows.poll.FreeVoteSP
import com.galvotec.respect.shows.poll.RewardVoteSP
import com.galvotec.respect.shows.poll.VoteConfig
import com.galvotec.respect.shows.poll.npay.BuyVoteSP
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface APIInterfaceBuyVote {


    /**
     * The bare CountBean type means an HTTP error status arrives as an Observable error.
     */
    @GET("get-allowed-votes")
    fun getAllowedVotes(@Query("showId")showId:String):Observable<CountBean>

    @GET("get-vote-config")
    fun getVoteConfig(@Query("showId")showId:String):Observable<VoteConfig>

    /**
     * The three vote-posting calls return the wrapped raw body, so callers check the status and
     * parse the reply themselves.
     */
    @POST("buy-vote")
    fun buyVote(@Body buyVoteSP: BuyVoteSP):Observable<Response<ResponseBody>>

    @POST("rewarded")
    fun rewardVote(@Body rewardVoteSP: RewardVoteSP):Observable<Response<ResponseBody>>

    @POST("free-vote")
    fun freeVote(@Body freeVoteSP: FreeVoteSP):Observable<Response<ResponseBody>>


}
