/*
 * Pairs a possibly null challenge id with its challenge details.
 */
package app.challenge.viewmodel

import challenge.CommunityChallenge

internal fun challengeParticipantsPair(challengeId: Long?, details: CommunityChallenge) =
  Pair(challengeId, details)
