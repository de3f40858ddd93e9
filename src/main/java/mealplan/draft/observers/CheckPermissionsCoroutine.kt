/*
 * Pushes the current recipe-access result into every cached meal in mealPlanMap and into the
 * visible meals and flag in uiState, so both agree.
 */
package mealplan.draft.observers

import kotlinx.coroutines.flow.update

internal suspend fun DraftMealPlanViewModel.checkPermissionsCoroutine() {
    val hasAccess = hasRecipeAccess()
    mealPlanMap.forEach { (versionId, meals) ->
        mealPlanMap[versionId] = meals.map { it.copy(nutritionInformationAvailable = hasAccess) }
    }
    uiState.update { uiState ->
        uiState.copy(
            meals = uiState.meals.map { meal -> meal.copy(nutritionInformationAvailable = hasAccess) },
            nutritionInformationAvailable = hasAccess
        )
    }
}
