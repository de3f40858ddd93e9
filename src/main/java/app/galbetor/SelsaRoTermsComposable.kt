/*
 * Lists the patient's consents in ConsentScreen, using a Hilt view model for the list and for
 * toggling. Tapping a consent navigates to its terms screen. The route is built from the terms
 * route plus the type id, e.g. "patient_consent_terms/1", and manage_patient_consents is passed as
 * popUpTo.
 */
package app.galbetor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.navigation.LocalNavActionHandler
import app.consent.ui2.ConsentScreen
import app.consent4.ManagePatientConsentsViewModel

class SelsaRoTermsComposable(
    private val modifier: Modifier,
    private val onNavigateBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Read during composition so that the onConsentClicked lambda can use it later, outside
        // composition.
        val navActionHandler = LocalNavActionHandler.current
        // consentList is passed as it stands, without collecting it here. toggleSelsaRo is a bound
        // reference, so each toggle reaches this same view model instance.
        val viewModel: ManagePatientConsentsViewModel = hiltViewModel()
        // Choosing a consent opens its terms (the type id is the route's argument) and goes
        // straight to the handler, with no view model step.
        ConsentScreen(
            modifier = modifier,
            onNavigateUp = onNavigateBack,
            patientConsents = viewModel.consentList,
            onConsentUpdated = viewModel::toggleSelsaRo,
            onConsentClicked = { selsaRoTypeId ->
                navActionHandler.navigate(
                    GalbeTorNavGraph.ConsentTypeNavArgument(
                        route = GalbeTorNavGraph.SelsaRoTermsRoute.route.route + "/" + selsaRoTypeId,
                        popUpTo = GalbeTorNavGraph.ManagePatientConsentsRoute.route.route,
                        inclusive = false,
                        launchSingleTop = false,
                        restoreState = 0
                    )
                )
            }
        )
    }
}
