package com.galvotec.respect.auth

import android.content.Intent
import com.galvotec.respect.application.AppReceiver
import com.galvotec.respect.application.MainApplication
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * A 401 to a request that carried the stored session's token means the session expired: the stored
 * session is deleted (as Log out does) and AppReceiver is told to send the user to sign in; later 401s
 * of the same burst find no session. A 401 to a request sent without that token (none yet, or the token
 * of a session since replaced) says nothing about the stored session.
 * No retry; the 401 goes on to the caller.
 */
class AppAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val ctx = MainApplication.get()
        synchronized(AppAuthenticator::class.java) {
            val session = UserSession()
            if (ctx != null && session.checkSessionExist() && response.request().header("Authorization") == session.userData?.token) {
                session.delete()
                ctx.sendBroadcast(Intent(ctx, AppReceiver::class.java).putExtra("action", "login"))
            }
        }
        return null
    }
}
