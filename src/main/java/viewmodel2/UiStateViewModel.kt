/*
 * Holds the professional review screen's state in Compose mutable state and replaces it with a
 * copy on each screen event. At start, two independent coroutines load the professional and the
 * review categories, in no fixed order of completion. Selections, the comment, the anonymity flag
 * and the privacy link each change one field. A submit gathers these into a SubmitReviewCoroutine
 * whose failures go to TeldeTecErrorHandler. The error, submitted and privacy-link events are
 * reset to ConsumedEvent through the matching methods once the UI has handled them.
 */
package viewmodel2

import analytics.events2.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.config.AppUrls
import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import app.review.TeldeTecQuestion
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import categories.ReviewNavigatorImpl
import kotlinx.coroutines.launch
import review.ReviewQuestion
import review.event.OnCommentChange
import review.event.OnEmojiReviewSelection
import review.event.OnNumberReviewSelection
import review.event.OnPrivacyPolicy
import review.event.OnSubmitAnonymouslyChange
import review.event.OnSubmitReview
import review.event.ReviewEvent
import reviewstate.ProfessionalReviewState
import teldetec.CreateTeldeTecUseCase

internal class UiStateViewModel(
    val profileStore: PatientDataSource,
    val settingsStore: ServiceProvider,
    val navigator: ReviewNavigatorImpl,
    val analytics: AnalyticsTracker,
    val resourceProvider: CreateTeldeTecUseCase
) : BaseViewModel() {

    private val state = mutableStateOf(ProfessionalReviewState())
    var uiState: ProfessionalReviewState
        get() = state.value
        set(value) {
            state.value = value
        }

    val pendingItems: MutableList<ReviewQuestion> = mutableListOf()

    init {
        viewModelScope.launch {
            LoadProfessionalCoroutine(this@UiStateViewModel)()
        }

        viewModelScope.launch {
            LoadReviewCategoriesCoroutine(this@UiStateViewModel)()
        }
    }

    /** What the patient does on the screen: each choice is kept in the state; the submit sends them. */
    fun onReviewIntent(event: ReviewEvent) {
        // Every branch copies from this one snapshot, so each event replaces the state with a
        // single write.
        val current = uiState
        when (event) {
            is OnNumberReviewSelection -> uiState = current.copy(
                titledQuestion = current.titledQuestion?.let { it.copy(question = it.question.withRating(event.rating)) },
            )
            is OnEmojiReviewSelection -> uiState = current.copy(
                questionStep = current.questionStep?.let { step ->
                    step.copy(steps = step.steps.map {
                        // Only the category whose id matches gets the new rating; every other step
                        // is kept as it was.
                        if (it.id == event.questionId) it.copy(question = it.question.withRating(event.rating)) else it
                    })
                },
            )
            is OnCommentChange -> uiState = current.copy(commentStep = ProfessionalReviewState.CommentStep(event.comment))
            is OnSubmitAnonymouslyChange -> uiState = current.copy(submitAnonymously = event.submitAnonymously)
            OnPrivacyPolicy -> uiState = current.copy(openPrivacyPolicy = TriggeredEvent(AppUrls.clientsUrl))
            OnSubmitReview -> {
                // The overall rating is the review: without it, or while a submit runs, nothing is sent.
                val rating = current.titledQuestion?.question?.selected ?: return
                // This guard, together with isLoading being set before the launch, keeps a second
                // tap from sending the review twice.
                if (current.isLoading) return
                // Unanswered categories are dropped. For example, steps rated 4, unrated and 2
                // give two answers.
                val answers = current.questionStep?.steps.orEmpty().mapNotNull { step ->
                    step.question.selected?.let { TeldeTecQuestion(step.id, it) }
                }
                uiState = current.copy(isLoading = true)
                // Errors in the submit go to TeldeTecErrorHandler, and this method does not reset
                // isLoading itself.
                viewModelScope.launch(TeldeTecErrorHandler(this)) {
                    with(SubmitReviewCoroutine(this@UiStateViewModel, rating, current.commentStep.comment.text,
                        current.submitAnonymously, answers)) { invoke() }
                }
            }
        }
    }

    fun onConsumedErrorEvent() {
        // Marks the error as handled so it is not shown again when the state is read once more.
        uiState = uiState.copy(error = ConsumedEvent())
    }

    fun onConsumedSubmittedEvent() {
        uiState = uiState.copy(submitted = ConsumedEvent())
    }

    fun onOpenPrivacyPolicyEventHandled() {
        uiState = uiState.copy(openPrivacyPolicy = ConsumedEvent())
    }
}
