/*
 * Tracks an access-denied analytics event carrying the given country, through the sign-up view
 * model's tracker.
 */
package signup2

import analytics.events.AccessDeniedEvent

class AccessDeniedEventLogger(private val viewModel: SignUpPatientViewModel, private val country: String) {
    suspend operator fun invoke() = viewModel.mivemexAnalytics.trackWithDefaults(
        event = AccessDeniedEvent(country = country),
    )

}
