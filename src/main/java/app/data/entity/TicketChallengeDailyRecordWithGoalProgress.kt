/*
 * Room query result pairing one daily record with every goal progress row whose record_date equals
 * the record's date.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class TicketChallengeDailyRecordWithGoalProgress(
    @Embedded val ticketChallengeDailyRecord: TicketChallengeDailyRecordEntity,
    @Relation(
        parentColumn = "date",
        entityColumn = "record_date",
    )
    val ticketChallengeGoalProgresses: List<TicketChallengeGoalProgressEntity>,
)
