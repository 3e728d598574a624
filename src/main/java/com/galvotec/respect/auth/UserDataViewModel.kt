/*
 * Exposes the current Profile as LiveData from a DatRepo built over the injected DataDao, and
 * sends profile updates back through that same repository so that observers of userData see them.
 */
package com.galvotec.respect.auth

import android.app.Application
import androidx.lifecycle.LiveData
import com.galvotec.respect.di.BaseAndroidViewModel
import com.galvotec.respect.primaryFeatureFeed.Profile
import javax.inject.Inject

class UserDataViewModel(application : Application) : BaseAndroidViewModel(application){
    @Inject
    lateinit var userSession: UserSession
    var dataRepo: DatRepo
    var userData: LiveData<Profile>
    @Inject
    lateinit var dataDao: DataDao
    init {
        dataRepo = DatRepo(dataDao)
        userData = dataRepo.current

    }

    fun updateSession(data:Profile) {
        dataRepo.insert(data)
    }
}
