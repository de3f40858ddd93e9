/*
 * Turns per-date goal progress into a sync request for one challenge, sends it and returns the
 * star count from the response metadata. The suspend function waits on the Rx call through await.
 */
package app.challenge.manager

import app.lambdas.LocalDateUtils
import co.torravel.mivemex.b2b.challenge.data.network.ChallengeGoalProgress
import co.torravel.mivemex.b2b.challenge.data.network.SyncChallengeActivityRecordsRequest
import java.time.LocalDate
import kotlinx.coroutines.rx3.await

/**
 * Uploads daily records to sync with B2B API**/
suspend fun ChallengeManagerImpl.syncChallenges(
        challengeId: Long,
        dailyRecordsByDate: Map<LocalDate, List<challenge.ChallengeGoalProgress>>
): Int? {
    // Each map entry becomes one daily record: the date is formatted by LocalDateUtils.formatDate
    // and each goal keeps only its type id and value. Map iteration order sets the record order.
    val request = SyncChallengeActivityRecordsRequest(dailyRecordsByDate.map { (date, goalProgresses) ->
        LocalDateUtils.formatDate(date) to goalProgresses.map {
            ChallengeGoalProgress(it.type.id, it.value)
        }
    }.map { (date, remoteGoals) -> SyncChallengeActivityRecordsRequest.ChallengeDailyRecord(date, remoteGoals) })
    val response = challengesService.syncChallenges(
            challengeId, request
    ).await()
    // Returns null when the response has no meta.
    return response.meta?.challengeStarsCount
}
