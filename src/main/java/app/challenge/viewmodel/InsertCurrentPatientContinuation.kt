/*
 * Supplies the current patient as a ranking row when the participant list is empty. The separator
 * callback returns null for every pair except nothing followed by the placeholder. There it
 * fetches the patient and maps them through the mapper below into a row marked as the viewer's
 * own.
 */
package app.challenge.viewmodel

import challenge.CommunityChallenge
import co.torravel.mivemex.patient.data.local.PatientEntity
import app.common.toDisplayName
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.awaitSingleOrNull
import app.challenge.ChallengeListItem
import app.challenge.ChallengeListItem.PlaceholderItem
import app.challenge.ChallengeListItem.ResultItem

// Puts the current patient in place of the empty list marker
internal suspend fun ChallengeRankingViewModel.insertCurrentPatientIfEmpty(
  details: CommunityChallenge,
  challengeId: Long,
  currentParticipant: ChallengeListItem?,
  existingParticipant: ChallengeListItem?,
) = if (existingParticipant != null || currentParticipant != PlaceholderItem) null
else patientRepository.fetchPatient()
  .map(ChallengeDetailsPatientMapper(details, this, challengeId)).awaitSingleOrNull()

private class ChallengeDetailsPatientMapper(
  private val details: CommunityChallenge,
  private val viewModel: ChallengeRankingViewModel,
  private val challengeId: Long,
) : Function<PatientEntity, ResultItem> {
  // participantId gets challengeId, the same value ParticipantItemMapper compares against
  // participant ids to flag the viewer's row.
  override fun apply(patient: PatientEntity) = viewModel.toParticipantItem(
    participantId = challengeId, name = patient.name.toDisplayName(),
    photoUrl = patient.avatarUrl, gender = patient.gender,
    hasFallbackAvatar = patient.hasFallbackAvatar,
    isMyParticipation = true,
    participantProgress = details.individualProgress,
    details = details,
  )
}
