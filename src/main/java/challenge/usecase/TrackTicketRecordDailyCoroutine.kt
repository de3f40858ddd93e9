/*
 * Works out which ticket challenge and goal a tracked goal type belongs to, then hands off to the
 * full tracking method.
 */
package challenge.usecase

import app.lambdas.LocalDateUtils
import challenge.GoalType
import java.time.LocalDate

class TrackTicketRecordDailyCoroutine(private val useCase: TrackTicketChallengeDailyRecordUseCase, private val goalType: GoalType) {
    suspend operator fun invoke() {
        // Ineligible patients stop here, before any repository read.
        if (!useCase.canSyncTicketChallenge.canSyncTicketChallenge()) return
        // only challenges with an end date that has not expired are tracked
        val ticketChallenge = useCase.challengeRepository.getLocalLastLocalTicketChallengeForDate(LocalDate.now())
            ?.takeIf { challenge -> challenge.endDate?.let { !LocalDateUtils.isBeforeToday(it) } == true }
            ?: return
        // A goal matches when its remoteId equals the type code as a Long; if no goal matches,
        // nothing is tracked.
        ticketChallenge.challengeGoals.firstOrNull { it.remoteId == goalType.typeCode.toLong() }?.let { challengeGoal ->
            useCase.trackTicketRecord(ticketChallenge, goalType, challengeGoal)
        }
    }
}
