/*
 * Groups the context, formatter, time range reader and dispatcher provider that
 * FollowMealPlanMapper and RangeLabelMapper reach through their owner field.
 */
package app.waterintake

import android.content.Context
import app.di2.ServiceProvider
import app.ui.support.UiSupportUtils
import firstappointment.feedback.FeedbackBannerSource

class NotificationsDeps(
  val context: Context,
  val formatter: UiSupportUtils,
  val clock: FeedbackBannerSource,
  val timeRangeUseCase: TimeRangeUseCase,
  val preferences: ServiceProvider
)
