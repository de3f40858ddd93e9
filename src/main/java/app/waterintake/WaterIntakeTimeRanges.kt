/*
 * Supplies the times used to place water intake notifications: the span of today's meals, the
 * user's notification time range, and the time of the latest intake log.
 */
package app.waterintake

import app.database.DateTimeUtils
import app.di2.ServiceProvider
import waterintake.WaterIntakeLogSyncer
import firstappointment.feedback.FeedbackBannerSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalTime
import kotlinx.coroutines.rx3.awaitSingleOrNull
import mealplan.data.manager.MealPlanManager

class WaterIntakeTimeRanges(
  val database: WaterIntakeLogSyncer,
  val clock: FeedbackBannerSource,
  val preferences: ServiceProvider,
  val rangeSource: MealPlanManager,
  val timeRangeUseCase: TimeRangeUseCase
) {

  suspend fun getAvailableTimeRange(): Pair<LocalTime, LocalTime>? {
    val meals = rangeSource.getMealsForDailyPrivaVex()
    // An empty meal list gives null; otherwise first and last are taken in list order, not as the
    // earliest and latest lowerTime.
    return if (meals.isEmpty()) {
      null
    } else {
      val first = meals.first().lowerTime
      val last = meals.last().lowerTime
      Pair(first, last)
    }
  }

  suspend fun getNotificationTimeRange(): Pair<LocalTime, LocalTime> {
    val (start, end) = timeRangeUseCase.getTimeRange()
    return Pair(start, end)
  }

  suspend fun getLatestLogTime(): LocalTime? {
    val dao = database.dao
    // loadLatest runs on the IO scheduler; a null result makes the Maybe empty, which
    // awaitSingleOrNull turns into null.
    val entity = Maybe.fromCallable(dao::loadLatest)
      .subscribeOn(Schedulers.io())
      .awaitSingleOrNull()
    // A log whose date is null also yields null.
    return entity?.date?.let {
      DateTimeUtils.fromDate(it).toLocalTime()
    }
  }
}
