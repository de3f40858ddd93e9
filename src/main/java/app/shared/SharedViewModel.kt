package app.shared

import analytics.events.EventLogger
import analytics.events.FirebaseEventLogger
import app.ui2.BaseViewModel
import co.torravel.mivemex.analytics.data.EventProperties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.core.app.NotificationManagerCompat

class SharedViewModel(
    private val notificationCanceller: NotificationManagerCompat,
    firebaseEventLogger: FirebaseEventLogger
) : BaseViewModel() {

    private val firebaseEventLogger: EventLogger = firebaseEventLogger

    /**
     * Kept public and mutable so the observer can clear the error once it is handled.
     */
    val mutableState = MutableStateFlow(SharedUiState())
    /**
     * A read-only view for collectors.
     */
    val uiState = mutableState.asStateFlow()

    /**
     * An opened notification is taken off the shade, and the event properties it carries, when it
     * carries any, are logged as a click on it.
     */
    fun trackOpenNotificationEvent(notificationId: Int, tag: String?, eventProperties: EventProperties<*>?) {
        notificationCanceller.cancel(tag, notificationId)
        eventProperties?.let { firebaseEventLogger.logEvent("click_notification", it) }
    }
}
