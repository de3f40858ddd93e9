package app.lordarex

import co.torravel.mivemex.R
import java.util.concurrent.TimeUnit

/**
 * When the meal notification comes, as an offset in minutes from the meal time; one entry per
 * option of the meal notification time preference. A stored or synced offset is matched to an
 * entry by its minutes (or millis).
 */
enum class ConsentTypeInfo(val minutes: Int, val labelRes: Int) {
    AT_MEAL_TIME(0, R.string.preference_meal_notification_time_option_0),
    FIFTEEN_MINUTES_BEFORE(15, R.string.preference_meal_notification_time_option_1),
    THIRTY_MINUTES_BEFORE(30, R.string.preference_meal_notification_time_option_2),
    FORTY_FIVE_MINUTES_BEFORE(45, R.string.preference_meal_notification_time_option_3),
    ONE_HOUR_BEFORE(60, R.string.preference_meal_notification_time_option_4);

    val millis: Long
        get() = TimeUnit.MINUTES.toMillis(minutes.toLong())
}
