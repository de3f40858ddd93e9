/*
 * Suspending effect that starts loading objectives and expertises only when the objectives state
 * it reads at launch is still Starting.
 */
package signup.navigation

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import auth.ui.state.SignUpPatientUiState
import signup2.SignUpPatientViewModel

class ObjectivesNavigationEffect(
    private val stateFlow: State<SignUpPatientUiState>,
    private val viewModel: SignUpPatientViewModel
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        p: CoroutineScope
    ) {
        // The value is read once per launch; any other state leaves the view model untouched.
        when (stateFlow.value.objectivesUiState) {
            is SignUpPatientUiState.ObjectivesUiState.Starting -> viewModel.loadObjectivesAndExpertises()
            else -> Unit
        }
    }
}
