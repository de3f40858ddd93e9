/*
 * Shows a meal analysis for the meal found at startMillis: it reads that meal locally on the IO
 * dispatcher and publishes its summary as a one-shot UI event. If energy, protein, carbohydrate or
 * fat is null, it launches a job in the caller's scope, kept in viewModel.job. That job fetches
 * the patient and the remote meal, saves the meal and publishes a second summary.
 */
package mealplan.draft.observers

import app.patient2.PatientRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import mealplan.data.manager.MealPlanManagerImpl
import mealplan.data.manager.UpdateMealSuspend
import mealplan.data.manager.localMeal
import mealplan.data.manager.remoteMeal
import mealplan.draft.observers.DraftMealPlanViewModel
import ui.event.UiEvent

class ShowMealAnalysisCoroutine(
    private val viewModel: DraftMealPlanViewModel,
    private val startMillis: Long,
    private val endMillis: Long
) {
    suspend operator fun CoroutineScope.invoke() {
        val manager = viewModel.mealPlanManager as MealPlanManagerImpl
        // A missing local meal returns early, so no event is shown and no remote fetch starts.
        val meal = withContext(manager.dispatcherProvider.io()) {
            manager.localMeal(startMillis)
        } ?: return
        viewModel.uiState.update {
            it.copy(showMealAnalysis = UiEvent(viewModel.loadMealSummary(meal)))
        }
        // The local meal lacks some nutrient values: fetch them from the server and show the analysis again
        if (listOf(
                meal.energyKcal,
                meal.protein,
                meal.carbohydrate,
                meal.fat
            ).any { it == null }
        ) {
            viewModel.job = launch {
                val patientId =
                    (viewModel.patientSessionDataSource as PatientRepositoryImpl).fetchRemotePatient()
                        .awaitSingleOrNull() ?: return@launch
                val remoteMeal = withContext(
                    manager.dispatcherProvider.io()
                ) {
                    manager.remoteMeal(patientId, endMillis, startMillis)
                }
                withContext(
                    manager.dispatcherProvider.io()
                ) {
                    // The remote meal is stored before its summary replaces the earlier one.
                    UpdateMealSuspend(remoteMeal, endMillis, manager).invoke()
                }
                // If the job was cancelled in the meantime, the state is left untouched.
                if (isActive) {
                    viewModel.uiState.update {
                        it.copy(showMealAnalysis = UiEvent(viewModel.loadMealSummary(remoteMeal)))
                    }
                }
            }
        }
    }
}
