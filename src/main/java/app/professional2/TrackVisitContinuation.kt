package app.professional2

import analytics.events.VisitProfessionalProfile
import app.patient2.PatientRepositoryImpl
import app.rx.awaitSingleOrNullSafe

internal class TrackVisitContinuation(private val viewModel: ProfessionalProfileViewModel) {
    @Suppress("DEPRECATION")
    suspend operator fun invoke() {
        val professional = (viewModel.repository as PatientRepositoryImpl).loadPatientFromLocal().awaitSingleOrNullSafe()
        if (professional != null) {
            // The event takes a Long id. When no local professional exists, nothing is tracked.
            val idLong: Long = professional.id.toLong()
            viewModel.analytics.track(VisitProfessionalProfile(
                idLong,
                professional.name,
                null,
                null,
                "menu",
                null
            ))
        }
    }
}
