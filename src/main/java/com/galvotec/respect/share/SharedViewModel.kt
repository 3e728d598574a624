/*
 * Holds LiveData that several observers share: a selected string, a FreeVoteRP result and a pager
 * position that starts at -1.
 */
package com.galvotec.respect.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvotec.respect.shows.poll.FreeVoteRP

class SharedViewModel : ViewModel() {
    val selected = MutableLiveData<String>()
    val result = MutableLiveData<FreeVoteRP>()
    var pagerPos: MutableLiveData<Int> = MutableLiveData<Int>().apply { postValue(-1) }


    fun selectPosition(pos: Int){
        pagerPos.postValue(pos)
    }

    /**
     * Unlike the posting setters, this sets the value at once and must run on the main thread.
     */
    fun select(value: String) {
        selected.value = value
    }

    fun selectResult(value : FreeVoteRP){
        result.postValue(value)
    }
}
