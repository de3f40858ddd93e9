package dao.callables

import app.mealplan2.MealPlanVersionEntity
import io.reactivex.rxjava3.core.Maybe
import java.time.LocalDate

/**
 * The meal plan version that the patient's diary follows on a day.
 */
interface DiaryRepository {

    fun getDiaryByDate(localDate: LocalDate): Maybe<MealPlanVersionEntity>
}
