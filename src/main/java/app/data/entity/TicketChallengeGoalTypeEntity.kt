/*
 * Room row for a goal type, keyed by id, giving its ticket count, a frequency string and the id of
 * the challenge it belongs to.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ticket_challenge_goal_type",
)
data class TicketChallengeGoalTypeEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "tickets") val tickets: Int,
    @ColumnInfo(name = "frequency") val frequency: String,
    @ColumnInfo(name = "challenge_id") val challengeId: Long,
)
