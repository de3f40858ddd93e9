package challenge

import java.time.DayOfWeek
import java.time.LocalDate

/**
 * A week of the star challenge as its report shows it: the week's bounds, the stars the week's
 * recurring challenge asks for, the week's steps and active minutes, and the days whose goals were
 * all reached.
 */
data class ChallengeWeekReport(
    val start: LocalDate,
    val end: LocalDate,
    val goalStars: Int,
    val totalSteps: Int,
    val totalActiveMinutes: Int,
    val daysOfWeekWithStars: Set<DayOfWeek>
)
