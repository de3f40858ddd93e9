/*
 * Record of one logged activity, tied to its activity by a code string rather than by a
 * PhysicalActivity object.
 */
package physicalactivity

import java.time.LocalDateTime

/**
 * Only id, remoteId, deletedAt, steps and externalPhysicalActivityLog default to null; distance,
 * energy, uuid, likedAt and alias are nullable but must still be passed.
 */
data class PhysicalActivityLog(
    val id: Long? = null,
    val remoteId: Long? = null,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val deletedAt: LocalDateTime? = null,
    val steps: Int? = null,
    val distanceInMeters: Int?,
    val durationInMinutes: Int,
    val energyInKCal: Int?,
    val date: LocalDateTime,
    val isSync: Boolean,
    val isDeleted: Boolean,
    val isAutomaticLog: Boolean,
    val uuid: String?,
    val likedAt: LocalDateTime?,
    val alias: String?,
    val externalPhysicalActivityLog: ExternalPhysicalActivityLog? = null,
    val physicalActivityCode: String
)
