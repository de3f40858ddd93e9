/*
 * Submits a rating, answers and an optional comment for the fetched patient, then clears
 * canReviewProfessional, saves the patient and stores the submission time. A recoverable
 * RetrofitException clears and saves the flag without the timestamp, and any other
 * RetrofitException is rethrown.
 */
package teldetec

import app.review.TeldeTecQuestion
import app.review.ReviewAnswers
import co.torravel.mivemex.util.restclient.RetrofitException
import app.database.DateTimeUtils
import java.time.LocalDateTime
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull

internal class SubmitTeldeTecAction(
    private val actionDependencies: CreateTeldeTecUseCase,
    private val comment: String?,
    private val rating: Int,
    private val answers: List<TeldeTecQuestion>,
    private val isPublic: Boolean,
    private val reviewAnswers: ReviewAnswers,
) {
    suspend operator fun invoke() {
        val repository = actionDependencies.patientDao
        // An empty result ends the action quietly, before any API call.
        val patient = repository.fetchPatient().awaitSingleOrNull() ?: return

        // Blank comments such as "  " are sent as null, and "Great" is sent as is.
        val commentToSend = comment?.takeIf { it.isNotBlank() }

        // A recoverable API failure at any step still clears the flag on the patient.
        try {
            val patientId = patient.recordId

            actionDependencies.reviewRepository.createReview(
                patientId = patientId,
                rating = rating,
                isPublic = isPublic,
                comment = commentToSend,
                answers = answers,
                questionnaire = reviewAnswers,
            )

            // This runs only after createReview returns, so a non-recoverable failure there leaves
            // the flag unchanged.
            patient.canReviewProfessional = false
            repository.savePatient(patient).await()

            // The timestamp is written only on full success; apply() updates memory at once and
            // saves to disk in the background.
            actionDependencies.preferences.preferences
                .edit()
                .putString("key_professional_review_submitted_timestamp", DateTimeUtils.format(LocalDateTime.now()))
                .apply()
        } catch (e: RetrofitException) {
            if (e.isRecoverable()) {
                patient.canReviewProfessional = false
                repository.savePatient(patient).await()
            } else {
                throw e
            }
        }
    }
}
