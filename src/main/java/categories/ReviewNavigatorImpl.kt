package categories

import app.di2.ServiceProvider
import co.torravel.mivemex.reviewquestion.data.network.ReviewQuestionsService
import kotlinx.coroutines.rx3.await
import review.ReviewQuestion

/** The review screen's source of the server's review questions (GET /v2/patients/{patient}/review_questions). */
class ReviewNavigatorImpl(
    val ioDispatcher: ServiceProvider,
    val service: ReviewQuestionsService,
)

/** The patient's review questions, each with its rating labels, as the server orders them. */
suspend fun loadReviewQuestions(navigator: ReviewNavigatorImpl, patientId: Long): List<ReviewQuestion> =
    navigator.service.index(patientId).await().reviewQuestions.map { question ->
        ReviewQuestion(
            question.id,
            question.question,
            question.code,
            question.ratingLabels.map { ReviewQuestion.RatingLabel(it.rating, it.name) },
        )
    }
