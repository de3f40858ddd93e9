/*
 * Fetches the remote patient, loads that patient's review questions on the navigator's IO
 * dispatcher and turns each question into a rating step whose labels are ordered by rating. The
 * loaded questions stay in pendingItems, which SubmitReviewCoroutine searches by id to map answers
 * to codes.
 */
package viewmodel2

import categories.loadReviewQuestions
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import app.ui.event.TriggeredEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import app.patient2.PatientRepositoryImpl
import reviewstate.ProfessionalReviewState

internal class LoadReviewCategoriesCoroutine(private val viewModel: UiStateViewModel) {
    suspend operator fun invoke() {
        // With no remote patient the method returns before any clearing, so pendingItems keeps its
        // earlier contents.
        val patientId = withContext(viewModel.settingsStore.io()) {
            (viewModel.profileStore as PatientRepositoryImpl).fetchRemotePatient().awaitSingleOrNull()
        } ?: return

        try {
            // Clearing first means a failed load leaves pendingItems empty rather than holding
            // questions from an earlier patient.
            viewModel.pendingItems.clear()
            val navigator = viewModel.navigator
            val questions = withContext(navigator.ioDispatcher.io()) {
                loadReviewQuestions(navigator, patientId)
            }
            viewModel.pendingItems.addAll(questions)

            // Sorted labels are paired one to one with the sorted rating values.
            val ratings = ProfessionalReviewState.QuestionOption.RatingValue.entries.sortedBy { it.order }
            val steps =
                ProfessionalReviewState.QuestionStep(
                    description = ResourceString(R.string.professional_review_elaborate_title),
                    steps = viewModel.pendingItems.map { categoryQuestion ->
                        val question = ProfessionalReviewState.Question(
                            title = StringUiText(categoryQuestion.question),
                            options = categoryQuestion.labels.sortedBy { label -> label.rating }.zip(ratings) { value, rating ->
                                ProfessionalReviewState.QuestionOption(rating, StringUiText(value.name))
                            },
                        )
                        ProfessionalReviewState.QuestionStep.RatingStep(categoryQuestion.id, question)
                    },
                )
            viewModel.uiState = viewModel.uiState.copy(questionStep = steps)
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of being reported as
            // an error.
            throw ce
        } catch (ex: Exception) {
            // Any other failure becomes a one-time error event in uiState.
            viewModel.uiState = viewModel.uiState.copy(error = TriggeredEvent(ex))
        }
    }
}
