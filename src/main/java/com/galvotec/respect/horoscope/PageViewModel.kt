/*
 * Turns an index set through setIndex into greeting text; for example, index 3 gives "Hello world
 * from section: 3".
 */
package com.galvotec.respect.horoscope

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class PageViewModel : ViewModel() {

    private val _index = MutableLiveData<Int>()
    val text: LiveData<String> = Transformations.map(_index) {
        "Hello world from section: $it"
    }

    fun setIndex(index: Int) {
        // Assigning value must happen on the main thread.
        _index.value = index
    }
}
