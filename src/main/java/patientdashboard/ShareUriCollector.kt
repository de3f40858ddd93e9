package patientdashboard

import android.net.Uri
import app.android.ExternalLinks
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.update

internal class ShareUriCollector(private val fragment: PatientDashboardWidgetsFragment) {

    // Opens the URI, then clears it from the state so it is handled once.
    suspend operator fun invoke(value: Uri) {
        ExternalLinks.open(fragment.requireContext(), value)
        // Clearing runs only after opening returns. If it throws, the URI stays set in the
        // state.
        fragment.viewModel.uiState.update { it.copy(openPaymentRequestPage = null) }
    }
}
