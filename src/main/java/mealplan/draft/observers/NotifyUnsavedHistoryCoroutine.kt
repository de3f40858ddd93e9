package mealplan.draft.observers

import co.torravel.mivemex.mealplan.ui.DraftMealPlanViewModel

/**
 * Started by checkForUpdatesCoroutine after a sync reports updates.
 */
internal suspend fun DraftMealPlanViewModel.notifyUnsavedHistoryCoroutine() {
    mealPlanManager.notifyUnsavedHistory()
}
