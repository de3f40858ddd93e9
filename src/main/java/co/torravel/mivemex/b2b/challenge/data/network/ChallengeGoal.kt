/*
 * Gson model of a challenge goal, made of a goal type id and the target value set for it.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class ChallengeGoal(
    @SerializedName("challenge_goal_type_id") val typeId: Int,
    @SerializedName("target_value") val targetValue: Int
)
