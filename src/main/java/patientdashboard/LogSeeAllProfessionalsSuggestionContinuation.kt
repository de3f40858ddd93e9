/*
 * Tracks a SeeAllProfessionals suggestion-card event through the view model's analytics, with the
 * main concern read from the recommendations repository and the supplied time.
 */
package patientdashboard

import analytics.events.ClickProfessionalSuggestionCard
import java.time.LocalDateTime

class LogSeeAllProfessionalsSuggestionContinuation(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val time: LocalDateTime
) {
    suspend operator fun invoke() {
        viewModel.mivemexAnalytics.trackWithDefaults(
            ClickProfessionalSuggestionCard.SeeAllProfessionals(
                mainConcern = viewModel.recommendationsRepository.getMainConcern()
            ),
            time = time
        )
    }
}
