/*
 * Reports whether the local store holds a star challenge within the given date range, using the
 * DAO's existence check on the star challenges table.
 */
package app.challenge.manager

import java.time.LocalDate

suspend fun hasWeekLocalStarChallenge(
    owner: ChallengeManagerImpl,
    start: LocalDate,
    end: LocalDate,
): Boolean {
    return owner.challengeLocalDao.existsForRange("star_challenges", start, end)
}
