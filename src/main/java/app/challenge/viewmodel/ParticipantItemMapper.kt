/*
 * Builds the suspend mapper that turns each paged participant record into a ranking result row.
 */
package app.challenge.viewmodel

import challenge.CommunityChallenge
import co.torravel.mivemex.enums.Gender
import app.data.entity.ChallengeParticipantWithParticipant
import app.common.toDisplayName
import app.challenge.ChallengeListItem

internal fun ChallengeRankingViewModel.toChallengeParticipantItemResultUiStatePagingData(
  challengeId: Long,
  details: CommunityChallenge,
): suspend (ChallengeParticipantWithParticipant) -> ChallengeListItem.ResultItem =
  { (challengeParticipant, participant) ->
    toParticipantItem(
      participantId = participant.id,
      name = participant.name.toDisplayName(),
      photoUrl = participant.avatarUrl,
      gender = participant.gender?.let(Gender::fromCode) ?: Gender.OTHER,
      hasFallbackAvatar = participant.hasFallbackAvatar ?: false,
      isMyParticipation = challengeId == participant.id,
      participantProgress = challengeParticipant.goalProgress,
      details = details,
    )
  }
