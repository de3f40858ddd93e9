package app.lambdas

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date

/** Whether this is the device's current day. */
fun LocalDate.isToday(): Boolean = this == LocalDate.now()

/** The device's current date and time. */
fun now(): LocalDateTime = LocalDateTime.now()

/** The day as the navigation arguments carry it: its start in UTC, in epoch milliseconds. */
fun LocalDate.toUtcMillis(): Long = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/** The day of [millis] in UTC (the reverse of toUtcMillis). */
fun fromUtcMillis(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDate()

/** Whether this day lies before the device's current day. */
fun LocalDate.isBeforeToday(): Boolean = isBefore(LocalDate.now())

/** The day of this instant in the device's time zone. */
fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
