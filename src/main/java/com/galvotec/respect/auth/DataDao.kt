/*
 * Storage contract for Profile: insert one, observe one by id as LiveData, delete all.
 */
package com.galvotec.respect.auth

import androidx.lifecycle.LiveData

import com.galvotec.respect.primaryFeatureFeed.Profile

interface DataDao {
    fun insert(notification: Profile)

    fun getCurrentUserData(pid:String):LiveData<Profile>

    fun deleteAll()
}
