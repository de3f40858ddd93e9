/*
 * Registers the patient sign-up steps as a nested navigation graph under SignUpPatientGraphRoute,
 * starting at the welcome step. Every destination gets the same modifier, theme holder and view
 * model instance, so answers entered on one step stay in the view model as the user moves between
 * steps. Most steps are classes created on each composition and invoked at once with the
 * destination's scope and back stack entry. The welcome step is a plain composable call.
 */
package signup.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import signup2.SignUpPatientViewModel
import ui.state2.FloatStateHolder

/**
 * The patient sign-up's steps, from the welcome to the credentials, each below the top bar's
 * padding and all on the one view model of the screen.
 */
internal fun NavGraphBuilder.signUpPatientGraph(
    innerPadding: PaddingValues,
    viewModel: SignUpPatientViewModel,
    theme: FloatStateHolder,
) {
    // fillMaxSize comes before padding, so the top bar's padding sits inside the full size.
    // consumeWindowInsets marks that padding as used, so nested inset handling does not add it
    // again.
    val modifier = Modifier.fillMaxSize().padding(innerPadding).consumeWindowInsets(innerPadding)
    // The nested graph's own route lets callers navigate to the whole flow, which opens on
    // WelcomeRoute.
    navigation(startDestination = SignUpPatientGraphRoute.WelcomeRoute.route, route = SignUpPatientGraphRoute.route) {
        composable(SignUpPatientGraphRoute.WelcomeRoute.route) { SignUpWelcomeContent(viewModel, modifier, theme) }
        composable(SignUpPatientGraphRoute.NameRoute.route) { SignUpNameContent(modifier, theme, viewModel)(this, it) }
        composable(SignUpPatientGraphRoute.GenderRoute.route) { SignUpGenderScreen(modifier, theme, viewModel)(this, it) }
        composable(SignUpPatientGraphRoute.BirthdateRoute.route) { SignUpBirthdateScreen(modifier, theme, viewModel)(this, it) }
        composable(SignUpPatientGraphRoute.CountryRoute.route) { SignUpCountryScreen(modifier, theme, viewModel)(this, it) }
        composable(SignUpPatientGraphRoute.ObjectivesRoute.route) { ObjectivesScreen(modifier, theme, viewModel)(this, it) }
        composable(SignUpPatientGraphRoute.MainConcernRoute.route) { SignUpMainConcernScreen(modifier, theme, viewModel)(this, it) }
        composable(SignUpPatientGraphRoute.RestrictionsAndDiseasesRoute.route) { RestrictionsAndDiseasesScreen(modifier, theme, viewModel)(this, it) }
        composable(SignUpPatientGraphRoute.BodyMeasurementsRoute.route) { SignUpBodyMeasurementsScreen(modifier, theme, viewModel)(this, it) }
        composable(SignUpPatientGraphRoute.CompanyRoute.route) { SignUpCompanyScreen(modifier, theme, viewModel)(this, it) }
        composable(SignUpPatientGraphRoute.CountryErrorRoute.route) { SignUpCountryErrorScreen(viewModel, modifier)(this, it) }
        composable(SignUpPatientGraphRoute.CredentialsRoute.route) { SignUpCredentialsScreen(modifier, theme, viewModel)(this, it) }
    }
}
