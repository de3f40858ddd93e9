package patientdashboard

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Opens every page URI that appears in the widgets state.
 */
internal class ShareUriObserver(private val fragment: PatientDashboardWidgetsFragment) {

    suspend operator fun invoke() {
        // Nothing deduplicates here, so the collector must clear the URI to avoid reopening it.
        UriFlowMapper(fragment.viewModel.uiStateReadOnly)
            .collectLatest(ShareUriCollector(fragment)::invoke)
    }
}
