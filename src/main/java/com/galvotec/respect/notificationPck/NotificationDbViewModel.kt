/*
 * Lets screens read and change stored notifications through NotificationDao. count and
 * notifications are LiveData taken from the DAO, so they update as the table changes. The three
 * write methods queue their DAO call on the shared disk executor and return at once.
 */
package com.galvotec.respect.notificationPck

import androidx.lifecycle.LiveData
import com.galvotec.respect.db.AppExecutors
import com.galvotec.respect.di.BaseViewModel
import javax.inject.Inject

/**
 * The stored notifications: count is the number still unread; writes run on the disk executor.
 */
class NotificationDbViewModel : BaseViewModel() {
    @Inject
    lateinit var notificationDao: NotificationDao

    val count: LiveData<Int> = notificationDao.count("Unread")
    val notifications: LiveData<List<Notification>> = notificationDao.getAll()

    fun insertIntoDb(notification: Notification) {
        AppExecutors.getInstance().diskIO().execute { notificationDao.insert(notification) }
    }

    fun deleteFromDb(notification: Notification) {
        AppExecutors.getInstance().diskIO().execute { notificationDao.delete(notification) }
    }

    fun nukeTable() {
        AppExecutors.getInstance().diskIO().execute { notificationDao.nukeTable() }
    }
}
