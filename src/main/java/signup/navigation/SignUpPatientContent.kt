/*
 * Chooses the sign-up top bar from the current route string. The welcome and country-error screens
 * get a StateBar whose back button leaves the flow or steps back. Every other route gets a
 * TitleBar whose progress is a fraction out of 11 that follows the step order. When called from
 * SignUpPatientScreen, navActionHandler drives the inner sign-up graph and navigationController
 * the navigation outside it, so leaving the whole sign-up goes through navigationController.
 */
package signup.navigation

import analytics.events.CloseOnboardingIntro
import analytics.events2.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.actionmenu.StateBar
import app.actionmenu.TitleBar
import app.actionmenu.ToolbarContent
import app.navigation.NavActionHandler
import auth.ui.state.SignUpPatientUiState
import co.torravel.mivemex.R
import signup2.SignUpPatientViewModel
import ui.state2.FloatStateHolder

/**
 * Routes are tested in order: welcome first, then country error, then everything else. A route
 * that matches neither of the first two, including an empty one, ends in the progress-bar branch.
 */
@Composable
internal fun SignUpPatientContent(
    route: String,
    theme: FloatStateHolder,
    navActionHandler: NavActionHandler,
    uiState: State<SignUpPatientUiState>,
    analyticsTracker: AnalyticsTracker,
    navigationController: NavActionHandler,
    viewModel: SignUpPatientViewModel,
    navBackStack: NavHostController,
) =
    when {
        // This is a substring test, so any route string that contains the welcome route's string
        // lands here.
        SignUpPatientGraphRoute.WelcomeRoute.route in route -> {
            // The source's flag: a company's patient may go back out of the sign-up; a partner's or
            // a family's may not.
            val isEnabled = uiState.value.patientSource?.isEnabled == true
            val title = stringResource(R.string.onboarding_back_to_welcome)
            // When patientSource is null, isEnabled is false. A click then only records
            // CloseOnboardingIntro and the screen stays where it is.
            StateBar(
                navigation = ToolbarContent.TitleWithIcon(title),
                onNavigationClick = {
                    analyticsTracker.trackWithDefaults(CloseOnboardingIntro)
                    if (isEnabled) navigationController.canGoBack()
                },
            )
        }

        // Back here steps through the inner handler and records no analytics event, unlike the
        // other two bars.
        SignUpPatientGraphRoute.CountryErrorRoute.route in route ->
            StateBar(onNavigationClick = { navActionHandler.canGoBack() })
        else -> {
            // This is an exact string match, unlike the substring tests above. For example,
            // GenderRoute gives 2 / 11f, about 0.18, and MainConcernRoute and
            // BodyMeasurementsRoute share 8 / 11f. CredentialsRoute, and any route not listed,
            // falls to 1f, a full bar.
            val progress = when (route) {
                SignUpPatientGraphRoute.NameRoute.route -> 1 / 11f
                SignUpPatientGraphRoute.GenderRoute.route -> 2 / 11f
                SignUpPatientGraphRoute.CountryRoute.route -> 3 / 11f
                SignUpPatientGraphRoute.CompanyRoute.route -> 4 / 11f
                SignUpPatientGraphRoute.BirthdateRoute.route -> 5 / 11f
                SignUpPatientGraphRoute.NutritionistWelcomeRoute.route -> 6 / 11f
                SignUpPatientGraphRoute.ObjectivesRoute.route -> 7 / 11f
                in listOf(SignUpPatientGraphRoute.MainConcernRoute.route, SignUpPatientGraphRoute.BodyMeasurementsRoute.route) -> 8 / 11f
                SignUpPatientGraphRoute.RestrictionsAndDiseasesRoute.route -> 9 / 11f
                SignUpPatientGraphRoute.HealthConditionsRoute.route -> 10 / 11f
                else -> 1f
            }

            val subtitle = when (route) {
                in listOf(
                    SignUpPatientGraphRoute.NameRoute.route,
                    SignUpPatientGraphRoute.GenderRoute.route,
                    SignUpPatientGraphRoute.CountryRoute.route,
                    SignUpPatientGraphRoute.BirthdateRoute.route,
                    SignUpPatientGraphRoute.CompanyRoute.route,
                ) -> stringResource(R.string.sign_up_patient_progress_first_step)
                in listOf(
                    SignUpPatientGraphRoute.NutritionistWelcomeRoute.route,
                    SignUpPatientGraphRoute.ObjectivesRoute.route,
                    SignUpPatientGraphRoute.BodyMeasurementsRoute.route,
                    SignUpPatientGraphRoute.MainConcernRoute.route,
                    SignUpPatientGraphRoute.RestrictionsAndDiseasesRoute.route,
                    SignUpPatientGraphRoute.HealthConditionsRoute.route,
                ) -> stringResource(R.string.sign_up_patient_progress_second_step)
                SignUpPatientGraphRoute.CredentialsRoute.route -> stringResource(R.string.sign_up_patient_progress_third_step)
                else -> ""
            }

            // Back leaves a step for the one before; from the first step, out of the sign-up.
            TitleBar(
                progress = progress,
                onNavigationClick = {
                    analyticsTracker.trackWithDefaults(CloseOnboardingIntro)
                    if (!navBackStack.popBackStack()) navigationController.canGoBack()
                },
            )
        }
    }
