package patientdashboard

import analytics.events.MealEventType
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

suspend fun PatientDashboardWidgetsViewModel.logMealSuspend(mealId: Long, dateTime: LocalDateTime) {
    // Stops before any tracking when no valid meal matches mealId.
    val meal = patientProfileStorage.observeValidMeals(mealId).await() ?: return
    trackPrivaVexClick("complete_changed")
    trackMealEvent(MealEventType.LOG, mealType = meal.mealType)

    // Launched separately, so returning never waits on the emit.
    viewModelScope.launch {
        physicalActivityChannel.emit(PatientDashboardWidgetsViewModel.OpenPrivaVexMealArgs(meal.id, dateTime))
    }
}
