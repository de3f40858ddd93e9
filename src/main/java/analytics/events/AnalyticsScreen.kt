package analytics.events

import analytics.events2.NamedEvent

/** Visits of screens, tracked by the screen's name. */
sealed class AnalyticsScreen(name: String) : NamedEvent(name) {
    data object SignUpCare : AnalyticsScreen("visit_screen_sign_up_care")
}
