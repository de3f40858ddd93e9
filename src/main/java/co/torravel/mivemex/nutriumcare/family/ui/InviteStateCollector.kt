/*
 * Handles errors from the Compose state one at a time, and only while the fragment is at least
 * started. For each error it clears the field in the view model and passes the throwable to the
 * fragment. It then decides whether to leave the screen.
 */
package co.torravel.mivemex.nutriumcare.family.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import co.torravel.mivemex.nutriumcare.family.data.exception.CompanyWithoutFamilyAddonException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

class InviteStateCollector(
    private val fragment: MivemexCareFamilyFragment,
    private val stateHolder: State<FamilyInviteUiState>
) {
    suspend fun collect() {
        snapshotFlow { stateHolder.value.error }
            .filterNotNull()
            .flowWithLifecycle(fragment.lifecycle)
            .collectLatest {
                // Clearing the error first makes the next snapshot read null, which filterNotNull
                // drops, so the same error is not handled twice.
                fragment.viewModel.inviteStateFlow.update { state -> state.copy(error = null) }
                fragment.emitError(it.value)
                // Leave the screen when nothing was loaded or the company has no family add-on
                if (stateHolder.value.familyInfoState == null || it.value is CompanyWithoutFamilyAddonException) {
                    fragment.findNavController().navigateUp()
                }
            }
    }
}
