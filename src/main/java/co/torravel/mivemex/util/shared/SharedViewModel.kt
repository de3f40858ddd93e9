/*
 * Holds a notification manager, a dispatcher provider and a state flow that starts as
 * SharedState(null). The mutable flow is public, so callers may emit into it, while sharedState is
 * a read-only view of the same current value.
 */
package co.torravel.mivemex.util.shared

import androidx.core.app.NotificationManagerCompat

import co.torravel.mivemex.base.BaseViewModel

import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import shared.SharedState

class SharedViewModel(notificationManager: NotificationManagerCompat, dispatcher: DefaultDispatcherProvider) : BaseViewModel() {
    val notificationManager: NotificationManagerCompat = notificationManager
    val dispatcher: DispatcherProvider = dispatcher

    val scope = MutableStateFlow(SharedState(null))
    val sharedState: StateFlow<SharedState?> = scope.asStateFlow()
}
