/*
 * Converts date and time values to and from column types Room can store. The many alias names each
 * delegate to one conversion per direction and type, so every alias of a pair gives the same
 * result.
 */
package converters

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Room type converters of the app database: date-times are stored as epoch milliseconds (UTC),
 * dates as ISO-8601 text and weekdays as their ISO number (Monday = 1).
 */
class Converters {
    companion object {
    /**
     * A value one second after the epoch, read in UTC, becomes 1000. The zone is fixed to UTC, so
     * the device's own time zone never shifts stored values.
     */
    @JvmStatic
    fun toTimestamp(value: LocalDateTime?): Long? = value?.toInstant(ZoneOffset.UTC)?.toEpochMilli()

    @JvmStatic
    fun fromTimestamp(value: Long?): LocalDateTime? =
        value?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC) }

    @JvmStatic
    fun toLocalDateTime(value: Long?): LocalDateTime? = fromTimestamp(value)

    @JvmStatic
    fun millisToDateTime(value: Long?): LocalDateTime? = fromTimestamp(value)

    @JvmStatic
    fun longToLocalDateTime(value: Long?): LocalDateTime? = fromTimestamp(value)

    @JvmStatic
    fun localDateTimeToLong(value: LocalDateTime?): Long? = toTimestamp(value)

    @JvmStatic
    fun dateTimeToMillis(value: LocalDateTime?): Long? = toTimestamp(value)

    @JvmStatic
    fun toEpochMillis(value: LocalDateTime?): Long? = toTimestamp(value)

    @JvmStatic
    fun fromLocalDateTime(value: LocalDateTime?): Long? = toTimestamp(value)

    @JvmStatic
    fun dateToTimestamp(value: LocalDateTime?): Long? = toTimestamp(value)

    @JvmStatic
    fun localDateToString(value: LocalDate?): String? = value?.toString()

    @JvmStatic
    fun dateToString(value: LocalDate?): String? = value?.toString()

    /**
     * LocalDate.parse expects the ISO text that the toString converters write, and throws
     * DateTimeParseException on anything else.
     */
    @JvmStatic
    fun stringToDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it) }

    @JvmStatic
    fun toLocalDate(value: String?): LocalDate? = stringToDate(value)

    @JvmStatic
    fun stringToLocalDate(value: String?): LocalDate? = stringToDate(value)

    /** Zero-based (MONDAY = 0 ... SUNDAY = 6), as the DAOs read it back: DayOfWeek.of(stored + 1). */
    @JvmStatic
    fun dayOfWeekToInt(value: DayOfWeek?): Int? = value?.ordinal

    @JvmStatic
    fun fromLocalDate(value: LocalDate?): String? = value?.toString()
    }
}
