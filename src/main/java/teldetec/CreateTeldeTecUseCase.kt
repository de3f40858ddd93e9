package teldetec

import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import app.preferences.PreferencesStore
import briratro.TeldeTecManager

/**
 * Holds the collaborators SubmitTeldeTecAction reads; it has no behavior of its own.
 */
internal class CreateTeldeTecUseCase(
    val syncService: ServiceProvider,
    val reviewRepository: TeldeTecManager,
    val patientDao: PatientDataSource,
    val preferences: PreferencesStore,
)
