/*
 * Turns each page snapshot of participants into ranking list items for one challenge. Every
 * snapshot from the upstream is mapped through the view model, gets the empty marker and current
 * patient when there are no participants, is topped with a goal header and is passed downstream.
 */
package app.challenge.viewmodel

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType.SOURCE_COMPLETE
import androidx.paging.insertHeaderItem
import androidx.paging.insertSeparators
import androidx.paging.map
import challenge.CommunityChallenge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.data.entity.ChallengeParticipantWithParticipant
import app.challenge.ChallengeListItem

internal class ChallengeParticipantsFlow(
  private val upstream: Flow<PagingData<ChallengeParticipantWithParticipant>>,
  private val viewModel: ChallengeRankingViewModel,
  private val details: CommunityChallenge,
  private val challengeId: Long,
) : Flow<PagingData<ChallengeListItem>> {

  override suspend fun collect(collector: FlowCollector<PagingData<ChallengeListItem>>) =
    upstream.collect(ChallengeParticipantsMapCollector(collector, viewModel, details, challengeId))

  class ChallengeParticipantsMapCollector(
    private val collector: FlowCollector<PagingData<ChallengeListItem>>,
    private val viewModel: ChallengeRankingViewModel,
    private val details: CommunityChallenge,
    private val challengeId: Long,
  ) : FlowCollector<PagingData<ChallengeParticipantWithParticipant>> {

    // The first separator pass can only add the placeholder, and the second can only add the
    // patient directly before it, so neither pass changes a list that has any participant.
    override suspend fun emit(value: PagingData<ChallengeParticipantWithParticipant>) {
      // Maps participants to items, marks an empty list and adds the current patient to it
      val participants = value
        .map(viewModel.toChallengeParticipantItemResultUiStatePagingData(challengeId, details))
        .insertSeparators<ChallengeListItem.ResultItem, ChallengeListItem>(SOURCE_COMPLETE, ::emptySeparator)
        .insertSeparators<ChallengeListItem, ChallengeListItem>(SOURCE_COMPLETE) { before, after ->
          viewModel.insertCurrentPatientIfEmpty(
            details,
            challengeId,
            currentParticipant = after,
            existingParticipant = before,
          )
        }
      // Worked case: a fully loaded source with no rows becomes header, then the patient's own row
      // if the patient is found, then the placeholder. With rows, it becomes header then rows.
      // SOURCE_COMPLETE holds these terminal items back until the source has loaded to its end.
      val pagingData = participants.insertHeaderItem(
        terminalSeparatorType = SOURCE_COMPLETE,
        item = viewModel.mapGoalType(details.communityGoal.type).let(ChallengeListItem::HeaderItem),
      )
      collector.emit(pagingData)
    }
  }
}
