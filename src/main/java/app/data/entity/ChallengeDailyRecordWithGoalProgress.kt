/*
 * Pairs a daily record with all progress rows whose recordDate equals its date, or an empty list
 * when none match.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ChallengeDailyRecordWithGoalProgress(
	@Embedded val challengeDailyRecord: ChallengeDailyRecordEntity,
	@Relation(
		parentColumn = "date",
		entityColumn = "recordDate"
	)
	val challengeGoalProgresses: List<ChallengeGoalProgressEntity>
)
