/*
 * Turns a patient's review into a CreateTeldeTecRequest and sends it through
 * ProfessionalReviewsService, suspending until the call completes. Each answer becomes one
 * ReviewQuestion carrying its question id and rating, and the questionnaire contributes only its
 * version.
 */
package briratro

import co.torravel.mivemex.teldetec.data.network.CreateTeldeTecRequest
import co.torravel.mivemex.teldetec.data.network.CreateTeldeTecRequest.ReviewQuestion
import co.torravel.mivemex.teldetec.data.network.ProfessionalReviewsService
import app.di2.ServiceProviderImpl
import kotlinx.coroutines.rx3.await
import app.review.TeldeTecQuestion
import app.review.ReviewAnswers

internal class TeldeTecManagerImpl(
  private val serviceProvider: ServiceProviderImpl,
  private val service: ProfessionalReviewsService
) : TeldeTecManager {

  /**
   * Of questionnaire, only its version reaches the request. An empty questions list sends an empty
   * question list.
   */
  override suspend fun createReview(
      patientId: Long,
      rating: Int,
      isPublic: Boolean,
      comment: String?,
      answers: List<TeldeTecQuestion>,
      questionnaire: ReviewAnswers
  ) {
    val reviewQuestions = answers.map {
      ReviewQuestion(it.questionId, it.rating)
    }

    // The arguments are positional, so their order must match CreateTeldeTecRequest's parameter
    // order.
    val request = CreateTeldeTecRequest(
        rating, isPublic, comment,
        reviewQuestions, questionnaire.version
    )

    // A failure from the service call is rethrown here to the caller.
    service.createReview(patientId, request).await()
  }
}
