package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills the list with goal type rows sharing this challenge_id, or leaves it empty.
 */
data class TicketChallengeWithGoalTypeEntity(
    @Embedded
    val ticketChallenge: TicketChallengeEntity,
    @Relation(
        parentColumn = "challenge_id",
        entityColumn = "challenge_id",
    )
    val ticketChallengeGoalTypes: List<TicketChallengeGoalTypeEntity>,
)
