/*
 * Fills the scaffold body with a NavHost on the controller that the screen created, starting at
 * the sign-up graph route. signUpPatientGraph registers the destinations and receives the scaffold
 * padding, the view model and the theme holder.
 */
package signup.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import signup2.SignUpPatientViewModel
import ui.state2.FloatStateHolder

@Composable
internal fun SignUpScaffoldContent(
    innerPadding: PaddingValues,
    navBackStack: NavHostController,
    viewModel: SignUpPatientViewModel,
    theme: FloatStateHolder,
) {
    NavHost(
        navController = navBackStack,
        startDestination = SignUpPatientGraphRoute.route,
    ) {
        signUpPatientGraph(
            innerPadding,
            viewModel,
            theme
        )
    }
}
