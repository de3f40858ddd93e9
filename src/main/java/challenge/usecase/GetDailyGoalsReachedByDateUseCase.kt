package challenge.usecase

import app.di2.ServiceProvider
import challenge.StarChallenge
import java.time.LocalDate

/**
 * The days of a star challenge on which every goal was reached.
 */
class GetDailyGoalsReachedByDateUseCase(val dispatcherProvider: ServiceProvider) {
    suspend fun loadTicketRecords(challenge: StarChallenge): List<LocalDate> =
        DailyGoalsReachedByDateCoroutine(challenge)()
}
