/*
 * Selects a challenge by emitting its id into selectionState from a view model coroutine.
 */
package app.challenge.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ChallengeRankingViewModel.loadChallenge(challengeId: Long) {
  viewModelScope.launch {
    selectionState.emit(challengeId)
  }
}
