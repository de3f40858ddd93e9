/*
 * Turns weekdays into localized names from string resources, either in full or cut to three
 * characters.
 */
package weekday

import android.content.Context
import co.torravel.mivemex.enums.Weekday

class WeekdayFormatter(val context: Context) {
    fun abbreviate(
        weekday: Weekday
    ): String  {
       // Takes the first three characters, for example "Monday" gives "Mon", so the localized name
       // must be at least three characters long.
       return context.getString(weekday.nameResId).substring(0, 3)
    }

    /** The weekday's whole name. */
    fun format(weekday: Weekday): String = context.getString(weekday.nameResId)
}
