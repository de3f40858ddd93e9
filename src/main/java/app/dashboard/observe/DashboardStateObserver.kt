/*
 * Turns the revoked flag of the dashboard UI state into navigation. Null flags are dropped and
 * repeated values are collapsed, so only a change of the flag acts. A true flag opens the revoked
 * screen and a false one sends the user to the dashboard home, each guarded by a check on the
 * current destination.
 */
package app.dashboard.observe

import android.os.Bundle
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import app.di.DirectionsFactory

class DashboardStateObserver(private val activity: PatientDashboardActivity) {

    suspend fun observe(): Unit = with(activity.viewModel()) {
        uiState
            .mapNotNull { it.isPatientRevoked }
            .distinctUntilChanged()
            .collect { isRevoked ->

                if (isRevoked) {
                    with(activity) {
                        // Skipped while already on the split graph destination, so a true flag
                        // arriving there adds no screen.
                        if (navController.currentDestination?.id != R.id.split_nav_graph_id) {
                            navController.navigate(
                                resId = R.id.professionalsRevokedActivity,
                                args = Bundle(),
                                navOptions = null
                            )
                        }
                    }
                }

                if (!isRevoked) {
                    with(activity) {
                        // This only leaves the split graph; on any other destination a false flag
                        // does nothing.
                        if (navController.currentDestination?.id == R.id.split_nav_graph_id) {
                            navController.navigate(DirectionsFactory.patientDashboardHomeAction())
                        }
                    }
                }

            }
    }
}
