/*
 * Turns one meal plan version into its reminder times. The version's last meal is zipped with its
 * Weekday codes, which WeekdayCodesMapper converts to DayOfWeek. NextMealTimesCombiner then
 * projects the meal time onto those days.
 */
package privavex.usecase

import app.mealplan2.MealPlanVersionEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDateTime

class MealPlanVersionMapper(private val useCase: CalculatePrivaVexNotificationsScheduleInitialDateTimeUseCase) :
    Function<MealPlanVersionEntity, Observable<List<LocalDateTime>>> {

    override fun apply(mealPlanVersion: MealPlanVersionEntity): Observable<List<LocalDateTime>> {
        val versionId = mealPlanVersion.recordId

        return Observable.zip(
            useCase.mealDao.getLastMeal(versionId),
            useCase.mealsDataSource.getWeekdays(versionId).map(WeekdayCodesMapper).toObservable(),
            NextMealTimesCombiner(useCase)
        )
    }

}
