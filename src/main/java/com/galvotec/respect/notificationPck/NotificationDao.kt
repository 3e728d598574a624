package com.galvotec.respect.notificationPck

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotificationDao {
    /**
     * Replaces the row with the same id, so a changed notification is written back with it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: Notification)

    @Delete
    fun delete(notification: Notification)

    @Query("DELETE FROM Notification")
    fun nukeTable()

    @Query("SELECT COUNT(*) FROM Notification WHERE status = :status")
    fun count(status: String): LiveData<Int>

    @Query("SELECT * FROM Notification ORDER BY notificationArrivalTimeInMillis DESC")
    fun getAll(): LiveData<List<Notification>>
}
