package preference.domain

import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import kotlinx.coroutines.withContext

/**
 * Carga la cantidad de sesiones del paciente en la aplicacion.
 */
class GetSessionCountUseCase(private val repository: ServiceProvider, private val preferences: PreferencesStore) {

    /**
     * Returns 0 when no count has been stored yet.
     */
    suspend operator fun invoke(): Int = withContext(repository.getPrimary()) {
        preferences.getInt("patient_login_days_count", 0)
    }
}
