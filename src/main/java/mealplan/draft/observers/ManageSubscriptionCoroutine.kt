/*
 * Looks up the patient's manage-subscription URL and parses it to a URI. It then tracks a
 * subscription event with the meal-plan source and puts a one-shot UI event carrying that URI into
 * the view model's state.
 */
package mealplan.draft.observers

import android.net.Uri
import analytics.events.ManageSubscriptionEvent
import app.patient2.PatientRepositoryImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.awaitSingleOrNull
import mealplan.draft.observers.DraftMealPlanViewModel
import ui.event.UiEvent

class ManageSubscriptionCoroutine(private val viewModel: DraftMealPlanViewModel) {

    /**
     * If there is no patient or no URL, the call ends with nothing tracked and the state
     * unchanged.
     */
    suspend operator fun invoke() {
        (viewModel.patientSessionDataSource as PatientRepositoryImpl).fetchPatient().awaitSingleOrNull()?.manageSubscriptionUrl
            ?.let { Uri.parse(it) }
            ?.let { uri ->
                viewModel.mivemexAnalytics.trackWithDefaults(
                    ManageSubscriptionEvent(
                        ManageSubscriptionEvent.Source.MEAL_PLAN
                    )
                )
                viewModel.uiState.update {
                    it.copy(openSubscriptionPage = UiEvent(uri))
                }
            }
    }
}
