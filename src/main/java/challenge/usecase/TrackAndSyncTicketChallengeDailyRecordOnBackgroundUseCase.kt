/*
 * Starts background work that first tracks a ticket record and then registers ticket challenge
 * sync work. Both steps are skipped when the feature flag denies ticket sync.
 */
package challenge.usecase

import app.di2.ServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import challenge.GoalType
import app.scheduling.SyncScheduler

class TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase(
    private val tracker: TrackTicketChallengeDailyRecordUseCase,
    private val workScheduler: SyncScheduler,
    private val dispatchers: ServiceProvider,
    private val featureFlag: CanSyncTicketChallengeUseCase,
    private val applicationScope: CoroutineScope
) {
    operator fun invoke(type: GoalType) {
        // launch returns at once, so invoke does not wait; registration runs only after
        // trackTicketRecord returns normally.
        applicationScope.launch(dispatchers.primary) {
            if (featureFlag.canSyncTicketChallenge().not()) return@launch
            tracker.trackTicketRecord(goalType = type)
            workScheduler
                .registerTicketChallengesSync(id = "TrackTicketChallengesWorker")
        }
    }
}
