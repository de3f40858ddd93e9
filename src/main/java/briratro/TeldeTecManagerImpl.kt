package briratro

import co.torravel.mivemex.teldetec.data.network.CreateTeldeTecRequest
import co.torravel.mivemex.teldetec.data.network.CreateTeldeTecRequest.ReviewQuestion
import co.torravel.mivemex.teldetec.data.network.ProfessionalReviewsService
import app.di2.ServiceProviderImpl
import kotlinx.coroutines.rx2.await
import app.review.TeldeTecQuestion
import app.review.ReviewAnswers

internal class TeldeTecManagerImpl(
  private val serviceProvider: ServiceProviderImpl,
  private val service: ProfessionalReviewsService
) : TeldeTecManager {

  /**
   * Of summary, only overallScore reaches the request. An empty questions list sends an empty
   * question list.
   */
  override suspend fun createReview(
      reviewId: Long,
      score: Int,
      anonymous: Boolean,
      comment: String?,
      questions: List<TeldeTecQuestion>,
      summary: ReviewAnswers
  ) {
    val reviewQuestions = questions.map {
      ReviewQuestion(it.questionId, it.rating)
    }

    val request = CreateTeldeTecRequest(
        score, anonymous, comment,
        reviewQuestions, summary.overallScore
    )

    // Suspends until the call completes; a failed call throws here, so errors surface from
    // createReview.
    service.createReview(reviewId, request).await()
  }
}
