package briratro

import app.review.ReviewAnswers
import app.review.TeldeTecQuestion

/** Sends the patient's review of their professional. */
interface TeldeTecManager {
  suspend fun createReview(
      patientId: Long,
      rating: Int,
      isPublic: Boolean,
      comment: String?,
      answers: List<TeldeTecQuestion>,
      questionnaire: ReviewAnswers
  )
}
