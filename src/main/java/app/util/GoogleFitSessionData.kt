/*
 * Summarises one Google Fit session from the session and its data sets. Session fields are copied
 * at construction, and the data points of all sets are flattened once into points, from which
 * distance, energy and steps are summed by data type. Times are read as epoch millis in the
 * device's default zone, and the top-level helpers turn them back into zoned and ISO offset text.
 */
package app.util

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/**
 * One Google Fit session with the totals of its data sets: distance and energy summed over the
 * session's points, steps only when the session has step points.
 */
class GoogleFitSessionData(session: Session, dataSets: List<DataSet>) {
    val identifier: String = session.identifier
    val appPackageName: String = session.appPackageName
    val activityType: String = session.activity
    val name: String? = session.name
    val description: String? = session.description
    val startDateTime: LocalDateTime = session.getStartTime(TimeUnit.MILLISECONDS).toLocalDateTime()
    /**
     * An ongoing session has no end yet, so this stays null instead of reading an end time.
     */
    val endDateTime: LocalDateTime? =
        if (session.isOngoing) null else session.getEndTime(TimeUnit.MILLISECONDS).toLocalDateTime()

    private val points = dataSets.flatMap { it.dataPoints }

    val distanceInMeters: Float = points.filter { it.dataType == DataType.TYPE_DISTANCE_DELTA }
        .map { it.getValue(Field.FIELD_DISTANCE).asFloat() }.sum()
    /**
     * Energy and steps are null when no point of their type exists, while distance falls back to
     * 0.
     */
    val energyInKCal: Float? = points.filter { it.dataType == DataType.TYPE_CALORIES_EXPENDED }
        .map { it.getValue(Field.FIELD_CALORIES).asFloat() }.takeIf { it.isNotEmpty() }?.sum()
    val steps: Int? = points.filter { it.dataType == DataType.TYPE_STEP_COUNT_DELTA }
        .map { it.getValue(Field.FIELD_STEPS).asInt() }.takeIf { it.isNotEmpty() }?.sum()

    private fun Long.toLocalDateTime(): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
}

/**
 * Null gives null, and the default zone matches the one used by toLocalDateTime.
 */
fun LocalDateTime?.toZonedDateTime(): ZonedDateTime? = this?.atZone(ZoneId.systemDefault())

/** The server's date-time text, with its offset. */
fun ZonedDateTime?.mookFormatServiceOffsetDateTime(): String? =
    this?.toOffsetDateTime()?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
