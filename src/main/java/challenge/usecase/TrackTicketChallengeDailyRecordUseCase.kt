/*
 * Records progress on a ticket challenge goal in today's daily record, adds the goal's tickets to
 * the challenge total and announces the gain through local broadcasts. The overload that takes
 * only a goalType runs TrackTicketRecordDailyCoroutine. That coroutine checks eligibility, picks
 * today's unexpired challenge and its matching goal, then calls back into the full overload. The
 * full overload works in a fixed order: first the daily record, then the challenge total, then the
 * broadcasts.
 */
package challenge.usecase

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.challenge.manager.ChallengeManagerImpl
import app.challenge.manager.updateTicketChallenge
import app.di2.ServiceProvider
import app.lambdas.LocalDateUtils
import app.systemevents.BroadcastHelper
import challenge.GoalProgress
import challenge.GoalType
import challenge.TicketChallenge

class TrackTicketChallengeDailyRecordUseCase(
    val challengeRepository: ChallengeManagerImpl,
    private val dispatchers: ServiceProvider,
    val canSyncTicketChallenge: CanSyncTicketChallengeUseCase,
    private val context: Context,
) {
    /** Tracks goalType in the current ticket challenge, when that challenge has such a goal. */
    suspend fun trackTicketRecord(goalType: GoalType) = TrackTicketRecordDailyCoroutine(this, goalType)()

    /**
     * Goals with frequency one_time or unlimited are left untouched. A daily goal counts at most
     * once per day. Any other frequency adds one step on each call.
     */
    suspend fun trackTicketRecord(challenge: TicketChallenge, goalType: GoalType, goal: TicketChallenge.ChallengeGoal2) {
        when (goal.frequency) {
            "one_time", "unlimited" -> {}
            else -> {
                // Fetched or created so that a record for today exists before progress is written.
                val dailyRecordToday = challengeRepository.getOrCreateLocalTicketChallengeDailyForToday()
                // Progress is matched on typeCode rather than on the GoalType instance.
                val existingGoalProgress = dailyRecordToday.goalProgresses.find { it.type.typeCode == goalType.typeCode }
                when {
                    // A daily goal already recorded today returns here, so its tickets are not
                    // added a second time.
                    existingGoalProgress != null && goal.frequency == "daily" -> return
                    existingGoalProgress != null -> {
                        // Example: a value of 2 becomes 3, and the progress is marked unsynced.
                        val newGoalProgress = existingGoalProgress.copy(
                            isSync = false,
                            value = existingGoalProgress.value + 1,
                        )
                        // The record written back carries only this goal's progress in
                        // goalProgresses.
                        challengeRepository.insertTicketDailyRecords(
                            listOf(
                                dailyRecordToday.copy(
                                    goalProgresses = listOf(newGoalProgress),
                                ),
                            ),
                        )
                    }
                    else -> {
                        // The first progress for this goal today starts at 1.
                        val newGoalProgress = GoalProgress(
                            type = goalType,
                            isSync = false,
                            value = 1,
                        )
                        challengeRepository.insertTicketDailyRecords(
                            listOf(
                                dailyRecordToday.copy(
                                    goalProgresses = listOf(newGoalProgress),
                                ),
                            ),
                        )
                    }
                }
                // Example: a totalProgress of 10 with goal.tickets 5 gives 15.
                val newTotalTickets = challenge.totalProgress + goal.tickets
                challengeRepository.updateTicketChallenge(challenge.copy(totalProgress = newTotalTickets))
                when {
                    // Broadcasts only when the end date is today or later and goal.tickets is not
                    // -1; a null end date sends nothing.
                    challenge.endDate?.let { !LocalDateUtils.isBeforeToday(it) } == true && goal.tickets != -1 -> {
                        // Sends a general update signal first; the intent that follows carries the
                        // acquired ticket count and result code 1.
                        BroadcastHelper.sendLocalBroadcast(context, 1, "ticket_challenge_updated")
                        val intent = Intent("ticket_challenge_tickets_acquired")
                        intent.putExtra("param_ticket_challenge_tickets_acquired", goal.tickets)
                        intent.putExtra("service.result_code", 1)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    }
                }
            }
        }
    }
}
