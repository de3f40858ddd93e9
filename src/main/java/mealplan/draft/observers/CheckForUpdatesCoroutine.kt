/*
 * Syncs draft meal-plan data on the IO dispatcher, restarts loading, then flags unsaved history
 * only when the sync reported updates.
 */
package mealplan.draft.observers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun DraftMealPlanViewModel.checkForUpdatesCoroutine() {
    val hasUpdates = withContext(syncDraftMealPlanDataUseCase.dispatchers.io()) {
        syncDraftMealPlanDataUseCase()
    }
    startLoading()
    if (hasUpdates) viewModelScope.launch { notifyUnsavedHistoryCoroutine() }
}
