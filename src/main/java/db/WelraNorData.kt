package db

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * A nutrition service request (an appointment request) before it is sent. CreateWelraNorAction
 * hands the members in this order to NutritionServiceRequestsRequest, whose fields they are named
 * after. The date is a wall-clock time in the zone named by timeZone.
 */
data class WelraNorData(
    val workplaceId: Long,
    val date: LocalDateTime,
    val languageId: Int,
    val observations: String?,
    val timeZone: String,
    val professionalId: Long,
    val specialtyId: Int
) {
    /** The date with its zone's offset, as ISO-8601 text. */
    val formattedRequestDate: String
        get() = date.atZone(ZoneId.of(timeZone)).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
