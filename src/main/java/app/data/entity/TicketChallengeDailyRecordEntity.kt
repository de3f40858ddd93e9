/*
 * Room row recording, for one calendar day, whether the goal was achieved, with an optional remote
 * id and creation and update timestamps.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.LocalDateTime

@Entity(
    tableName = "ticket_challenge_daily_record",
)
/**
 * date is the primary key, so each day has at most one record, and remote_id may be null.
 */
data class TicketChallengeDailyRecordEntity(
    @PrimaryKey @ColumnInfo(name = "date") val date: LocalDate,
    @ColumnInfo(name = "remote_id") val remoteId: Long?,
    @ColumnInfo(name = "achieved_goal") val achievedGoal: Boolean,
    @ColumnInfo(name = "created_at") val createdAt: LocalDateTime,
    @ColumnInfo(name = "updated_at") val updatedAt: LocalDateTime,
)
