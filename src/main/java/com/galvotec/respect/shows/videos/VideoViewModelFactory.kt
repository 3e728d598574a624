/*
 * Builds a VideosViewModel from the type id and show id for any requested class, using an
 * unchecked cast.
 */
package com.galvotec.respect.shows.videos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VideoViewModelFactory(val typeId:String,val showId :String):  ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideosViewModel(typeId,showId) as T
    }
}
