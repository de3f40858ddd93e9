/*
 * Counts the distinct days on which the patient logs in. When no last login date is stored, or the
 * given date is later than it, it saves the session count plus one and the new date, then runs the
 * setup use case.
 */
package analytics2

import app.preferences.edit
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.lambdas.LocalDateUtils
import app.preferences.PreferencesStore
import java.time.LocalDate
import kotlinx.coroutines.withContext
import preference.domain.GetSessionCountUseCase

class IncreaseSessionCountUseCase(
    private val preferences: PreferencesStore,
    private val sessionStore: GetSessionCountUseCase,
    private val syncUseCase: SetupAnalyticsUseCase,
    tokenStore: ServiceProviderImpl,
) {
    private val tokenStore = tokenStore as ServiceProvider

    suspend fun increaseSessionCount(localDate: LocalDate) {
        // The current count comes from the session count use case and is read before switching
        // context.
        val patientId =
            sessionStore()
        // Reads and writes run in the primary context.
        withContext(tokenStore.getPrimary()) {
            // -1 marks that no login date has been stored yet.
            var lastLoginDateMillis = preferences.getLong("patient_last_login_date", -1L)
            var isLoginDateOfAuxDataUpdated = false

            // Example: stored Monday, count 3; a Tuesday call writes 4 and Tuesday's millis, while
            // a second Tuesday call or an earlier date changes nothing.
            if (lastLoginDateMillis == -1L || localDate.isAfter(LocalDateUtils.toLocalDate(lastLoginDateMillis))) {
                var loginDaysCount = patientId + 1

                preferences.edit {
                    putInt("patient_login_days_count", loginDaysCount)
                    lastLoginDateMillis = LocalDateUtils.toEpochMillis(localDate)
                    putLong("patient_last_login_date", lastLoginDateMillis)
                }

                isLoginDateOfAuxDataUpdated = true
            }

            // Setup runs at most once per call, and only after a new day was recorded.
            if (isLoginDateOfAuxDataUpdated) {
                syncUseCase()
            }
        }
    }
}
