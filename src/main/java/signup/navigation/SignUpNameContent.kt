package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.form.SignUpNameScreen
import ui.state2.FloatStateHolder
import signup2.SignUpPatientViewModel

/**
 * Hosts the patient name form; the animation scope and back stack entry are accepted for the
 * navigation call but not used.
 */
class SignUpNameContent(
    private val modifier: Modifier,
    private val themeConfig: FloatStateHolder,
    private val viewModel: SignUpPatientViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val state = viewModel.stateHolder.collectAsStateWithLifecycle().value
        // Without a patient source (or a company name) the partner name falls back to an empty
        // string, so the screen always receives a String.
        val partnerName = state.patientSource?.companyName.orEmpty()
        SignUpNameScreen(
            modifier = modifier,
            uiState = state.nameUiState,
            partnerName = partnerName,
            onIntent = viewModel::formIntentToAction,
            topNavState = themeConfig
        )
    }
}
