/*
 * Wraps DataDao: exposes the profile stored under id "200" as LiveData and runs inserts on the
 * AppExecutors disk-IO executor, off the caller's thread.
 */
package com.galvotec.respect.auth

import androidx.lifecycle.LiveData

import com.galvotec.respect.db.AppExecutors
import com.galvotec.respect.primaryFeatureFeed.Profile

class DatRepo(dataDao: DataDao) {
    var dataDao = dataDao
    var current:LiveData<Profile> = dataDao.getCurrentUserData("200")
    fun insert(data:Profile){
        AppExecutors.getInstance().diskIO().execute(Runnable {
            dataDao.insert(data)
        })
    }
}
