/*
 * Connects a dashboard fragment to its view models. Three one-shot LiveData events (errors,
 * sign-in options and sign-in results) are observed against the fragment's view lifecycle. Three
 * flows are collected in parallel only while that view is at least STARTED. Each nested class
 * holds just the fragment and does its work when invoked.
 */
package patientdashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.android.UriLauncher
import app.util.event.EventObserver
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

internal class ViewModelObserveCoroutine(
    private val fragment: PatientDashboardWidgetsFragment,
) {

    class ObserveStateA(
        private val fragment: PatientDashboardWidgetsFragment,
    ) {
        operator fun invoke() {
            fragment.sharedViewModel.errorsLiveData
                .observe(fragment.viewLifecycleOwner, EventObserver(fragment::showError))
        }
    }

    class ObserveStateB(
        private val fragment: PatientDashboardWidgetsFragment,
    ) {
        operator fun invoke() {
            fragment.sharedViewModel.signInOptionsLiveData
                .observe(fragment.viewLifecycleOwner, EventObserver(fragment::showOptionsDialog))
        }
    }

    class ObserveStateC(
        private val fragment: PatientDashboardWidgetsFragment,
    ) {
        operator fun invoke() {
            fragment.sharedViewModel.signInResultLiveData
                .observe(fragment.viewLifecycleOwner, EventObserver(fragment::trySignIn))
        }
    }

    class CollectUriEvents(
        private val fragment: PatientDashboardWidgetsFragment,
    ) {
        /**
         * Each emitted URI is opened with the fragment's current context; collection runs until
         * the lifecycle scope cancels it.
         */
        suspend operator fun invoke() {
            fragment.viewModel.appointmentsFlow
                .collect { uri ->
                    UriLauncher.openUri(fragment.requireContext(), uri)
                }
        }
    }

    // Refreshes the dashboard whenever the last sync date of the UI state changes.
    class CollectViewModelFlow(
        private val fragment: PatientDashboardWidgetsFragment,
    ) {
        suspend operator fun invoke() {
            // States without a sync time are dropped, and repeats are skipped, so sync values A,
            // A, B give two refreshes; collectLatest cancels a refresh still suspended when a
            // newer date arrives.
            fragment.viewModel.uiStateReadOnly
                .mapNotNull { state -> state.lastSyncAll }
                .distinctUntilChanged()
                .collectLatest { fragment.dashboardRefresher.refresh() }
        }
    }

    // Reloads the physical activity widget when a new import time arrives.
    class CollectDateChanges(
        private val fragment: PatientDashboardWidgetsFragment,
    ) {
        suspend operator fun invoke() {
            fragment.sharedViewModel.lastImportTimeFlow
                .filterNot { lastImport -> lastImport == fragment.lastImportTime }
                .collectLatest {
                    fragment.lastImportTime = it
                    fragment.viewModel.loadPhysicalActivityWidget()
                }
        }
    }

    /**
     * The LiveData observers are registered once per call, then this suspends in repeatOnLifecycle
     * until the view lifecycle is destroyed.
     */
    suspend operator fun invoke() {
        ObserveStateA(fragment)()
        ObserveStateB(fragment)()
        ObserveStateC(fragment)()
        // Each return to STARTED relaunches all three collectors, and dropping below STARTED
        // cancels them.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { CollectUriEvents(fragment)() }
            launch { CollectViewModelFlow(fragment)() }
            launch { CollectDateChanges(fragment)() }
        }
    }
}
