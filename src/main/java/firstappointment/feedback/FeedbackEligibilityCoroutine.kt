/*
 * Runs the checks in order and returns false at the first one that fails. The patient must exist,
 * match the partner entity, company code and device locale, and never have clicked the feedback
 * banner. A valid local first-feedback request created at most five days ago must also exist.
 */
package firstappointment.feedback

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.withContext
import language.AppointmentLanguage
import app.patient2.PatientRepositoryImpl
import kotlinx.coroutines.rx3.awaitSingleOrNull
import nutrition.servicerequest.manager.GetLocalFirstFeedbackValidWelraNorAction
import nutrition.servicerequest.manager.WelraNorManagerImpl

class FeedbackEligibilityCoroutine(
    val deps: CanGiveFeedbackAboutFirstAppointmentUseCase
) {
    suspend operator fun invoke(): Boolean {
        // An empty patient result means the patient is not eligible.
        val patient = (deps.patientRepo as PatientRepositoryImpl).fetchPatient().awaitSingleOrNull() ?: return false

        val localZohoLocale = AppointmentLanguage.BRAZILIAN_PORTUGUESE.locale

        // only patients of external entity 13 with the matching source and a Brazilian Portuguese locale
        if (patient.partnerExternalEntityId != 13 || patient.companyCode?.lowercase() != "gympass" || !Locale.getDefault().let {
                it.country == localZohoLocale.country && it.language == localZohoLocale.language
            }) {
            return false
        }

        // -1 is the default when no click timestamp is stored. Any stored value means the banner
        // was already clicked, so feedback is not offered again.
        val zohoBannerFeedBackClickedLong =
            deps.prefs.store.getLong("key_first_appointment_request_banner_feedback_form_clicked_timestamp", -1L)
        if (zohoBannerFeedBackClickedLong != -1L) {
            return false
        } else {
            val manager = deps.appointmentUseCase as WelraNorManagerImpl
            // The local request lookup runs on the manager's IO dispatcher.
            val validFeedbackRequest = withContext(manager.dispatcher.io()) {
                GetLocalFirstFeedbackValidWelraNorAction(manager)()
            }

            // DAYS.between counts whole days. A request from 5 days and 23 hours ago gives 5 and
            // passes, while one from 6 days ago gives 6 and fails.
            if (validFeedbackRequest == null || ChronoUnit.DAYS.between(
                    validFeedbackRequest.createdAt, LocalDateTime.now()
                ) > 5L
            ) {
                return false
            }
        }

        return true
    }
}
