/*
 * Reacts to a TabLayout selection by switching the shown meal plan version. Only the tapped
 * version is marked selected, its meals are read from the view model's map, and the id is kept in
 * saved state. Reselecting and unselecting a tab do nothing.
 */
package mealplan.draft.observers

import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.update

class MealPlanTabSelectedListener(
    val fragment: DraftMealPlanFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Each tab's tag must hold a Long version id; any other tag makes this cast throw.
        val versionId = tab.tag as Long
        val viewModel = fragment.mealPlanViewModel
        // Only the tab of the chosen version is marked as selected
        val versions = viewModel.displayState.value.mealPlanVersions.map { version ->
            version.copy(isSelected = versionId == version.id)
        }
        // A version with no entry in the map shows an empty meal list.
        val meals = viewModel.mealPlanMap[versionId] ?: emptyList()
        viewModel.savedStateHandle["selected_meal_plan_version_id"] = versionId
        viewModel.uiState.update { it.copy(mealPlanVersions = versions, meals = meals) }
    }
}
