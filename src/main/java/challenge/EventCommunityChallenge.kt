/*
 * Event community challenge that adds a description, timestamps and a begin date. It passes its
 * shared fields up to CommunityChallenge with the type fixed to EVENT.
 */
package challenge

import co.torravel.mivemex.b2b.challenge.data.model.CommunityChallengeType
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * isValidPeriod() compares only endDate with joinedAt, so beginDate plays no part in it.
 */
data class EventCommunityChallenge(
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
    override val endDate: LocalDate
) : CommunityChallenge(
    challengeId = challengeId,
    name = name,
    individualProgress = individualProgress,
    communityGoal = communityGoal,
    communityProgress = communityProgress,
    endDate = endDate,
    joinedAt = joinedAt,
    type = CommunityChallengeType.EVENT
)
