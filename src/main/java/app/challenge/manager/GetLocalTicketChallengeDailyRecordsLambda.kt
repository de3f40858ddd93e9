package app.challenge.manager

import challenge.TicketDailyRecord
import challenge.mapping.ticketDailyRecordFromEntity
import java.time.LocalDate

private class GetLocalTicketChallengeDailyRecordsLambda(
    private val manager: ChallengeManagerImpl,
    private val startDate: LocalDate,
    private val endDate: LocalDate
) {
    suspend operator fun invoke(): List<TicketDailyRecord> {
        // Each stored entity maps to one TicketDailyRecord. Result order and date bounds follow
        // getByDateRange.
        return manager.ticketLocalDao
            .getByDateRange(startDate, endDate)
            .map { entity -> entity.ticketDailyRecordFromEntity() }
    }
}
