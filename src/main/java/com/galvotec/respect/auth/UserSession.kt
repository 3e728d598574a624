/*
 * Holds the signed-in SocialLoginRP in Hawk storage under one key and mirrors it in the userData
 * field. The read methods reload the field from Hawk, while setSession writes to both.
 */
package com.galvotec.respect.auth

import com.orhanobut.hawk.Hawk
import com.galvotec.respect.auth.model.SocialLoginRP
import com.galvotec.respect.utils.Log

class UserSession {
    /**
     * The keys must stay above the fields below, because those initializers read them in
     * declaration order.
     */
    val KEY_USER_DATA = "UserData"
    val KEY_DEVICE_TOKEN = "deviceToken"
    @JvmField
    var userData: SocialLoginRP? = Hawk.get(KEY_USER_DATA,null)
    var deviceToken:String? = Hawk.get(KEY_DEVICE_TOKEN,null)

    fun getUserData() = userData

    fun getSession(): SocialLoginRP? {
        userData = Hawk.get(KEY_USER_DATA,null)
        Log.d(this.javaClass, "SESSION::=====> QUERY SESSION  ")
        return userData
    }

    fun checkSessionExist(): Boolean {
        Log.d(this.javaClass, "SESSION::=====> CHECKING...  ")
        userData = Hawk.get(KEY_USER_DATA,null)
         // A stored record with a null token counts as no session.
         if(userData?.token!=null){
            Log.d(this.javaClass, "SESSION::=====> TRUE  ")
            return true
        }
        else{
             Log.d(this.javaClass, "SESSION::=====> FALSE  ")
            return false
        }
    }

    fun setSession(userDatas: SocialLoginRP) {
        userData = userDatas
        Hawk.put(KEY_USER_DATA, userDatas)
        Log.d(this.javaClass, "SESSION::=====> SAVED  ")
    }

    fun delete() {
        Log.d(this.javaClass, "SESSION::=====> DELETED  ")
        // This clears every Hawk entry, so the stored device token goes too.
        Hawk.deleteAll()
        userData = null
    }
}
