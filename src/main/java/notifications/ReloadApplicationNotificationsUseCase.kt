/*
 * Bundles the dispatcher provider, the account manager and both reload paths that
 * ReloadApplicationNotificationsCoroutine reads.
 */
package notifications

import app.di2.ServiceProvider
import account.MivemexAccountManager

internal class ReloadApplicationNotificationsUseCase(
    val dispatchers: ServiceProvider,
    val accountManager: MivemexAccountManager,
    val reloadPatientUseCase: ReloadPatientNotificationsUseCase,
    val reloadApplicationUseCase: AppNotificationsHolder
)
