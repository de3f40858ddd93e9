package co.torravel.mivemex.analytics.data.local.db

import androidx.room.RoomDatabase
import analytics.dao.BatchWriter
import analytics.dao.EntityWriter
import analytics.dao.RecordDao
import analytics.dao.SessionDao
import analytics.dao.SyncWriter

/**
 * Room generates the implementation. Each abstract getter hands out one DAO backed by this
 * database.
 */
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun getQueueDao(): SessionDao
    abstract fun getEventDao(): RecordDao
    abstract fun getPropertyDao(): BatchWriter
    abstract fun getMetaDao(): SyncWriter
    abstract fun getUploadDao(): EntityWriter
}
