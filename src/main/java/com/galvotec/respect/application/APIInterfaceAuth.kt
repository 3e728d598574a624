/*
 * Declares the Retrofit endpoints for authentication, account recovery, profile setup, AWS
 * credentials, image resizing and IP metadata. Paths are relative to whatever base URL the
 * Retrofit instance is built with. Most calls return an RxJava Observable. When the result is
 * wrapped in Response, non-2xx replies still arrive as values, so callers can read the status and
 * error body. When the body type is bare, the RxJava adapter reports a non-2xx reply as an error
 * instead. Some endpoints take a HeaderMap, so the caller must build their headers for each
 * request.
 */
package com.galvotec.respect.application

import com.galvotec.respect.auth.model.AttachProfileSP
import com.galvotec.respect.auth.model.ChangePasswordRP
import com.galvotec.respect.auth.model.ChangePasswordSP
import com.galvotec.respect.auth.model.CompleteProfileSP
import com.galvotec.respect.auth.model.IpMetaDataRP
import com.galvotec.respect.auth.model.LoginSP
import com.galvotec.respect.auth.model.RegisterSP
import com.galvotec.respect.auth.model.ResendVerificationRP
import com.galvotec.respect.auth.model.ResentVerificationSP
import com.galvotec.respect.auth.model.ResetPasswordSP
import com.galvotec.respect.auth.model.ResetPasswordWithTokenSP
import com.galvotec.respect.auth.model.ResponseRP
import com.galvotec.respect.auth.model.SendPassResetCodeRP
import com.galvotec.respect.auth.model.SendPassResetCodeSP
import com.galvotec.respect.auth.model.SocialLoginRP
import com.galvotec.respect.auth.model.SocialLoginSP
import com.galvotec.respect.auth.model.VerifyEmailRP
import com.galvotec.respect.auth.model.VerifyEmailSP
import com.galvotec.respect.auth.model.VerifyResetCodeRP
import com.galvotec.respect.auth.model.VerifyResetCodeSP
import com.galvotec.respect.aws.AwsCredentialRP
import com.galvotec.respect.aws.TempMediaSP
import com.galvotec.respect.primaryFeatureFeed.Photo
import io.reactivex.Observable
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface APIInterfaceAuth {

    @POST("change-password")
    fun requestChangePassword(@Body sp: ChangePasswordSP):Observable<Response<ChangePasswordRP>>

    /**
     * The bare ResponseRP type means an HTTP error status reaches subscribers through onError
     * rather than as a value.
     */
    @POST("result/resetPassword")
    fun requestChangePasswordWithToken(@Body rp:ResetPasswordWithTokenSP):Observable<ResponseRP>

    /**
     * Sends a temporary media descriptor and parses the reply directly into a Photo.
     */
    @POST("image-resize")
    fun requestImageResize(@Body tempMediasp:TempMediaSP):Observable<Photo>

    /**
     * Returns the raw body, so the caller must parse success and error payloads itself.
     */
    @POST("login")
    fun requestLogin(@Body sp:LoginSP):Observable<Response<ResponseBody>>

    @POST("register")
    fun requestRegisterRegular(@Body sp:RegisterSP):Observable<Response<ResponseBody>>

    /**
     * Unlike the code-sending and code-verifying calls, this one takes per-call headers, which the
     * caller must supply.
     */
    @POST("reset-password")
    fun requestResetPassword(@Body sp:ResetPasswordSP,@HeaderMap header:HashMap<String,String>):Observable<Response<SocialLoginRP>>

    @POST("send-password-reset-code")
    fun requestSendPasswordResetCode(@Body sp:SendPassResetCodeSP):Observable<Response<SendPassResetCodeRP>>

    @POST("send-verification-code")
    fun requestSendVerificationCode(@Body sp:ResentVerificationSP,@HeaderMap header:HashMap<String,String>):Observable<Response<ResendVerificationRP>>

    @POST("social-login")
    fun requestSocialLogin(@Body socialLoginSP:SocialLoginSP):Observable<Response<ResponseBody>>

    @POST("verify-email")
    fun requestEmailVerify(@Body sp:VerifyEmailSP,@HeaderMap header:HashMap<String,String>):Observable<Response<VerifyEmailRP>>

    @POST("verify-password-reset-code")
    fun requestVerifyPasswordResetCode(@Body sp:VerifyResetCodeSP):Observable<Response<VerifyResetCodeRP>>

    /**
     * A bare type again, so failures surface as errors rather than as a Response.
     */
    @GET("get-aws-credentials")
    fun getAwsCredentialMyServer():Observable<AwsCredentialRP>

    /**
     * Both this method and nepalIdolConfig call the same path. This one parses the reply into
     * IpMetaDataRP, while the other leaves it raw.
     */
    @GET("ip-metadata")
    fun requestIpMetadata():Observable<Response<IpMetaDataRP>>

    @GET("ip-metadata")
    fun nepalIdolConfig():Observable<Response<ResponseBody>>

    /**
     * Returns a Call rather than an Observable, so nothing is sent until the caller runs execute
     * or enqueue. The query string is URL-encoded into the request.
     */
    @GET("graph")
    fun requestGraph(@Query("query")query: String): Call<ResponseBody>

    /**
     * Both profile calls send headers from the caller and return the raw body unparsed.
     */
    @POST("complete-profile")
    fun reqeustCompleteProfile(@Body completeProfileSP: CompleteProfileSP,@HeaderMap header:HashMap<String,String>): Observable<Response<ResponseBody>>

    @POST("attach-profile")
    fun requestAttachProfile(@Body attachProfileSP:AttachProfileSP,@HeaderMap header:HashMap<String,String>): Observable<Response<ResponseBody>>
}
