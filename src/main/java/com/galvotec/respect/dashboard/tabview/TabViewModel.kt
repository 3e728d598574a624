/*
 * Holds a lazily created LiveData of tab entries. Reading tabs directly before the first
 * getCurrnetTabs call throws, because the lateinit field is still unset.
 */
package com.galvotec.respect.dashboard.tabview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TabViewModel : ViewModel() {

    lateinit var tabs : MutableLiveData<List<FragmentIcon>>

    fun getCurrnetTabs() : LiveData<List<FragmentIcon>> {
        if(!::tabs.isInitialized) {
            tabs = MutableLiveData()
        }
        return tabs
    }

    override fun onCleared() {
        super.onCleared()
    }
}
