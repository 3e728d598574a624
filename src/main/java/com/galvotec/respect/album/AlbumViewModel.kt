/*
 * Exposes album lists and network state to a screen by handing work to an AlbumRepo built from the
 * injected Apollo client. The view model keeps the LiveData objects the repo exposes rather than
 * making its own, so the repo's updates reach observers of these fields.
 */
package com.galvotec.respect.album

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloClient
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.primaryFeatureFeed.Photo
import javax.inject.Inject

class AlbumViewModel : BaseViewModel(){

    @Inject lateinit var apolloClient: ApolloClient
    var albumRepo : AlbumRepo
    var albumRPMutableLiveData : MutableLiveData<List<Album>>
    var networkState : MutableLiveData<NetworkState>
    init {
        albumRepo = AlbumRepo(apolloClient)
        albumRPMutableLiveData = albumRepo.albumRPMutableLiveData
        networkState = albumRepo.networkState
    }
    /**
     * Reads networkState on every access, so it follows any later reassignment of that field.
     */
    val currentState: MutableLiveData<NetworkState>
        get() = networkState
     /**
      * Nothing in this class writes to this; it starts empty and is filled from outside.
      */
     var images : MutableLiveData<List<Photo>> = MutableLiveData()

    /**
     * Returns nothing itself; skip is forwarded unchanged to the repo along with showId.
     */
    fun fetchAllAlbumData(showId: String,skip : Int){
        albumRepo.fetchAllAlbumData(showId, skip)
    }

    companion object{
        private val TAG = AlbumViewModel::class.java.simpleName
        /**
         * Readable from anywhere but assignable only inside this class.
         */
        var ALBUM_CACHE = "ALBUM_CACHE"
            private set
    }
}
