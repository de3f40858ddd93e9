/*
 * Formats a TimeRange as the time range summary string, with start and end each shortened by
 * formatter.formatShortTime before insertion into the resource.
 */
package app.waterintake

import co.torravel.mivemex.R
import io.reactivex.rxjava3.functions.Function

class RangeLabelMapper(val owner: NotificationsDeps) : Function<TimeRange, String> {
  override fun apply(timeRange: TimeRange): String {
    // Destructuring takes the first two components of TimeRange as start and end.
    val (start, end) = timeRange
    return owner.context.getString(
      R.string.preference_water_intake_notification_time_range_summary,
      owner.formatter.formatShortTime(start),
      owner.formatter.formatShortTime(end)
    )
  }
}
