/*
 * Gives Room access to the PaymentMethods table: count, bulk insert that replaces conflicts,
 * delete all, and a LiveData list.
 */
package com.galvotec.respect.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvotec.respect.primaryFeatureFeed.Feed
import com.galvotec.respect.transaction.PaymentMethods

@Dao
abstract class PaymentMethodDao : BaseDao<Feed>{

    /**
     * Runs synchronously, so call it off the main thread, because the builder does not allow
     * main-thread queries.
     */
    @Query("SELECT count() FROM PaymentMethods")
    abstract fun countPaymentMethod() : Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(methods : List<PaymentMethods>)

    @Query("DELETE FROM PaymentMethods")
    abstract fun nukeTable()

    @Query("SELECT * FROM PaymentMethods")
    abstract fun getAllPaymentMethods() : LiveData<List<PaymentMethods>>
}
