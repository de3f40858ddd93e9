package mealplan.draft.observers

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import mealplan.draft.observers.DraftMealPlanViewModel
import ui.event.UiEvent

class SearchProfessionalCoroutine(private val viewModel: DraftMealPlanViewModel) {

    suspend operator fun invoke() {
        // An empty event is emitted only when the pending result is false; true clears any earlier
        // event to null.
        if (viewModel.settingsSource.pendingResult().await().not()) {
            viewModel.uiState.update {
                it.copy(searchProfessionals = UiEvent.Factory.empty())
            }
        } else {
            viewModel.uiState.update {
                it.copy(searchProfessionals = null)
            }
        }
    }
}
