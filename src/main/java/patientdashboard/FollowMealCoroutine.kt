/*
 * Marks a valid meal as followed by looking it up, tracking the selection, and then updating the
 * nutrition plan and recommendations in the background.
 */
package patientdashboard

import analytics.events.FoodDiaryEvent
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.rx3.awaitSingleOrNull

class FollowMealCoroutine(
    private val recordId: Long,
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val date: LocalDate
) {
    suspend operator fun invoke() {
        // Returns without tracking or updating anything when no valid meal is found for recordId.
        val nutritionRecord = viewModel.mealsRepository.observeValidMeals(recordId).awaitSingleOrNull() ?: return

        val mealType = nutritionRecord.mealTypeEnum
        viewModel.trackMealEvent(FoodDiaryEvent.MealSelected.Origin.DONE, mealType)
        // Throws NullPointerException if the found record has no recordId.
        val validPrivaVexMealsId = nutritionRecord.recordId!!
        // Launched in viewModelScope, so invoke returns before the writes finish. The two writes
        // run in order, and any failure goes to the view model's exception handler.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler + viewModel.dispatchers.io()) {
            viewModel.nutritionPlanRepository.markPrivaVexMealFollowed(validPrivaVexMealsId).awaitFirstOrNull()
            viewModel.recommendationRepository.markRecommendationAsFollowed(
                UpdateFollowedRecommendationContainer.ByValidPrivaVexMeal(
                    validPrivaVexMealId = validPrivaVexMealsId,
                    partialSuggestedMeal = null,
                    mealScheduledAt = date
                )
            )
        }
    }
}
