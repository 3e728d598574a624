/*
 * Gives the UI access to AnyRepo's LiveData and forwards fetch requests to it. The LiveData fields
 * hold the repository's own instances, so values the repository posts reach observers directly.
 */
package com.galvotec.respect.donation

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloClient
import com.galvotec.respect.application.APIInterfaceTxn
import com.galvotec.respect.di.BaseViewModel
import com.galvotec.respect.primaryFeatureFeed.NetworkState
import com.galvotec.respect.utils.Log

import javax.inject.Inject

class AnyViewModel : BaseViewModel() {

        @Inject
        lateinit var apiInterfaceTxn: APIInterfaceTxn
        @Inject
        lateinit var apolloClient: ApolloClient
        lateinit var anyRepo: AnyRepo;
        lateinit var currentState: MutableLiveData<NetworkState>
        lateinit var itemlistAny: MutableLiveData<List<Any>>
        /**
         * Refers to the same itemList instance as itemlistAny, so both observe identical updates.
         */
        lateinit var newsCateogries: MutableLiveData<List<Any>>
        lateinit var donationInfoMutabledata: MutableLiveData<DonationInf>
        val limit = 5

        init {

            anyRepo = AnyRepo(apolloClient);
            currentState = anyRepo.currentState;
            itemlistAny = anyRepo.itemList;
            newsCateogries = anyRepo.itemList;
            anyRepo.apiInterfaceTxn = apiInterfaceTxn;
            donationInfoMutabledata = anyRepo.donationInfoLiveData

        }

        /**
         * The skip value is the list offset, and type selects the donation or notification query
         * inside AnyRepo.fetchAnyData.
         */
        fun fetchDonation(skip: Int, type: Int, orderBy: String) {
            Log.d(javaClass,"SKIP NEWS COUNT: $skip")
            anyRepo.fetchAnyData( skip,type, orderBy)
        }

        fun fetchDonationHomeData() {
            anyRepo.fetchDonationHomeData()
        }

        /**
         * Goes through getCached, so within an hour of the last stored load no network request is
         * made.
         */
        fun fetchHoroscope() {
            anyRepo.getCached()
        }

    }
