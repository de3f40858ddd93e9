/*
 * Loads the daily records between the two dates from dailyRecordDao and maps each stored aggregate
 * to a ChallengeDailyRecord, keeping the DAO's order.
 */
package app.challenge.manager

import challenge.ChallengeDailyRecord
import challenge.mapping.dailyRecordFromEntity
import java.time.LocalDate

internal class GetLocalChallengeDailyRecordsLambda(
    private val manager: ChallengeManagerImpl,
    private val startDate: LocalDate,
    private val endDate: LocalDate
){
    suspend operator fun invoke(): List<ChallengeDailyRecord> {
        return manager.dailyRecordDao
            .getBetween(startDate, endDate)
            .map { aggregate -> aggregate.dailyRecordFromEntity() }
    }
}
