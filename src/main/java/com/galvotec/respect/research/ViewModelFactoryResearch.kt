/*
 * Builds FeedViewModelResearch instances for ViewModelProvider and gives each one the same data
 * source passed in here.
 */
package com.galvotec.respect.research

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryResearch(private val dataSource: FeedResearchDataSource) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FeedViewModelResearch::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FeedViewModelResearch(dataSource) as T
        }
        // Requests for any other ViewModel class fail here rather than returning null.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
