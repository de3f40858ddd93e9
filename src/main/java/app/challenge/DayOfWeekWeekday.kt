package app.challenge

import co.torravel.mivemex.enums.Weekday
import java.time.DayOfWeek

/** The app's Weekday (its name resource and code) for a java.time day, as the challenges' week calendar shows it. */
fun DayOfWeek.toWeekday(): Weekday = Weekday.valueOf(name)
