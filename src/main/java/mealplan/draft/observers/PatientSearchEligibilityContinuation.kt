/*
 * Reports, through the view model, whether the patient may search for professionals.
 */
package mealplan.draft.observers

import mealplan.draft.observers.DraftMealPlanViewModel

class PatientSearchEligibilityContinuation(private val viewModel: DraftMealPlanViewModel) {

    suspend operator fun invoke() = viewModel.patientCanSearchProfessionals()
}
