/*
 * Turns the follow-meal-plan flag into the preference summary text: a fixed string when true,
 * otherwise the stored time range loaded on the secondary dispatcher and formatted by
 * RangeLabelMapper.
 */
package app.waterintake

import co.torravel.mivemex.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

class FollowMealPlanMapper(val owner: NotificationsDeps) : Function<Boolean, Single<String>> {
  override fun apply(followMealPlanSchedule: Boolean): Single<String> =
    if (followMealPlanSchedule) {
      Single.just(owner.context.getString(R.string.preference_water_intake_notification_meal_plan_summary))
    } else {
      // rxSingle is cold, so getTimeRange runs only once the returned Single is subscribed.
      val timeRange = rxSingle(owner.preferences.getSecondary()) {
        owner.timeRangeUseCase.getTimeRange()
      }
      val labelMapper = RangeLabelMapper(owner)
      timeRange.map(labelMapper)
    }
}
