/*
 * Hosts the schedule-appointment flow in a Fragment by returning a ComposeView whose content is
 * themed and handed to ScheduleAppointmentProviders. Each view creation makes a new nav
 * controller, snackbar state and coroutine scope inside the composition. The ComposeView and the
 * fragment are passed down so that later code can act on both.
 */
package co.torravel.mivemex.scheduleappointment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.material3.SnackbarHostState
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import appointment.AppointmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import form.FormFragment
import app.dashboard.coroutines.PatientDashboardViewModel
import app.theme.AppTheme

/**
 * Hilt needs this annotation to supply the dependencies that the view models obtained through
 * viewModels require.
 */
@AndroidEntryPoint
class ScheduleAppointmentFragment : FormFragment() {

    /**
     * This view model is scoped to the fragment, so it outlives the view and its composition.
     */
    internal val scheduleViewModel by viewModels<PatientDashboardViewModel>()

    private val appointmentViewModel by viewModels<AppointmentViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view detaches. Remembered state therefore lasts until then and is rebuilt
            // on the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme.themedSurface {
                    // Inside apply, this is the ComposeView itself, so the fragment has to be
                    // passed with a qualified this.
                    ScheduleAppointmentProviders(
                        context = LocalContext.current,
                        navController = rememberNavController(),
                        snackbarHostState = remember { SnackbarHostState() },
                        composeView = this,
                        scheduleAppointmentFragment = this@ScheduleAppointmentFragment,
                        scope = rememberCoroutineScope()
                    )
                }
            }
        }
}
