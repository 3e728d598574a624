/*
 * Base view model that fills subclass fields from a new ViewModelInjector at construction; only
 * UserDataViewModel has a branch, so other subclasses receive no injection.
 */
package com.galvotec.respect.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.galvotec.respect.auth.UserDataViewModel
import com.galvotec.respect.di.module.NetworkModule

abstract class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {

    private val injector: ViewModelInjector = DaggerViewModelInjector
            .builder()
            .networkModule(NetworkModule)
            .build()

    init {
        inject()
    }

    private fun inject() {
        when (this) {
            is UserDataViewModel -> injector.inject(this)
        }
    }

}
