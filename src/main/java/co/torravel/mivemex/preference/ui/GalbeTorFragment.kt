/*
 * Hosts a Compose navigation graph inside a fragment and turns a few known exceptions into
 * messages for the user. onCreateView builds a ComposeView whose content creates one nav
 * controller, provides it through LocalNavActionHandler together with the fragment's analytics
 * tracker, and starts the NavHost at GalbeTorNavGraph's route. galbeTorGraph receives the scaffold
 * padding, this fragment and the same controller. emitError shows a snackbar or a plain message
 * for three exception types and hands every other throwable to the base class.
 */
package co.torravel.mivemex.preference.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.analytics4.LocalTracker
import app.navigation.NavControllerActionHandler
import app.navigation.LocalNavActionHandler
import app.galbetor.GalbeTorNavGraph
import app.galbetor.galbeTorGraph
import app.preference.nav.ComponentBaseFragment
import app.theme.AppTheme
import app.ui.support.withInteractionSource
import co.torravel.mivemex.R
import co.torravel.mivemex.preference.ui.exceptions.InvalidWaterIntakeNotificationsRangeException
import co.torravel.mivemex.preference.ui.exceptions.PostNotificationsPermissionNotGrantedException
import co.torravel.mivemex.preference.ui.exceptions.WaterIntakeNotificationsRangeTooSmallException
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class GalbeTorFragment : ComponentBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so for a
        // fragment it follows the fragment's view rather than the window attachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The one remembered controller is shared by the action handler and the NavHost, so
            // actions sent through LocalNavActionHandler move the same back stack the NavHost
            // shows.
            val navController = rememberNavController()
            AppTheme.themedSurface {
                CompositionLocalProvider(
                    LocalNavActionHandler provides NavControllerActionHandler(navController),
                    LocalTracker provides analytics
                ) {
                    // With no bars set and all content insets zero, innerPadding reaches the graph
                    // as zero padding; any system-bar spacing must come from elsewhere.
                    Scaffold(
                        modifier = Modifier.withInteractionSource(),
                        contentWindowInsets = WindowInsets(0, 0, 0, 0)
                    ) { innerPadding ->
                        NavHost(
                            navController = navController,
                            startDestination = GalbeTorNavGraph.graph.route
                        ) {
                            // Passing this fragment lets destinations in the graph reach fragment
                            // members such as emitError.
                            galbeTorGraph(innerPadding, this@GalbeTorFragment, navController)
                        }
                    }
                }
            }
        }
    }

    /**
     * The three handled exception types are separate RuntimeException subclasses, so the order of
     * the branches does not change which one matches.
     */
    override fun emitError(throwable: Throwable) {
        when (throwable) {
            is PostNotificationsPermissionNotGrantedException -> {
                // The snackbar's action does not ask for the permission again; it sends the user
                // to the system settings screen.
                showSnackbarWithAction(
                    messageRes = R.string.push_notifications_permission_not_granted,
                    actionTextRes = R.string.action_settings,
                    listener = { requestNotificationsPermission() }
                )
            }
            is WaterIntakeNotificationsRangeTooSmallException -> {
                showMessage(getString(R.string.water_intake_notification_range_too_small))
            }
            is InvalidWaterIntakeNotificationsRangeException -> {
                // SHORT localized time follows the device locale, so a range from 22:00 to 07:00
                // may read "10:00 PM" and "7:00 AM" in US English.
                val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                val message = getString(
                    R.string.water_intake_notification_range_title_range,
                    formatter.format(throwable.start),
                    formatter.format(throwable.end)
                )
                showMessage(message)
            }
            else -> super.emitError(throwable)
        }
    }

    /**
     * Opens the system's notification settings of the app, where a refused notifications
     * permission is given.
     */
    private fun requestNotificationsPermission() {
        // EXTRA_APP_PACKAGE tells the settings screen which app's notification page to open.
        startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        )
    }

}
