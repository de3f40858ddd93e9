/*
 * Recurring community challenge that holds an individual goal beside the community goal. It passes
 * its shared fields to CommunityChallenge with the type fixed to RECURRING.
 */
package challenge

import co.torravel.mivemex.b2b.challenge.data.model.CommunityChallengeType
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * individualGoal is kept only here. The base class gets communityGoal and individualProgress but
 * not this goal.
 */
data class RecurringCommunityChallenge(
    override val challengeId: Long,
    override val name: String,
    override val individualProgress: Int,
    val description: String,
    override val communityProgress: Int,
    override val communityGoal: ChallengeGoal,
    override val joinedAt: LocalDate?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val beginDate: LocalDate,
    override val endDate: LocalDate,
    val individualGoal: ChallengeGoal
) : CommunityChallenge(
    challengeId = challengeId,
    name = name,
    individualProgress = individualProgress,
    communityGoal = communityGoal,
    communityProgress = communityProgress,
    endDate = endDate,
    joinedAt = joinedAt,
    type = CommunityChallengeType.RECURRING
)
