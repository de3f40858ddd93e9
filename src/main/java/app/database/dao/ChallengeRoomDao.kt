package app.database.dao

import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeWithGoals
import java.time.LocalDate

/**
 * Challenges (table CHALLENGES) with their goals.
 */
interface ChallengeRoomDao : BaseDao<ChallengeEntity> {
    /**
     * The event challenge whose date range holds today.
     */
    suspend fun getCurrent(): ChallengeWithGoals?

    suspend fun findById(id: Long): ChallengeWithGoals?

    suspend fun findForRange(type: String, beginDate: LocalDate, endDate: LocalDate): ChallengeWithGoals?

    suspend fun existsForRange(type: String, beginDate: LocalDate, endDate: LocalDate): Boolean

    /**
     * Deletes the challenges of the given type.
     */
    suspend fun deleteByType(type: String)
}
