/*
 * Reports a visit of the professional profile to analytics with the locally stored record's id and
 * name, the string "menu" and the remaining arguments null; nothing is tracked when no record is
 * stored.
 */
package app.professional2

import analytics.events.VisitProfessionalProfile
import kotlinx.coroutines.rx3.awaitSingleOrNull

internal class TrackVisitContinuation(private val viewModel: ProfessionalProfileViewModel) {
    @Suppress("DEPRECATION")
    suspend operator fun invoke() {
        val professional = viewModel.repository.loadPatientFromLocal().awaitSingleOrNull()
        if (professional != null) {
            val idLong: Long = professional.recordId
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
