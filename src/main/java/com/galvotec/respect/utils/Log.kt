/*
 * Static helpers: info writes to Android's log under the fixed NetworkIntercept tag, while gson
 * and objectify convert to and from JSON with a new Gson each call.
 */
package com.galvotec.respect.utils

import com.google.gson.Gson

class Log {

    companion object {
        fun info(message: String) {
            android.util.Log.i("NetworkIntercept", message);
        }

        fun gson(objects: Any): String {
            return Gson().toJson(objects)
        }

        fun <T> objectify(json: String, classOfT: Class<T>): T {
            return Gson().fromJson(json, classOfT)
        }

        // Debug logging is disabled; messages are discarded.
        fun d(clazz: Class<*>, message: String) {
        }

        fun objectify() {

        }
    }
}
