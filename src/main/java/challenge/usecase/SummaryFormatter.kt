/*
 * Turns a weekly challenge report into one summary line of stars earned against the goal, active
 * minutes and steps, formatting the numbers for the default locale; format is static, so callers
 * need no instance.
 */
package challenge.usecase

import android.content.Context
import challenge.ChallengeWeekReport
import java.text.NumberFormat
import java.util.Locale

class SummaryFormatter(val context: Context) {

    companion object {
        /** Builds the "stars | active minutes | steps" summary line of a challenge report. */
        @JvmStatic
        fun format(report: ChallengeWeekReport): String {
            val locale = Locale.getDefault()
            // The two counts come from different fields, e.g. three starred days with goalStars of
            // 5 prints 3/5.
            val starCount = report.daysOfWeekWithStars.size
            val totalDays = report.goalStars
            // An integer instance adds locale grouping, so 12345 prints as 12,345 under an English
            // locale.
            val minutesFormat = NumberFormat.getIntegerInstance(Locale.getDefault())
            val minutes = minutesFormat.format(report.totalActiveMinutes)
            val stepsFormat = NumberFormat.getIntegerInstance(Locale.getDefault())
            return String.format(
                locale,
                "\u2b50 %d/%d | \u23f1\ufe0f %s | \ud83d\udc5f %s",
                starCount,
                totalDays,
                minutes,
                stepsFormat.format(report.totalSteps)
            )
        }
    }
}
