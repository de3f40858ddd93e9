package preference.domain

import app.di2.ServiceProvider
import java.time.Instant
import kotlinx.coroutines.withContext

/**
 * Carga los tiempos de espera para reenvio de confirmacion de cuenta.
 */
class GetDelayInMillisToSendPatientConfirmationEmailUseCase(
    private val repository: ServiceProvider,
    private val clock: ConfirmationInstructionsTimestampStore,
) {
    /**
     * @return milliseconds left until the next email confirmation instructions send is allowed
     */
    suspend operator fun invoke(): Long? = withContext(repository.getPrimary()) {
        // Null when no time is stored or the wait has already passed. Example: next allowed at
        // 1_000_000 ms with now at 940_000 ms gives 60_000.
        clock.getNextPossibleEmailConfirmationTime()?.toEpochMilli()?.let {
            it - Instant.now().toEpochMilli()
        }?.takeIf { it >= 0 }
    }
}
