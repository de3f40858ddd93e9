/*
 * Composable destination for the sign-up step screen. Unlike the form destinations, it collects no
 * state. It only passes the modifier, the theme holder and a callback that forwards each
 * onboarding event to the patient view model.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import screen.SignUpStepScreen
import ui.state2.FloatStateHolder
import signup2.SignUpPatientViewModel

class SignUpStepContent(
    private val modifier: Modifier,
    private val themeConfig: FloatStateHolder,
    private val viewModel: SignUpPatientViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        SignUpStepScreen(
            modifier = modifier,
            onIntent = FormIntentToActionFunction(viewModel),
            themeConfig = themeConfig
        )
    }
}
