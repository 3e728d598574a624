package com.galvotec.respect.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session token as the Authorization header, unless the request already carries one (the
 * temporary tokens of the sign-up steps).
 */
class AppIntercept(private val userSession: UserSession) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = userSession.getSession()?.token
        if (token == null || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", token).build())
    }
}
