package mealplan.draft.observers

import kotlinx.coroutines.flow.update
import mealplan.draft.observers.DraftMealPlanViewModel
import ui.event.UiEvent

class SearchProfessionalCoroutine(private val viewModel: DraftMealPlanViewModel) {

    suspend operator fun invoke() {
        // An empty event is emitted only when the patient's last request is not pending; a pending
        // one clears any earlier event to null.
        if (!viewModel.isLastRequestPendingUseCase()) {
            viewModel.uiState.update {
                it.copy(searchProfessionals = UiEvent.empty())
            }
        } else {
            viewModel.uiState.update {
                it.copy(searchProfessionals = null)
            }
        }
    }
}
