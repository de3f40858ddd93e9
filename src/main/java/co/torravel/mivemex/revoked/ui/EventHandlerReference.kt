/*
 * Maps each screen event to a view-model action: sign-out runs directly, while opening support and
 * syncing the subscription are launched in viewModelScope.
 */
package co.torravel.mivemex.revoked.ui

import androidx.lifecycle.viewModelScope
import event.RevokedEvent
import kotlinx.coroutines.launch
import app.di.fragment.RevokedViewModel
import app.di.fragment.SyncExceptionHandler

@Suppress("FunctionNaming")
internal fun EventHandlerReference(viewModel: RevokedViewModel): (event: RevokedEvent) -> Unit {
    return {
        when (it) {
            RevokedEvent.SignOut -> viewModel.accountManager.removeAccount()
            RevokedEvent.OpenSupport -> viewModel.viewModelScope.launch {
                viewModel.openSupportEmail()
            }
            // The sync coroutine's context combines analytics.primary with a SyncExceptionHandler
            // built for this view model; the support coroutine gets neither.
            RevokedEvent.SyncSubscription -> viewModel.viewModelScope.launch(viewModel.analytics.primary + SyncExceptionHandler(viewModel)) {
                viewModel.syncSubscription()
            }
        }
    }
}
