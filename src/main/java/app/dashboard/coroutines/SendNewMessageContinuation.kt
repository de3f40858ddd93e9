/*
 * Starts a new conversation from the dashboard plus button by emitting the chosen category to
 * newMessageEvents and tracking it in analytics.
 */
package app.dashboard.coroutines

import analytics.events.AnalyticsAction
import analytics.events.EventSource
import analytics.events.NewConversationEvent
import co.torravel.mivemex.enums.ConversationCategory

internal suspend fun PatientDashboardViewModel.sendNewMessage(conversationCategory: ConversationCategory) {
    // When factLookup returns false the call stops here, before any tracking or emission.
    if (!factLookup()) return
    trackFloatingAction("new_conversation")
    newMessageEvents.emit(conversationCategory)
    with(analyticsTracker) {
        val action = AnalyticsAction.ADD
        NewConversationEvent(conversationCategory, EventSource.DASHBOARD_PLUS_BUTTON).trackWithDefaults()
    }
}
