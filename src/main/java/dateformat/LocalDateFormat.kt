package dateformat

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The date as the API and the work names carry it, e.g. 2024-03-09.
 */
fun LocalDate.formatDate(): String = format(DateTimeFormatter.ISO_LOCAL_DATE)
