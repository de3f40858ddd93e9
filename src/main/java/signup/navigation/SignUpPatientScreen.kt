/*
 * Hosts the patient sign-up in its own NavHostController, nested inside whatever navigation
 * encloses the screen. The enclosing NavActionHandler is captured as a parameter before
 * CompositionLocalProvider replaces LocalNavActionHandler with one bound to the inner controller,
 * so composables inside read the inner one. Two one-shot effects are driven by view model state,
 * each given the view model's consumed callback. Errors go to PatientSignUpEffect; sign-in events
 * go to the enclosing handler and all other navigation events to the inner one. The top bar
 * follows the current route, and navigationEvent turns events into NavAction targets.
 */
package signup.navigation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.analytics4.LocalTracker
import app.ui.event.NavigationEventEffect
import app.ui.event.EventEffect
import app.navigation.LocalNavActionHandler
import app.navigation.NavActionHandler
import app.navigation.NavControllerActionHandler
import app.ui.support.withInteractionSource
import app.snackbar.SnackbarComposables.snackbarLocal
import co.torravel.mivemex.session.ui.event.NavigationSignIn
import kotlinx.coroutines.CoroutineScope
import app.navigation.events2.NavigationBirthdate
import app.navigation.events2.NavigationBodyMeasurements
import app.navigation.events2.NavigationCompanyEvent
import app.navigation.events2.NavigationCountryAndAppointmentLanguage
import app.navigation.events2.NavigationCountryErrorEvent
import app.navigation.events2.NavigationCredentialsEvent
import app.navigation.events2.NavigationEvent
import app.navigation.events2.NavigationPatientGender
import app.navigation.events2.NavigationPatientHealthConditions
import app.navigation.events2.NavigationPatientMainConcern
import app.navigation.events2.NavigationPatientName
import app.navigation.events2.NavigationNutritionistWelcome
import app.navigation.events2.NavigationPatientObjectives
import app.navigation.events2.NavigationRestrictionsAndDiseases
import signup2.SignUpPatientViewModel
import ui.state2.rememberFloatStateHolder

@Composable
fun SignUpPatientScreen(
    viewModel: SignUpPatientViewModel,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = snackbarLocal.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navActionHandler: NavActionHandler = LocalNavActionHandler.current,
) {
    val navBackStack = rememberNavController()

    // Composables inside that read LocalNavActionHandler get this handler, which is bound to
    // navBackStack.
    CompositionLocalProvider(LocalNavActionHandler provides NavControllerActionHandler(navBackStack)) {
        val currentBackStackEntry by navBackStack.currentBackStackEntryAsState()
        // This stays empty until the inner NavHost has an entry. An empty route falls to the
        // progress bar with progress 1f.
        val route = currentBackStackEntry?.destination?.route.orEmpty()
        val innerNavActionHandler = LocalNavActionHandler.current
        val analyticsTracker = LocalTracker.current
        val uiState = viewModel.stateHolder.collectAsStateWithLifecycle()
        val keyboardController = LocalSoftwareKeyboardController.current
        val context = LocalContext.current
        val theme = rememberFloatStateHolder()

        // PatientSignUpEffect receives the snackbar state and coroutine scope taken as parameters,
        // so callers can supply their own.
        EventEffect(uiState.value.processErrorEvent, viewModel::onConsumedErrorEvent) { errorEvent ->
            PatientSignUpEffect(errorEvent, context, coroutineScope, snackbarHostState, viewModel)
        }
        // The keyboard is hidden before each navigation event is handled.
        NavigationEventEffect(uiState.value.processNavigationEvent, viewModel::onConsumedNavigationEvent) { event ->
            keyboardController?.hide()
            // Sign-in goes to the enclosing handler captured as a parameter, and every other event
            // moves the inner sign-up controller. Both paths translate the event through
            // navigationEvent.
            if (event is NavigationSignIn) {
                navActionHandler.navigationEvent(event)
            } else {
                innerNavActionHandler.navigationEvent(event)
            }
        }

        // The top bar gets the inner handler as navActionHandler and the enclosing one as
        // navigationController, so exiting from the welcome or first step leaves the whole
        // sign-up. Zero contentWindowInsets keep the system bar insets out of innerPadding.
        Scaffold(
            modifier = modifier.withInteractionSource(),
            topBar = {
                SignUpPatientContent(
                    route,
                    theme,
                    innerNavActionHandler,
                    uiState,
                    analyticsTracker,
                    navActionHandler,
                    viewModel,
                    navBackStack,
                )
            },
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { innerPadding ->
            SignUpScaffoldContent(innerPadding, navBackStack, viewModel, theme)
        }
    }
}

/**
 * Maps a sign-up NavigationEvent to its NavAction and passes it to navigate on the receiver. The
 * objects are matched by equality, and NavigationSignIn by type, so its args travel with
 * SignInAction. Any other event throws IllegalArgumentException, so a new event must be added here
 * before it is emitted.
 */
fun NavActionHandler.navigationEvent(
    event: NavigationEvent,
) = navigate(
    when (event) {
        NavigationPatientName -> SignUpPatientGraphRoute.NameDestination
        NavigationPatientGender -> SignUpPatientGraphRoute.GenderDestination
        NavigationPatientObjectives -> SignUpPatientGraphRoute.ObjectivesDestination
        NavigationBodyMeasurements -> SignUpPatientGraphRoute.BodyMeasurementsDestination
        NavigationPatientMainConcern -> SignUpPatientGraphRoute.MainConcernDestination
        NavigationRestrictionsAndDiseases -> SignUpPatientGraphRoute.RestrictionsDestination
        NavigationPatientHealthConditions -> SignUpPatientGraphRoute.HealthConditionsDestination
        NavigationNutritionistWelcome -> SignUpPatientGraphRoute.NutritionistWelcomeDestination
        NavigationCompanyEvent -> SignUpPatientGraphRoute.CompanyDestination
        NavigationCredentialsEvent -> SignUpPatientGraphRoute.CredentialsDestination
        NavigationBirthdate -> SignUpPatientGraphRoute.BirthdateDestination
        NavigationCountryAndAppointmentLanguage -> SignUpPatientGraphRoute.CountryDestination
        NavigationCountryErrorEvent -> SignUpPatientGraphRoute.CountryErrorDestination
        is NavigationSignIn -> SignInGraph.SignInAction(event.args)
        else -> throw IllegalArgumentException("invalid navigation event $event")
    }
)
