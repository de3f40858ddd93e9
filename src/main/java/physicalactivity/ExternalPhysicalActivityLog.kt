/*
 * Plain data holder linking a log to an outside application and its identifier, with optional
 * remote id and free-form parameter text.
 */
package physicalactivity

import co.torravel.mivemex.enums.ExternalPhysicalActivityLogType
import java.time.LocalDateTime

data class ExternalPhysicalActivityLog(
    val id: Long?,
    val externalId: String,
    val externalApplicationId: String,
    val externalPhysicalActivityLogType: ExternalPhysicalActivityLogType,
    val remoteId: Long?,
    val parameters: String?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
)
