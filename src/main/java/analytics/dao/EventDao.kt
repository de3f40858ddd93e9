package analytics.dao

import app.analytics2.EventEntity
import app.analytics2.EventWithEventProperties

/**
 * The EVENTS table with each event's property rows. Events without a user are the patient's own.
 */
interface EventDao {
    /** The events of one onboarding user. */
    suspend fun loadRecord(userId: Long): List<EventWithEventProperties>

    suspend fun insertRecord(event: EventEntity): Long

    /** Counts the events without a user. */
    suspend fun updateState(): Int

    /** The events without a user. */
    suspend fun getAll(): List<EventWithEventProperties>

    /** Deletes the events without a user. */
    suspend fun saveAll()

    suspend fun deleteByIds(vararg ids: Long)
}
