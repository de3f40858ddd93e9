/*
 * Gson-mapped request body carrying daily records, each pairing a date string with progress
 * entries for goal types.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class SyncTicketChallengeRecordsRequest(
    @SerializedName("challenge_daily_records") val records: List<TicketChallengeDailyRecord>
) {

    data class TicketChallengeDailyRecord(
        @SerializedName("date") val date: String,
        @SerializedName("challenge_goal_progresses") val challengeGoalProgresses: List<TicketChallengeGoalProgress>
    )
}
