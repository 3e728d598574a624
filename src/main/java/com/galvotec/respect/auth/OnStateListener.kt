/*
 * Callbacks that report success with a class, an error or loading, each with a message.
 */
package com.galvotec.respect.auth

interface OnStateListener {
    fun onSuccess(message:String,clazz:Class<*>)
    fun onError(message:String)
    fun onLoading(message:String)
}
