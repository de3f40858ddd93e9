/*
 * Renders the family screen from a fragment's view model. UI state is collected as Compose state
 * and passed to ShowFamilyScreen, together with navigation and action callbacks. Two effects run
 * beside it, both keyed on the view model and the fragment lifecycle. One passes the state holder
 * to InviteStateCollector; the other turns each non-null share invitation event into a system
 * share chooser.
 */
package co.torravel.mivemex.nutriumcare.family.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.flowWithLifecycle
import co.torravel.mivemex.R
import androidx.navigation.fragment.findNavController
import app.family.ui.ShowFamilyScreen
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun FamilyScreenContent(fragment: MivemexCareFamilyFragment) {
    val viewModel = fragment.viewModel
    // The State object itself is kept, not just its delegated value, so the collector below can
    // read later updates.
    val stateHolder = viewModel.uiState.collectAsState()
    val state by stateHolder

    LaunchedEffect(viewModel, fragment.lifecycle) {
        InviteStateCollector(fragment, stateHolder).collect()
    }
    LaunchedEffect(viewModel, fragment.lifecycle) {
        // Each new event is handled only while the lifecycle is at least started, and
        // collectLatest cancels an unfinished handler if another event arrives.
        snapshotFlow { state.shareInvitationEvent }
            .filterNotNull()
            .flowWithLifecycle(fragment.lifecycle)
            .collectLatest {
                val itemToShare = it.value
                viewModel.onShareInvitationEventConsumed()

                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    fragment.getString(R.string.mivemex_care_family_invitation_message, itemToShare.inviteLink)
                )
                sendIntent.type = "text/plain"
                fragment.startActivity(
                    Intent.createChooser(sendIntent, null)
                )
            }
    }

    ShowFamilyScreen(
        isRefreshing = state.isRefreshing,
        familyInfoState = state.familyInfoState,
        onBackClick = { fragment.findNavController().navigateUp() },
        onAction = fragment::onAction,
        onRefresh = viewModel::refresh,
    )
}
