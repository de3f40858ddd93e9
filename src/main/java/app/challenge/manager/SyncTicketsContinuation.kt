/*
 * Sends per-date goal progress for a ticket challenge and maps the records in the response back to
 * domain daily records. It suspends on the Rx call through await.
 */
package app.challenge.manager

import app.lambdas.LocalDateUtils
import challenge.GoalProgress
import challenge.DailyRecord
import challenge.mapping.toTicketDailyRecord
import co.torravel.mivemex.b2b.challenge.data.network.SyncTicketChallengeRecordsRequest
import co.torravel.mivemex.b2b.challenge.data.network.TicketChallengeGoalProgress
import java.time.LocalDate
import kotlinx.coroutines.rx3.await

/**
 * Uploads daily records to sync with B2B API**/
suspend fun ChallengeManagerImpl.syncTickets(
        challengeId: Long,
        dailyRecordsByDate: Map<LocalDate, List<GoalProgress>>
): List<DailyRecord> {
    // Each date becomes one ticket daily record holding the formatted date and type-id/value
    // pairs. An empty map sends a request with no records.
    val request = SyncTicketChallengeRecordsRequest(dailyRecordsByDate.map { (date, goalProgress) ->
        LocalDateUtils.formatDate(date) to goalProgress.map {
            TicketChallengeGoalProgress(it.type.id, it.value)
        }
    }.map { (date, goalProgress) ->
        SyncTicketChallengeRecordsRequest.TicketChallengeDailyRecord(
                date,
                goalProgress
        )
    })
    val response = challengesService.syncTicketChallenge(
            challengeId,
            request
    ).await()
    // The result is built only from response.data, not from the records that were sent.
    return response.data.map { it.toTicketDailyRecord() }
}
