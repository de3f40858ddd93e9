/*
 * Gson-mapped daily record from the server: its id, date, goal progress entries, an achieved-goal
 * flag, and creation and update timestamps kept as strings.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class TicketChallengeDailyRecordResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("date") val date: String,
    @SerializedName("challenge_goal_progresses") val challengeGoalProgress: List<TicketChallengeGoalProgress>,
    @SerializedName("achieved_goal") val achievedGoal: Boolean,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
