/*
 * Logs each outgoing HTTP request's URL, connection and headers, plus its body through Log.gson
 * when it has one. It then hands the request down the chain, logs the status code and the
 * round-trip time, and returns the response unchanged.
 */
package com.galvotec.respect.utils

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val t1 = System.nanoTime()

        val requestLog = String.format("Sending request %s on %s%n%s", request.url(), chain.connection(), request.headers())

        Log.info(requestLog)
        if (request.body() != null) {
            val requestOut = request.body()!!
            Log.info(Log.gson(requestOut))
        }

        val response = chain.proceed(request)

        val response_sts = response.code()
        Log.info(response_sts.toString() + " code ")

        val t2 = System.nanoTime()
        // (t2 - t1) is in nanoseconds and dividing by 1e6 gives milliseconds, so 12,345,678 ns
        // prints as 12.3ms.
        val request1 = String.format("Received response for %s in %.1fms", response.request().url(), (t2 - t1) / 1e6)
        Log.info(request1)

        return response
    }
}
