/*
 * Reports, through the view model, whether the patient has meal analysis enabled.
 */
package mealplan.draft.observers

import mealplan.draft.observers.DraftMealPlanViewModel

class MealAnalysisEnabledContinuation(private val viewModel: DraftMealPlanViewModel) {

    suspend operator fun invoke() = viewModel.patientHasMealAnalysisEnabled()
}
