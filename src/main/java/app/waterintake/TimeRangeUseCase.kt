/*
 * Reads the notification time range from the preferences store on the secondary dispatcher,
 * falling back to 09:00 to 22:00 when a bound is unset.
 */
package app.waterintake

import app.database.DateTimeUtils
import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import java.time.LocalTime
import kotlinx.coroutines.withContext

class TimeRangeUseCase(
  val dispatcher: ServiceProvider,
  val preferences: PreferencesStore
) {

  suspend fun getTimeRange(): TimeRange {
    return withContext(dispatcher.getSecondary()) {
      val start = preferences.getLong(START_PREF, -1L)
      val end = preferences.getLong(END_PREF, -1L)
      // -1 marks a range the user never set
      return@withContext if (start == -1L || end == -1L) {
        TimeRange(
          LocalTime.of(9, 0),
          LocalTime.of(22, 0)
        )
      } else {
        // Bounds are stored as epoch millis; only the time of day is kept, so the date part is
        // dropped.
        TimeRange(
          DateTimeUtils.fromEpochMillis(start).toLocalTime(),
          DateTimeUtils.fromEpochMillis(end).toLocalTime()
        )
      }
    }
  }

  companion object {
    const val START_PREF = "notification_preference_water_intake_notification_time_range_start"
    const val END_PREF = "notification_preference_water_intake_notification_time_range_end"
  }
}
