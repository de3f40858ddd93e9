package db

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * A nutrition service request (an appointment request) before it is sent. CreateWelraNorAction
 * hands the members in this order to NutritionServiceRequestsRequest: workplace, date, language,
 * observations, time zone, professional, specialty. The date is a wall-clock time in the zone
 * named by productCartIds.
 */
data class WelraNorData(
    val professionalId: Long,
    val date: LocalDateTime,
    val reason: Int,
    val freePlan: String?,
    val productCartIds: String,
    val countryId: Long,
    val professionalSpecialisationId: Int
) {
    /** The date with its zone's offset, as ISO-8601 text. */
    val formattedRequestDate: String
        get() = date.atZone(ZoneId.of(productCartIds)).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
