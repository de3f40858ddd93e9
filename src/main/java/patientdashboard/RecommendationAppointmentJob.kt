/*
 * Looks up a professional by id on the preferences' io context and stores a one-shot scheduling
 * event in uiState. If no professional is found, it reloads the widgets. Otherwise it tracks an
 * analytics click with the professional's details and main concern.
 */
package patientdashboard

import analytics.events.ClickProfessionalSuggestionCard
import kotlinx.coroutines.withContext
import evmenia.manager.GetMainConcernCoroutine
import evmenia.manager.GetEvmeNiaCoroutine
import evmenia.manager.ProfessionalsRecommendationManagerImpl
import ui.event.UiEvent
import ui.state.PatientDashboardWidgetsUiState.ScheduleResult.NotFound
import ui.state.PatientDashboardWidgetsUiState.ScheduleResult.ScheduleAppointment

internal class RecommendationAppointmentJob(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val professionalId: Long,
    private val position: Int,
) {
    suspend fun run() {
        // The cast throws ClassCastException if progressRepository is any other implementation.
        val manager = viewModel.progressRepository as ProfessionalsRecommendationManagerImpl
        val evmeNia = withContext(
            manager.preferences.io,
            GetEvmeNiaCoroutine(manager, professionalId)
        )
        // A found professional yields a ScheduleAppointment event with the card position and the
        // found id. Otherwise NotFound keeps the requested id.
        val event = if (evmeNia != null) {
            ScheduleAppointment(
                "click_professional_suggestion_widget",
                position,
                evmeNia.id
            )
        } else {
            NotFound(professionalId)
        }
        val uiState = viewModel.uiState
        while (true) {
            val prev = uiState.value
            val newState = uiState.value.copy(appointmentPender = UiEvent(event))
            if (uiState.compareAndSet(prev, newState)) {
                break
            }
        }
        // Nothing is tracked when no professional is found.
        if (evmeNia == null) {
            viewModel.reloadWidgets()
            return
        }
        with(viewModel.analytics) {
            track(
                ClickProfessionalSuggestionCard.Professional(
                    position = position,
                    professionalId = professionalId,
                    professionalName = evmeNia.name,
                    mainConcern = withContext(manager.preferences.io, GetMainConcernCoroutine(manager)),
                    professionalRating = evmeNia.rating
                )
            )
        }
    }
}
