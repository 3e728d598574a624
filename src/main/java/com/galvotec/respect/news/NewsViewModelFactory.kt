/*
 * Answers every create request with a new NewsViewModelOld, cast unchecked to the requested type
 * T.
 */
package com.galvotec.respect.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class NewsViewModelFactory(val catId: String? = null, val proId: String? = null) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NewsViewModelOld() as T
    }

}
