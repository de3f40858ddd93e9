package challenge

import co.torravel.mivemex.b2b.challenge.data.model.CommunityChallengeType
import java.time.LocalDate

/**
 * Each subclass fixes type itself. Without joinedAt, isValidPeriod() is always false, whatever the
 * dates.
 */
sealed class CommunityChallenge(
    open val challengeId: Long,
    open val name: String,
    open val individualProgress: Int,
    open val communityGoal: ChallengeGoal,
    open val communityProgress: Int,
    open val endDate: LocalDate,
    open val joinedAt: LocalDate?,
    open val type: CommunityChallengeType
) {
    // Joined, and the challenge does not end before the join date.
    fun isValidPeriod(): Boolean = joinedAt?.let { endDate >= it } == true
}
