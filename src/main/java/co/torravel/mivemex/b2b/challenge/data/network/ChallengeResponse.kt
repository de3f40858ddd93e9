/*
 * Models the JSON payload for challenges as a sealed hierarchy of four Gson-mapped data classes,
 * one per challenge kind, all sharing an id, begin and end dates, and creation and update
 * timestamps. The base type holds these common values only in transient fields, which Gson skips.
 * So the values are read and written through each subclass's overriding properties, each with its
 * own serialized name. Callers can take a ChallengeResponse and branch exhaustively with when over
 * the four subclasses.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

/**
 * Because the base fields are transient and every subclass overrides them, reads through a
 * ChallengeResponse reference dispatch to the subclass's mapped values, and the base constructor
 * arguments only mirror them.
 */
sealed class ChallengeResponse(
    @Transient open val id: Long,
    @Transient open val beginDate: String,
    @Transient open val endDate: String?,
    @Transient open val createdAt: String,
    @Transient open val updatedAt: String
) {
    /**
     * The only kind whose end_date may be null, and the only one without single progress counters;
     * its state comes as lists of goals and daily records.
     */
    data class StarChallenge(
        @SerializedName("id") override val id: Long,
        @SerializedName("begin_date") override val beginDate: String,
        @SerializedName("end_date") override val endDate: String?,
        @SerializedName("created_at") override val createdAt: String,
        @SerializedName("updated_at") override val updatedAt: String,
        @SerializedName("challenge_goals") val challengeGoals: List<ChallengeGoal>,
        @SerializedName("challenge_daily_records") val challengeDailyRecords: List<ChallengeDailyRecordResponse>
    ) : ChallengeResponse(id, beginDate, endDate, createdAt, updatedAt)

    /**
     * challenge_progress and challenge_target_value are separate integers for the caller to
     * compare, for example 3 against 5. joined_at and challenge_landing_page stay null when the
     * payload omits them.
     */
    data class TicketChallenge(
        @SerializedName("id") override val id: Long,
        @SerializedName("begin_date") override val beginDate: String,
        @SerializedName("end_date") override val endDate: String,
        @SerializedName("created_at") override val createdAt: String,
        @SerializedName("updated_at") override val updatedAt: String,
        @SerializedName("joined_at") val joinedAt: String?,
        @SerializedName("is_visible") val isVisible: Boolean,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("challenge_target_value") val challengeTargetValue: Int,
        @SerializedName("challenge_progress") val challengeProgress: Int,
        @SerializedName("challenge_landing_page") val challengeLandingPage: String?,
        @SerializedName("challenge_goal_types") val challengeGoalTypes: List<TicketChallengeGoalType>,
        @SerializedName("challenge_daily_records") val challengeDailyRecords: List<TicketChallengeDailyRecordResponse>
    ) : ChallengeResponse(id, beginDate, endDate, createdAt, updatedAt)

    /**
     * Carries a shared community goal with community progress, plus the user's
     * individual_progress, but unlike the recurring kind it has no individual goal.
     */
    data class EventCommunityChallenge(
        @SerializedName("id") override val id: Long,
        @SerializedName("begin_date") override val beginDate: String,
        @SerializedName("end_date") override val endDate: String,
        @SerializedName("created_at") override val createdAt: String,
        @SerializedName("updated_at") override val updatedAt: String,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("community_goal") val communityGoal: ChallengeGoal,
        @SerializedName("community_progress") val communityProgress: Int,
        @SerializedName("joined_at") val joinedAt: String?,
        @SerializedName("individual_progress") val individualProgress: Int
    ) : ChallengeResponse(id, beginDate, endDate, createdAt, updatedAt)

    /**
     * Has the same fields as the event kind plus individual_goal, so individual progress has its
     * own target next to the community one.
     */
    data class RecurringCommunityChallenge(
        @SerializedName("id") override val id: Long,
        @SerializedName("begin_date") override val beginDate: String,
        @SerializedName("end_date") override val endDate: String,
        @SerializedName("created_at") override val createdAt: String,
        @SerializedName("updated_at") override val updatedAt: String,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("community_goal") val communityGoal: ChallengeGoal,
        @SerializedName("community_progress") val communityProgress: Int,
        @SerializedName("joined_at") val joinedAt: String?,
        @SerializedName("individual_goal") val individualGoal: ChallengeGoal,
        @SerializedName("individual_progress") val individualProgress: Int
    ) : ChallengeResponse(id, beginDate, endDate, createdAt, updatedAt)
}
