package nutrition.model

import java.time.LocalDateTime

/**
 * A patient's request for an appointment with a professional (a nutrition service request), as the
 * server returns it and as it is cached. statusId 0 is a request that waits for the professional.
 */
data class NutritionRequest(
    val id: Long,
    val statusId: Int,
    val date: LocalDateTime,
    val professional: NutritionServiceProfessional,
    val createdAt: LocalDateTime
)

/** The professional who offers the requested service. */
data class NutritionServiceProfessional(
    val id: Long,
    val name: String,
    val avatarUrl: String,
    val schedulePageUrl: String?
)
