package teldetec

import app.patient2.PatientRepositoryImpl
import app.review.TeldeTecQuestion
import app.review.ReviewAnswers
import co.torravel.mivemex.util.restclient.RetrofitException
import app.database.DateTimeUtils
import java.time.LocalDateTime

internal class SubmitTeldeTecAction(
    private val dependencies: CreateTeldeTecUseCase,
    private val comment: String?,
    private val rating: Int,
    private val answers: List<TeldeTecQuestion>,
    private val isAnonymous: Boolean,
    private val questionnaire: ReviewAnswers,
) {
    suspend operator fun invoke() {
        // Throws ClassCastException unless patientDao is a PatientRepositoryImpl.
        val repository = dependencies.patientDao as PatientRepositoryImpl
        // With no stored patient, nothing is submitted.
        val patient = repository.fetchPatient() ?: return

        // Empty or whitespace-only comments are sent as null.
        val commentToSend = comment?.takeIf { it.isNotBlank() }

        // A recoverable API failure at any step still clears the flag on the patient.
        try {
            val patientId = patient.recordId

            dependencies.reviewRepository.createReview(
                patientId = patientId,
                rating = rating,
                isAnonymous = isAnonymous,
                comment = commentToSend,
                answers = answers,
                questionnaire = questionnaire,
            )

            // Reached only after createReview returns, so a non-recoverable failure leaves the
            // flag unchanged.
            patient.canReviewProfessional = false
            repository.savePatient(patient)

            // The timestamp is written only on success, never after a recoverable failure.
            dependencies.preferences.store
                .edit()
                .putString("key_professional_review_submitted_timestamp", DateTimeUtils.format(LocalDateTime.now()))
                .apply()
        } catch (e: RetrofitException) {
            if (e.isRecoverable()) {
                patient.canReviewProfessional = false
                repository.savePatient(patient)
            } else {
                throw e
            }
        }
    }
}
