package app.challenge.manager

import challenge.DailyRecord
import challenge.mapping.ticketDailyRecordFromEntity
import java.time.LocalDate

internal class GetLocalTicketChallengeDailyRecordsLambda(
    private val manager: ChallengeManagerImpl,
    private val startDate: LocalDate,
    private val endDate: LocalDate
) {
    suspend operator fun invoke(): List<DailyRecord> {
        // Each stored entity maps to one DailyRecord. Result order and date bounds follow
        // getByDateRange.
        return manager.ticketLocalDao
            .getByDateRange(startDate, endDate)
            .map { entity -> entity.ticketDailyRecordFromEntity() }
    }
}
