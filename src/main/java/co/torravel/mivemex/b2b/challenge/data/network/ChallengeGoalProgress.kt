/*
 * Gson model of progress on one goal type, made of its type id and the recorded value.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class ChallengeGoalProgress(
    @SerializedName("challenge_goal_type_id") val typeId: Int,
    @SerializedName("value") val value: Int
)
