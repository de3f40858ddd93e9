/*
 * Room row for a ticket challenge, keyed by id. It holds a required begin date, optional end date,
 * name, description, landing page, target and progress values, join date, visibility flag, and
 * creation and update timestamps.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.LocalDateTime

@Entity(
    tableName = "ticket_challenge",
)
/**
 * isVisible is a nullable Boolean, so readers must handle null apart from false, and nothing here
 * ties challengeProgress to challengeTargetValue.
 */
data class TicketChallengeEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "begin_date") val beginDate: LocalDate,
    @ColumnInfo(name = "end_date") val endDate: LocalDate?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "challenge_landing_page") val challengeLandingPage: String?,
    @ColumnInfo(name = "challenge_target_value") val challengeTargetValue: Int?,
    @ColumnInfo(name = "challenge_progress") val challengeProgress: Int?,
    @ColumnInfo(name = "created_at") val createdAt: LocalDateTime,
    @ColumnInfo(name = "updated_at") val updatedAt: LocalDateTime,
    @ColumnInfo(name = "joined_at") val joinedAt: LocalDate?,
    @ColumnInfo(name = "is_visible") val isVisible: Boolean?,
)
