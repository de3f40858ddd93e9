package co.torravel.mivemex.b2b.challenge.data.network

import wg.b_2

sealed class ChallengeResponse(
    @Transient open val id: Long,
    @Transient open val beginDate: String,
    @Transient open val endDate: String?,
    @Transient open val createdAt: String,
    @Transient open val updatedAt: String
) {
    /**
     * The only kind whose endDate may be null.
     */
    data class StarChallenge(
        @b_2("id") override val id: Long,
        @b_2("begin_date") override val beginDate: String,
        @b_2("end_date") override val endDate: String?,
        @b_2("created_at") override val createdAt: String,
        @b_2("updated_at") override val updatedAt: String,
        @b_2("challenge_goals") val challengeGoals: List<ChallengeGoal>,
        @b_2("challenge_daily_records") val challengeDailyRecords: List<ChallengeDailyRecordResponse>
    ) : ChallengeResponse(id, beginDate, endDate, createdAt, updatedAt)

    /**
     * All dates are kept as raw strings and are not parsed here.
     */
    data class TicketChallenge(
        @b_2("id") override val id: Long,
        @b_2("begin_date") override val beginDate: String,
        @b_2("end_date") override val endDate: String,
        @b_2("created_at") override val createdAt: String,
        @b_2("updated_at") override val updatedAt: String,
        @b_2("joined_at") val joinedAt: String?,
        @b_2("is_visible") val isVisible: Boolean,
        @b_2("name") val name: String,
        @b_2("description") val description: String,
        @b_2("challenge_target_value") val challengeTargetValue: Int,
        @b_2("challenge_progress") val challengeProgress: Int,
        @b_2("challenge_landing_page") val challengeLandingPage: String?,
        @b_2("challenge_goal_types") val challengeGoalTypes: List<TicketChallengeGoalType>,
        @b_2("challenge_daily_records") val challengeDailyRecords: List<TicketChallengeDailyRecordResponse>
    ) : ChallengeResponse(id, beginDate, endDate, createdAt, updatedAt)

    data class EventCommunityChallenge(
        @b_2("id") override val id: Long,
        @b_2("begin_date") override val beginDate: String,
        @b_2("end_date") override val endDate: String,
        @b_2("created_at") override val createdAt: String,
        @b_2("updated_at") override val updatedAt: String,
        @b_2("name") val name: String,
        @b_2("description") val description: String,
        @b_2("community_goal") val communityGoal: ChallengeGoal,
        @b_2("community_progress") val communityProgress: Int,
        @b_2("joined_at") val joinedAt: String?,
        @b_2("individual_progress") val individualProgress: Int
    ) : ChallengeResponse(id, beginDate, endDate, createdAt, updatedAt)

    /**
     * Same fields as EventCommunityChallenge, plus individualGoal.
     */
    data class RecurringCommunityChallenge(
        @b_2("id") override val id: Long,
        @b_2("begin_date") override val beginDate: String,
        @b_2("end_date") override val endDate: String,
        @b_2("created_at") override val createdAt: String,
        @b_2("updated_at") override val updatedAt: String,
        @b_2("name") val name: String,
        @b_2("description") val description: String,
        @b_2("community_goal") val communityGoal: ChallengeGoal,
        @b_2("community_progress") val communityProgress: Int,
        @b_2("joined_at") val joinedAt: String?,
        @b_2("individual_goal") val individualGoal: ChallengeGoal,
        @b_2("individual_progress") val individualProgress: Int
    ) : ChallengeResponse(id, beginDate, endDate, createdAt, updatedAt)
}
