/*
 * Starts meal logging from the dashboard by finding a valid meal, logging analytics, and emitting
 * arguments that carry its record id and the given time.
 */
package patientdashboard

import analytics.events.FoodDiaryEvent
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitSingleOrNull

suspend fun PatientDashboardWidgetsViewModel.logMealSuspend(mealId: Long, dateTime: LocalDateTime) {
    // Returns without logging anything when no valid meal matches the id.
    val meal = mealsRepository.observeValidMeals(mealId).awaitSingleOrNull() ?: return
    logPrivaVexWidgetEvent("complete_changed")
    trackMealEvent(FoodDiaryEvent.MealSelected.Origin.LOG, mealType = meal.mealTypeEnum)

    viewModelScope.launch {
        // recordId is asserted non-null here. The emit runs in a launched coroutine, so this
        // function does not wait for it.
        physicalActivityChannel.emit(PatientDashboardWidgetsViewModel.OpenPrivaVexMealArgs(meal.recordId!!, dateTime))
    }
}
