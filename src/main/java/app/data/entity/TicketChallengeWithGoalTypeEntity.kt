package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills the list with goal type rows whose challenge_id is this id, or leaves it empty.
 */
data class TicketChallengeWithGoalTypeEntity(
    @Embedded
    val ticketChallenge: TicketChallengeEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "challenge_id",
    )
    val ticketChallengeGoalTypes: List<TicketChallengeGoalTypeEntity>,
)
