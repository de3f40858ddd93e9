/*
 * Starts loading the draft meal plan when dashboard content is newer than the last load. The
 * timestamp saved under last_load_timestamp is compared with each non-null contentUpdatedAt.
 */
package mealplan.draft.observers

import app.database.DateTimeUtils
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import kotlinx.coroutines.flow.mapNotNull

internal class LastUpdateObserver(
    private val fragment: DraftMealPlanFragment
) {
    suspend operator fun invoke() {
        fragment.dashboardViewModel
            .uiState
            .mapNotNull { it.contentUpdatedAt }
            .collect { contentUpdatedAt ->
                val lastLoadTimestamp = fragment.mealPlanViewModel
                    .savedStateHandle
                    .get<Long>("last_load_timestamp")
                    ?.let { DateTimeUtils.toLocalDateTime(it) }

                // If no timestamp is saved, loading always starts. The check is strict: a saved
                // 10:00 with content at 10:05 starts a load, but equal times do not.
                if (lastLoadTimestamp == null || lastLoadTimestamp.isBefore(contentUpdatedAt)) {
                    fragment.mealPlanViewModel.startLoading()
                }
            }
    }
}
