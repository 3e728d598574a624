package com.galvotec.respect.research

object Injection {

    /**
     * Creates an instance of [FeedResearchDataSource].
     */
    fun provideFeedResearchData(): FeedResearchDataSource {
        return FeedResearchDataSource()
    }

    /**
     * Provides the [ViewModelProvider.Factory] that is then used to get a reference to
     * [ViewModel] objects.
     */
    fun provideViewModelFactory(): ViewModelFactoryResearch {
        // Each call builds a new data source, so factories from separate calls never share
        // myStatus.
        val dataSource = provideFeedResearchData()
        return ViewModelFactoryResearch(dataSource)
    }
}
