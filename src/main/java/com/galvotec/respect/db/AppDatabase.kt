/*
 * Defines the Room database for the feed, payment method and notification tables, with Converters
 * for non-primitive columns, and hands out one shared instance through getDatabase.
 */
package com.galvotec.respect.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.galvotec.respect.auth.DataDao
import com.galvotec.respect.notificationPck.Notification
import com.galvotec.respect.notificationPck.NotificationDao
import com.galvotec.respect.primaryFeatureFeed.Feed
import com.galvotec.respect.transaction.PaymentMethods

@Database(entities = [Feed::class, PaymentMethods::class, Notification::class],version = 5, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun feedDao(): FeedDao
    abstract fun paymentMethodDao(): PaymentMethodDao
    abstract fun notificationDao() : NotificationDao
    abstract fun dataDao() : DataDao

    companion object {
        @Volatile
        var DB_INSTACNE : AppDatabase? = null

        fun getDatabase(context: Context) : AppDatabase{
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second null check inside synchronized stops two threads that both saw null from
            // building two databases.
            if(DB_INSTACNE == null){
                synchronized(this) {
                    if(DB_INSTACNE == null){
                        val builder = Room.databaseBuilder(context,AppDatabase::class.java,"feedClone.db")
                        // Any version change without a migration drops and recreates the tables,
                        // losing stored rows.
                        builder.fallbackToDestructiveMigration()
                        DB_INSTACNE = builder.build()
                    }
                }
            }
            return DB_INSTACNE!!
        }
    }
}
