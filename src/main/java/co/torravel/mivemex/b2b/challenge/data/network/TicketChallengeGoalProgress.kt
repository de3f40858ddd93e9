/*
 * Goal type id paired with an integer progress value, used in both request and response records.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class TicketChallengeGoalProgress(
    @SerializedName("challenge_goal_type_id") val typeId: Int,
    @SerializedName("value") val value: Int
)
