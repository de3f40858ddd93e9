/*
 * Room row holding one goal type's progress value on one day, plus an is_sync flag.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDate

/**
 * The composite key (type_id, record_date) allows exactly one progress row per goal type per day.
 */
@Entity(
    tableName = "ticket_challenge_goal_progress",
    primaryKeys = ["type_id", "record_date"],
)
data class TicketChallengeGoalProgressEntity(
    @ColumnInfo(name = "type_id") val typeId: Int,
    @ColumnInfo(name = "value") val value: Int,
    @ColumnInfo(name = "is_sync") val isSync: Boolean,
    @ColumnInfo(name = "record_date") val recordDate: LocalDate,
)
