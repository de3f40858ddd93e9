/*
 * Holds the background tracker that the water intake coroutine calls with its goal type.
 */
package challenge.usecase

import app.di2.ServiceProvider

class TrackWaterIntakeTicketChallengeDailyRecordUseCase(
    internal val tracker: TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase,
    private val dispatchers: ServiceProvider,
)
