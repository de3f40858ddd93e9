package analytics.dao

import app.analytics2.EventEntity
import app.analytics2.EventWithEventProperties

/**
 * The EVENTS table with each event's property rows. Events without a user are the patient's own.
 */
interface EventDao {
    /** The events of one onboarding user. */
    suspend fun getByUserId(userId: Long): List<EventWithEventProperties>

    suspend fun insert(event: EventEntity): Long

    /** Counts the events without a user. */
    suspend fun countWithoutUser(): Int

    /** The events without a user. */
    suspend fun getAll(): List<EventWithEventProperties>

    /** Deletes the events without a user. */
    suspend fun deleteWithoutUser()

    suspend fun deleteByIds(vararg ids: Long)
}
