/*
 * Reads the stored shift time and converts it to whole minutes on the context from getPrimary().
 */
package sollalin.domain

import app.di2.ServiceProvider
import app.lordarex.LordaRexManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

class GetSollaLinInMinutesUseCase(
    private val repository: LordaRexManager,
    private val userPreferences: ServiceProvider,
) {
    // The shift time is stored in milliseconds
    suspend operator fun invoke(): Long = withContext(userPreferences.getPrimary()) {
        // toMinutes truncates, so 90,000 ms gives 1 minute, not 1.5.
        TimeUnit.MILLISECONDS.toMinutes(repository.getSollaLin().millis)
    }
}
