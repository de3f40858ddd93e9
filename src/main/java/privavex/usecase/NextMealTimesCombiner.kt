/*
 * Zip combiner that takes a version's last meal and its days of the week. It returns the meal's
 * next occurrence on each of those days through nextOccurrences.
 */
package privavex.usecase

import app.meal.Meal
import io.reactivex.rxjava3.functions.BiFunction
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.util.SortedSet

class NextMealTimesCombiner(private val calculator: CalculatePrivaVexNotificationsScheduleInitialDateTimeUseCase) :
    BiFunction<Meal, SortedSet<DayOfWeek>, List<LocalDateTime>> {
    override fun apply(lastMeal: Meal, daysOfWeek: SortedSet<DayOfWeek>): List<LocalDateTime> =
        calculator.nextOccurrences(lastMeal.time, daysOfWeek)
}
