/*
 * Gson model of one day's challenge record. It holds the date, the progress for each goal and
 * whether the goal was reached. The date and the timestamps are kept as raw strings.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class ChallengeDailyRecordResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("date") val date: String,
    @SerializedName("challenge_goal_progresses") val challengeGoalProgress: List<ChallengeGoalProgress>,
    @SerializedName("achieved_goal") val achievedGoal: Boolean,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
