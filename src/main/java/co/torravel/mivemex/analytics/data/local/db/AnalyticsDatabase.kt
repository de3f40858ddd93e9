/*
 * Exposes the five data access objects of the analytics Room database as abstract properties. They
 * cover users, events, event properties, user properties and user event properties, and a concrete
 * subclass supplies each one.
 */
package co.torravel.mivemex.analytics.data.local.db

import androidx.room.RoomDatabase
import analytics.dao.EventPropertyDao
import analytics.dao.UserEventPropertyDao
import analytics.dao.EventDao
import analytics.dao.UserDao
import analytics.dao.UserPropertyDao

abstract class AnalyticsDatabase : RoomDatabase() {
    abstract val userDao: UserDao
    abstract val eventDao: EventDao
    abstract val eventPropertyDao: EventPropertyDao
    abstract val userPropertyDao: UserPropertyDao
    abstract val userEventPropertyDao: UserEventPropertyDao
}
