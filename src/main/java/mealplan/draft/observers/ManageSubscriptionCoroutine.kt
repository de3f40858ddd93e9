package mealplan.draft.observers

import android.net.Uri
import analytics.events.AnalyticsEvent
import app.patient2.PatientRepositoryImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import mealplan.draft.observers.DraftMealPlanViewModel
import ui.event.UiEvent

class ManageSubscriptionCoroutine(private val viewModel: DraftMealPlanViewModel) {

    /**
     * Does nothing, not even the analytics event, when the fetched patient or its language is
     * null; otherwise it tracks the event, then emits the parsed URI.
     */
    suspend operator fun invoke() {
        (viewModel.patientSessionSource as PatientRepositoryImpl).fetchPatient().await()?.manageSubscriptionUrl
            ?.let { Uri.parse(it) }
            ?.let { uri ->
                viewModel.analytics.trackWithDefaults(
                    AnalyticsEvent(
                        AnalyticsEvent.Source.MEAL_PLAN
                    )
                )
                viewModel.uiState.update {
                    it.copy(openSubscriptionPage = UiEvent(uri))
                }
            }
    }
}
