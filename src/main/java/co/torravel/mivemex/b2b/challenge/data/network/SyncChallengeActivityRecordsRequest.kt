/*
 * Request body for syncChallenges: a challenge_daily_records array, each entry pairing a date
 * string with that day's goal progress list.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class SyncChallengeActivityRecordsRequest(
	@SerializedName("challenge_daily_records") val records: List<ChallengeDailyRecord>
) {
	data class ChallengeDailyRecord(
		@SerializedName("date") val date: String,
		@SerializedName("challenge_goal_progresses") val challengeGoalProgresses: List<ChallengeGoalProgress>
	)
}
