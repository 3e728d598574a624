/*
 * Holds Room queries and writes for the feed table, with list results ordered newest first by
 * created_real_date. The one live query is protected and reached only through
 * getDistrinctFeedById, which wraps it in BaseDao's getDistinctFeed to filter repeated emissions.
 */
package com.galvotec.respect.db

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvotec.respect.primaryFeatureFeed.Feed

@Dao
abstract class FeedDao : BaseDao<Feed>{

    @Query("SELECT * FROM feed WHERE _id =:id LIMIT 1")
    protected abstract fun getSpecificFeed(id : String) : LiveData<Feed>

    @Query("SELECT * FROM feed ORDER BY created_real_date DESC")
    abstract fun selectAllFeed() : List<Feed>

    @Query("SELECT * FROM feed ORDER BY created_real_date DESC")
    abstract fun posts() : List<Feed>

    @Query("SELECT _id FROM feed ORDER BY created_real_date DESC")
    abstract fun getIdsOfAllFeeds(): List<String>

    /**
     * The paging factory lets Room load pages lazily, in the same order as selectAllFeed.
     */
    @Query("SELECT * FROM feed ORDER BY created_real_date DESC")
    abstract fun selectPaged() : DataSource.Factory<Int,Feed>

    @Query("SELECT * FROM feed WHERE _id =:id LIMIT 1")
    abstract fun getSpecificFeedNoLive(id : String) : Feed?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(feed : Feed)

    /**
     * With REPLACE, a row that conflicts on a key is replaced instead of aborting the whole list
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(posts : List<Feed>)

    @Update
    abstract fun updateFeed(feed: Feed)

    fun getDistrinctFeedById(id: String): LiveData<Feed>{
        return getSpecificFeed(id).getDistinctFeed()
    }

    @Query("DELETE FROM feed")
    abstract fun nukeTable()

}
