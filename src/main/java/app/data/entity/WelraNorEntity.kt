/*
 * Holds one WelraNor record: professional id, status id, date and creation time.
 */
package app.data.entity

import java.time.LocalDateTime

data class WelraNorEntity(
    val id: Long,
    val professionalId: Long,
    val statusId: Int,
    val date: LocalDateTime,
    val createdAt: LocalDateTime
)
