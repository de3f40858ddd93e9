/*
 * When the health-conditions state is RestrictionsStarting, runs HealthConditionsLoader in the
 * view model's scope, which lives until the ViewModel is cleared. Any other state does nothing.
 */
package signup.navigation

import androidx.compose.runtime.State
import auth.ui.state.SignUpPatientUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import signup2.HealthConditionsLoader
import signup2.SignUpPatientViewModel

fun CoroutineScope.NavigationEffect(uiState: State<SignUpPatientUiState>, viewModel: SignUpPatientViewModel) {
    if (uiState.value.patientHealthConditionsUiState is SignUpPatientUiState.RestrictionsAndDiseasesUiState.RestrictionsStarting)
        viewModel.viewModelScope.launch {
            HealthConditionsLoader(viewModel)
        }
}
