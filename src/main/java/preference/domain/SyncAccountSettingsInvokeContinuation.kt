/*
 * Suspend extension that syncs the patient's account settings from the remote source into local
 * storage, applying them only when the remote timestamp is newer than the stored one. It reads the
 * session user id, fetches the remote settings and their updatedAt, and compares that with the
 * stored updatedAt. Every path that returns normally marks the account settings sync as done.
 */
package preference.domain

import accountsettings.AccountSettingsManagerImpl
import accountsettings.FetchRemoteSettingsCoroutine
import accountsettings.FetchUpdatedAtCoroutine
import accountsettings.SetUpdatedAtCoroutine
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

@Suppress("ReturnCount")
internal suspend fun SyncPatientAccountSettingsUseCase.invoke() {
  val impl = apiClient as AccountSettingsManagerImpl
  val dispatchers = impl.dispatcherProvider
  val sessionUserId = settingsSource.observePatientChanges().await()

  val fetchAccountSettings = withContext(dispatchers.getPrimary()) { FetchRemoteSettingsCoroutine(impl, sessionUserId)() }
  val accountSettings = fetchAccountSettings.accountSettings
  // A missing remote timestamp ends the sync without applying anything, and the sync is still
  // flagged as done.
  val fetchedUpdatedAt = fetchAccountSettings.updatedAt ?: run {
    notifier.setAccountSettingsSync(true)
    return
  }

  val storedUpdatedAt = withContext(dispatchers.getPrimary()) { FetchUpdatedAtCoroutine(impl)() }

  // if there is no updated at stored or if the stored updated at is before the fetched updated at we update
  val isFetchedUpdatedAfterStored = storedUpdatedAt?.isBefore(fetchedUpdatedAt) ?: true
  if (!isFetchedUpdatedAfterStored) {
    notifier.setAccountSettingsSync(true)
    return
  }

  saveAccountSettings(accountSettings)

  // The timestamp is stored only after saveAccountSettings returns. If applying throws, the old
  // timestamp stays, so a later run would apply the settings again.
  withContext(dispatchers.getPrimary()) { SetUpdatedAtCoroutine(impl, fetchedUpdatedAt)() }

  impl.setAccountSettingsSync(true)
}
