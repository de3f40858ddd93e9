package co.torravel.mivemex.b2b.challenge.data.network

import wg.b_2

data class SyncChallengeActivityRecordsRequest(
	@b_2("challenge_daily_records") val records: List<ChallengeDailyRecord>
) {
	/**
	 * Pairs a date string with that day's goal progresses.
	 */
	data class ChallengeDailyRecord(
		@b_2("date") val date: String,
		@b_2("challenge_goal_progresses") val challengeGoalProgresses: List<ChallengeGoalProgress>
	)
}
