package preference.domain

import accountsettings.AccountSettingsManagerImpl
import accountsettings.SetUpdatedAtCoroutine
import accountsettings.SyncRemoteSettingsCoroutine
import app.di2.ServiceProviderImpl
import app.patient2.PatientRepositoryImpl
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Use case to update remote account settings and mark them as synced.
 *
 * @param dispatchers Loads the local account settings that are sent to the remote.
 * @param repository The account settings repository to perform operations on account settings.
 * @param preferenceStore The preference store to get the current patient's user ID.
 * @param dispatcherProvider Provides dispatcher for executing operations on background thread.
 */
class UpdateRemoteAccountSettingsUseCase(
    private val dispatchers: GetLocalAccountSettingsUseCase,
    private val repository: AccountSettingsManagerImpl,
    private val preferenceStore: PatientRepositoryImpl,
    private val dispatcherProvider: ServiceProviderImpl
) {

    /**
     * Invokes the use case to sync remote account settings with the local settings.
     */
    suspend operator fun invoke() = withContext(dispatcherProvider.primary) {
        // When the flag is already set, this returns before loading anything, so the load and the
        // network call run only while the flag is false.
        if (repository.isAccountSettingsSync()) {
            return@withContext
        }

        val localSettings = dispatchers()
        val userId = preferenceStore.observePatientChanges().await()
        val result = SyncRemoteSettingsCoroutine(repository, userId, localSettings)()
        val updatedAt = result.updatedAt
        // A null updatedAt leaves the stored timestamp as it was, but the settings are still
        // marked as synced below.
        if (updatedAt != null) {
            SetUpdatedAtCoroutine(repository, updatedAt)()
        }
        // This is set last. If any earlier step throws, the flag stays false and the next call
        // tries the whole sync again.
        repository.setAccountSettingsSync(true)
    }
}
