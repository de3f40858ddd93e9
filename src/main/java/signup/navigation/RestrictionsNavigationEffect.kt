/*
 * Suspending effect that asks the patient view model to load restrictions and diseases only when
 * that section's state, read once at launch, is Starting; any other state is left alone.
 */
package signup.navigation

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import auth.ui.state.SignUpPatientUiState
import signup2.SignUpPatientViewModel

class RestrictionsNavigationEffect(
    private val stateFlow: State<SignUpPatientUiState>,
    private val viewModel: SignUpPatientViewModel
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        p: CoroutineScope
    ) {
        when (stateFlow.value.restrictionsAndDiseasesUiState) {
            is SignUpPatientUiState.RestrictionsAndDiseasesUiState.Starting -> viewModel.loadRestrictionsAndDiseases()
            else -> Unit
        }
    }
}
