/*
 * Declares the Retrofit endpoints for cards, vouchers, payment methods, donation info, top-ups and
 * the ephemeral-key and payment-intent steps. Most results come back as raw bodies for the caller
 * to parse. The two form-encoded calls send map entries as form fields instead of a JSON body.
 */
package com.galvotec.respect.application

import com.galvotec.respect.shows.poll.stripe.CardTxnSP
import com.galvotec.respect.shows.poll.voucher.VoucherValidateSP
import com.galvotec.respect.shows.poll.voucher.VoucherVoteSP
import com.galvotec.respect.transaction.PaymentMethodRP
import com.galvotec.respect.transaction.TopUpSP
import com.galvotec.respect.utils.CardObjectString
import io.reactivex.Observable
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface APIInterfaceTxn{


    @POST("remove-card")
    fun removeCard(@Body cardObject: CardObjectString):Observable<Response<ResponseBody>>

    @POST("voucher-vote")
    fun voucherVote(@Body voucherVoteSP: VoucherVoteSP):Observable<Response<ResponseBody>>

    @POST("voucher-validate")
    fun voucherValidate(@Body voucherValidateSP: VoucherValidateSP):Observable<Response<ResponseBody>>

    @GET("get-payment-methods")
    fun fetchPaymentOption():Observable<PaymentMethodRP>

    @GET("donation-info")
    fun donationInfo(): Observable<Response<ResponseBody>>

    /**
     * This method and the next share a name but are separate requests. This one POSTs a
     * transaction body, and the next GETs payment-callback with the transaction id as a query.
     */
    @POST("card-transaction")
    fun cardTransaction(@Body cardTxnSP: CardTxnSP): Observable<Response<ResponseBody>>

    @GET("payment-callback")
    fun cardTransaction(@Query("id")transactionId: String):Observable<Response<ResponseBody>>

    @POST("add-card")
    fun addCard(@Body cardTxnSP: CardTxnSP): Observable<Response<ResponseBody>>

    /**
     * Returns a bare body, so a non-2xx reply becomes an Observable error. Headers come from the
     * caller.
     */
    @POST("top-up")
    fun topUp(@HeaderMap header:HashMap<String,String>,@Body topUpSP:TopUpSP):Observable<ResponseBody>

    /**
     * Retrofit rejects a null map or a null value in a FieldMap when the call is made, so callers
     * must pass non-null entries.
     */
    @FormUrlEncoded
    @POST("get-ephemeral-key")
    fun createEphemeralKey(@FieldMap apiVersionMap: Map<String, String?>?): Observable<ResponseBody>

    /**
     * Each value is turned into a form field through Retrofit's string conversion.
     */
    @FormUrlEncoded
    @POST("create_intent")
    fun createPaymentIntent(@FieldMap params: Map<String, Any?>?): Observable<ResponseBody>


}
