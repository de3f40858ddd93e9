/*
 * Sets up the app's single Compose screen tree and ties it to an in-app update flow. onCreate
 * turns on edge-to-edge drawing and builds the content. The content locks the screen to portrait
 * and creates one snackbar host, nav controller and coroutine scope. It provides these and the
 * analytics tracker as composition locals, then hands the intent extras to the nav host as sign-in
 * arguments. Update state from the view model feeds handleInAppUpdate, which offers a snackbar to
 * install a downloaded update. onResume and onPause start and stop update monitoring around the
 * visible lifecycle.
 */
package co.torravel.mivemex

import analytics.events2.AnalyticsTracker
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import app.inappupdate2.InAppUpdateUiState
import app.inappupdate2.InAppUpdateViewModel
import javax.inject.Inject
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import modifiers.contentModifier
import modifiers.scaffoldModifier
import app.navigation.LocalAppCoroutineScope
import app.navigation.LocalNavActionHandler
import app.navigation.MivemexNavHost
import app.navigation.NavControllerActionHandler
import app.navigation.SplashRoute
import app.compose.lockOrientation
import app.snackbar.SnackbarComposables
import app.snackbar.ToastVisuals
import signup.navigation.SignInGraph
import app.theme.AppTheme
import app.theme.Swatches
import app.analytics4.LocalTracker
import app.di.HiltActivityBase

@AndroidEntryPoint(ComponentActivity::class)
class MivemexActivity : HiltActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing false lets content draw under the system bars, so any inset handling has to come
        // from the Compose tree.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            lockOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            // remember keeps one host state across recompositions; the same instance reaches the
            // snackbar host, the composition local and handleInAppUpdate, so snackbars shown
            // through any of them appear in one place.
            val snackBarController = remember { SnackbarHostState() }
            val navController = rememberNavController()
            val coroutineScope = rememberCoroutineScope()
            // Each new value on uiStateFlow recomposes this block, and the latest value is handed
            // to handleInAppUpdate below.
            val viewModelState = viewModel.uiStateFlow.collectAsState()
            // Held as State, so every navigation recomposes the content and recomputes
            // isSplashRoute.
            val currentBackStackEntry = navController.currentBackStackEntryAsState()
            // No destination yet counts as the splash screen
            val isSplashRoute = currentBackStackEntry.value?.destination?.route.let { route ->
                route.isNullOrBlank() || route == SplashRoute.route
            }
            // Runs on every recomposition, but the effect inside only restarts when
            // updateDowloaded changes.
            handleInAppUpdate(snackBarController, viewModelState.value)
            // On splash the boolean is false and both colours come from R.color.statusBarColor. On
            // other routes it is true, with swatch28 and white.
            AppTheme.themedSurface(
                !isSplashRoute,
                if (isSplashRoute) {
                    colorResource(
                        id = R.color.statusBarColor
                    )
                } else {
                    Swatches.swatch28
                },
                if (isSplashRoute) {
                    colorResource(
                        id = R.color.statusBarColor
                    )
                } else {
                    Color.White
                }
            ) {
                // Anything inside MivemexNavHost reads these values through the locals rather than
                // through parameters, and mivemexAnalytics is read here. As a lateinit field, it
                // throws if it has not been injected before composition runs.
                CompositionLocalProvider(
                    LocalNavActionHandler provides NavControllerActionHandler(navController),
                    SnackbarComposables.snackbarLocal provides snackBarController,
                    LocalTracker provides mivemexAnalytics,
                    LocalAppCoroutineScope provides coroutineScope
                ) {
                    Scaffold(
                        modifier = Modifier.scaffoldModifier(),
                        snackbarHost = {
                            SnackbarComposables.snackbarHost(snackBarController, Modifier.contentModifier())
                        },
                        contentWindowInsets = WindowInsets(0, 0, 0, 0)
                    ) { innerPadding ->
                        val authenticationToken = intent.extras?.getString("authentication_token")
                        // The elvis covers a missing extras bundle. getBoolean's own false covers
                        // a missing key, so the value is never null.
                        val showSubscriptionDialog =
                            intent.extras?.getBoolean("session_activity.subscription_dialog", false) ?: false
                        // This is -1 when the key is missing but other extras exist, and null when
                        // the intent has no extras at all.
                        val externalEntityIdForSignUp = intent.extras?.getInt("externalEntityIdForSignUp", -1)
                        val partnerExternalId = intent.extras?.getString("partnerExternalId")
                        val email = intent.extras?.getString("email")
                        // getInt without a default gives 0 for a missing key, so companyId is 0
                        // rather than null unless the whole bundle is absent.
                        val companyId = intent.extras?.getInt("companyId")
                        val externalCountryCode = intent.extras?.getString("externalCountryCode")
                        val faqUrl = intent.extras?.getString("faqUrl")
                        val referralCode = intent.extras?.getString("referralCode")
                        val appLink = intent.extras?.getString("appLink")
                        // consumeWindowInsets marks innerPadding as used, so screens inside do not
                        // apply the same insets a second time.
                        MivemexNavHost(
                            Modifier.fillMaxSize()
                                .padding(innerPadding)
                                .consumeWindowInsets(innerPadding)
                                .contentModifier(),
                            navController,
                            SignInGraph.SignInRoute.SignInArgs(
                                authenticationToken,
                                showSubscriptionDialog,
                                partnerExternalId,
                                email,
                                companyId,
                                externalEntityIdForSignUp,
                                externalCountryCode,
                                faqUrl,
                                referralCode,
                                appLink
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows a snackbar when an in-app update is ready to install and completes the update
     * when its action is used.
     */
    @Composable
    fun handleInAppUpdate(
        snackBarController: SnackbarHostState,
        uiState: InAppUpdateUiState,
        coroutineScope: CoroutineScope = rememberCoroutineScope()
    ) {
        // Both strings are resolved during composition because stringResource is composable and
        // cannot be called inside the coroutine.
        val actionText = stringResource(R.string.in_app_update_action_title)
        val doneText = stringResource(R.string.in_app_update_snackbar_title)
        // Keyed on updateDowloaded, so the effect runs again each time that flag changes, and does
        // nothing while it is false.
        LaunchedEffect(uiState.updateDowloaded) {
            if (!uiState.updateDowloaded) return@LaunchedEffect
            // The snackbar runs in the remembered outer scope rather than the effect's own scope,
            // so it is not cancelled when updateDowloaded flips and the effect restarts.
            coroutineScope.launch {
                val snackBarResult = snackBarController.showSnackbar(
                    ToastVisuals(
                        message = doneText,
                        withDismissAction = true,
                        actionLabel = actionText,
                        duration = SnackbarDuration.Indefinite
                    )
                )
                // Only a tap on the action installs the update. Dismissing the snackbar leaves the
                // downloaded update uninstalled until the flag changes again.
                if (snackBarResult == SnackbarResult.ActionPerformed) {
                    viewModel.appUpdateManager.completeUpdate()
                }
            }
        }
    }

    /**
     * The delegate is lazy and scoped to this activity. It can therefore be used in onCreate and
     * the lifecycle methods despite being declared below them, and it keeps the same instance
     * across configuration changes.
     */
    private val viewModel: InAppUpdateViewModel by viewModels()

    @Inject
    lateinit var mivemexAnalytics: AnalyticsTracker

    override fun onPause() {
        super.onPause()
        // This balances the monitoring started in onResume, so installStateListener is only
        // registered while the activity is in the foreground.
        viewModel.appUpdateManager.unregisterListener(viewModel.installStateListener)
    }

    override fun onResume() {
        super.onResume()
        // Every resume checks for an update again before monitoring starts, so returning to the
        // app picks up a download that finished in the background.
        viewModel.checkInAppUpdate()
        viewModel.startUpdateMonitoring()
    }
}
