package app.database

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Date and time conversions of the app. A LocalDateTime is a wall-clock time in the device's
 * default zone; millis, timestamps and Dates are instants (epoch milliseconds, UTC), so each
 * toX/fromX pair round-trips. Text is ISO-8601 with an offset, as the server's JSON uses, for
 * example 2024-03-05T08:30:00+01:00.
 */
object DateTimeUtils {

    private fun zone(): ZoneId = ZoneId.systemDefault()

    private fun instantOf(dateTime: LocalDateTime): Instant = dateTime.atZone(zone()).toInstant()

    private fun millisOf(dateTime: LocalDateTime): Long = instantOf(dateTime).toEpochMilli()

    private fun ofMillis(millis: Long): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), zone())

    // LocalDateTime -> epoch millis, under the names the callers use.
    @JvmStatic fun toEpochMillis(dateTime: LocalDateTime): Long = millisOf(dateTime)

    @JvmStatic fun toEpochMillis(dateTime: OffsetDateTime): Long = dateTime.toInstant().toEpochMilli()

    @JvmStatic fun toEpochMilli(dateTime: LocalDateTime): Long = millisOf(dateTime)

    @JvmStatic fun toTimestamp(dateTime: LocalDateTime): Long = millisOf(dateTime)

    @JvmStatic fun toMillis(dateTime: LocalDateTime): Long = millisOf(dateTime)

    @JvmStatic fun toUtcMillis(dateTime: LocalDateTime): Long = millisOf(dateTime)

    @JvmStatic fun toEpoch(dateTime: LocalDateTime): Long = millisOf(dateTime)

    @JvmStatic fun dateFromLocalDateTime(dateTime: LocalDateTime): Long = millisOf(dateTime)

    /** The record's LocalDateTime back to the editable model's millis (reverse of format(Long)). */
    @JvmStatic fun parse(dateTime: LocalDateTime): Long = millisOf(dateTime)

    // Epoch millis -> LocalDateTime.
    @JvmStatic fun toLocalDateTime(millis: Long): LocalDateTime = ofMillis(millis)

    @JvmStatic fun fromEpochMillis(millis: Long): LocalDateTime = ofMillis(millis)

    @JvmStatic fun fromEpochMilli(millis: Long): LocalDateTime = ofMillis(millis)

    @JvmStatic fun fromTimestamp(millis: Long): LocalDateTime = ofMillis(millis)

    @JvmStatic fun fromMillis(millis: Long): LocalDateTime = ofMillis(millis)

    @JvmStatic fun fromUtcMillis(millis: Long): LocalDateTime = ofMillis(millis)

    @JvmStatic fun fromEpoch(millis: Long): LocalDateTime = ofMillis(millis)

    @JvmStatic fun localDateTimeFromDate(millis: Long): LocalDateTime = ofMillis(millis)

    /** The editable model's millis to the record's LocalDateTime. */
    @JvmStatic fun format(millis: Long): LocalDateTime = ofMillis(millis)

    // LocalDateTime <-> Date (greenDAO stores a Date as its epoch millis).
    @JvmStatic fun toDate(dateTime: LocalDateTime): Date = Date.from(instantOf(dateTime))

    @JvmStatic fun fromLocalDateTime(dateTime: LocalDateTime): Date = toDate(dateTime)

    // A query's bound: the epoch millis that the CREATED_AT columns hold (ConversationsQuery binds its text).
    @JvmStatic fun formatLocalDateTime(dateTime: LocalDateTime): Long = toTimestamp(dateTime)

    @JvmStatic fun toDatabaseValue(dateTime: LocalDateTime): Date = toDate(dateTime)

    @JvmStatic fun toStoredDate(dateTime: LocalDateTime): Date = toDate(dateTime)

    @JvmStatic fun fromDate(date: Date): LocalDateTime = LocalDateTime.ofInstant(date.toInstant(), zone())

    /** A null date throws NullPointerException, as dereferencing it would. */
    @JvmStatic fun toLocalDateTime(date: Date?): LocalDateTime = fromDate(date!!)

    @JvmStatic fun toLocalDateTime(dateTime: LocalDateTime): LocalDateTime = dateTime

    // OffsetDateTime: the instant seen in the device's zone.
    @JvmStatic fun toLocalDateTime(dateTime: OffsetDateTime): LocalDateTime =
        dateTime.atZoneSameInstant(zone()).toLocalDateTime()

    @JvmStatic fun toLocalDateTime2(dateTime: OffsetDateTime): LocalDateTime = toLocalDateTime(dateTime)

    @JvmStatic fun toOffsetDateTime(dateTime: LocalDateTime): OffsetDateTime = dateTime.atZone(zone()).toOffsetDateTime()

    @JvmStatic fun toOffsetDateTime(date: Date): OffsetDateTime = toOffsetDateTime(fromDate(date))

    @JvmStatic fun toOffsetDateTime(text: String): OffsetDateTime = parseOffsetDateTime(text)

    /** The same instant with the device zone's offset at that instant. */
    @JvmStatic fun toLocalZone(dateTime: OffsetDateTime): OffsetDateTime =
        dateTime.atZoneSameInstant(zone()).toOffsetDateTime()

    // ISO-8601 text with an offset.
    @JvmStatic fun formatOffsetDateTime(dateTime: OffsetDateTime): String =
        dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @JvmStatic fun formatDateTime(dateTime: OffsetDateTime): String = formatOffsetDateTime(dateTime)

    @JvmStatic fun format(dateTime: LocalDateTime): String = formatOffsetDateTime(toOffsetDateTime(dateTime))

    // ISO-8601 text of the wall-clock time, without an offset, as the challenges' stored timestamps are read
    // (app/account2/HasChallengeUpdatesSuspendLambda parses them with ISO_LOCAL_DATE_TIME).
    @JvmStatic fun toIsoString(dateTime: LocalDateTime): String = dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    /** Text without an offset, such as 2024-03-05T08:30, throws DateTimeParseException. */
    @JvmStatic fun parseOffsetDateTime(text: String): OffsetDateTime =
        OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @JvmStatic fun parseDateTime(text: String): OffsetDateTime = parseOffsetDateTime(text)

    // Days.
    @JvmStatic fun parseDate(date: Date): LocalDate = fromDate(date).toLocalDate()

    @JvmStatic fun isTodayOrPast(date: LocalDate): Boolean = !date.isAfter(LocalDate.now())
}

fun Date.toLocalDateTime(): LocalDateTime = DateTimeUtils.fromDate(this)

val Date.toLocalDateTime: LocalDateTime
    get() = DateTimeUtils.fromDate(this)

fun Long.toLocalDateTime(): LocalDateTime = DateTimeUtils.fromEpochMillis(this)

fun Long.fromEpochMillis(): LocalDateTime = DateTimeUtils.fromEpochMillis(this)

fun LocalDateTime.toMillis(): Long = DateTimeUtils.toEpochMillis(this)

fun LocalDateTime.toTimestamp(): Long = DateTimeUtils.toEpochMillis(this)

fun LocalDateTime.toOffsetDateTime(): OffsetDateTime = DateTimeUtils.toOffsetDateTime(this)

fun OffsetDateTime.formatIso(): String = DateTimeUtils.formatOffsetDateTime(this)

val LocalDateTime.isToday: Boolean
    get() = toLocalDate() == LocalDate.now()

/** A day stored as its epoch day, as the meal reminders put it in their intents. */
val Long.longToLocalDate: LocalDate
    get() = LocalDate.ofEpochDay(this)
