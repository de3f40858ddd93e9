/*
 * Handles meal card events from MealPlanAdapter by changing state held in the fragment's view
 * model. A header click opens the nutrition analysis for a meal. An expand toggle is written both
 * to mealPlanMap and to the meals in uiState.
 */
package co.torravel.mivemex.mealplan.ui

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import kotlinx.coroutines.flow.update

internal class DraftMealPlanListener(private val fragment: DraftMealPlanFragment) : MealPlanAdapter.MealItemListener {

    override fun onItemClicked(id: Long) {
        with(fragment.mealPlanViewModel) {
            // Any running job is cancelled even when the method then returns early.
            if (job?.isActive == true) job?.cancel()
            if (!uiState.value.nutritionInformationAvailable) return
            // Key of the first group that contains the clicked meal
            val mealId = mealPlanMap.entries.firstNotNullOfOrNull { (key, selections) ->
                if (selections.any { it.id == id }) key else null
            } ?: return

            eventLogger.logEvent("show_information", EventPropertiesWithoutValue("meal_plan_consultation"))
            loadMealAnalysis(id, mealId)
        }
    }

    override fun onItemChecked(id: Long, checked: Boolean) {
        // Every group is rewritten, so a meal id that appears in several groups gets the new
        // expanded flag in each of them.
        fragment.mealPlanViewModel.run {
            mealPlanMap.forEach { (key, selections) ->
                mealPlanMap[key] = selections.map { zalriMex ->
                    if (zalriMex.id == id) zalriMex.copy(expanded = checked)
                    else zalriMex
                }
            }
            // MutableStateFlow.update may run this lambda more than once under contention, so the
            // lambda builds a fresh list from the current value each time.
            uiState.update {
                val list = it.meals.toMutableList()
                // For meals with ids [4, 7] and id 7, the meal at position 1 is replaced by a copy
                // that has the new expanded flag; an unknown id leaves the list unchanged.
                list.firstOrNull { item -> item.id == id }
                    ?.copy(expanded = checked)?.let { meal ->
                        val position = list.indexOfFirst { item -> item.id == id }
                        if (position >= 0) list[position] = meal
                    }
                it.copy(meals = list)
            }
        }
    }
}
