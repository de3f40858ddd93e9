/*
 * Tracks one water intake event by passing GoalType.WaterIntake to the use case's tracker.
 */
package challenge.usecase

import challenge.GoalType

class TrackWaterIntakeDailyRecordCoroutine(
    private val useCase: TrackWaterIntakeTicketChallengeDailyRecordUseCase,
) {
    suspend operator fun invoke() {
        useCase.tracker(GoalType.WaterIntake)
    }
}
