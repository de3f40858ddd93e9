package app.fitness.history

import java.time.LocalDate

/** Every day from this one to [end], both included; empty when [end] comes first. */
internal fun LocalDate.toDaysUntil(end: LocalDate): List<LocalDate> =
    generateSequence(this) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.toList()
