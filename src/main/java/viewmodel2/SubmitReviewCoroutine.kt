/*
 * Submits a review for the locally stored patient, records an analytics event and then emits the
 * navigation event that ends the flow. The check of whether the patient is synced starts first as
 * a separate async job, so it runs while the review is sent; its result is used only for low
 * ratings. The submission itself runs on the sync service's dispatcher, nested inside the settings
 * store's IO context.
 */
package viewmodel2

import analytics.events.ClickSendReviewEvent
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingle
import kotlinx.coroutines.withContext
import app.patient2.PatientRepositoryImpl
import teldetec.SubmitTeldeTecAction
import app.review.TeldeTecQuestion
import app.review.ReviewAnswers
import reviewstate.ProfessionalReviewState

internal class SubmitReviewCoroutine(private val viewModel: UiStateViewModel, private val rating: Int, private val comment: String, private val isNew: Boolean, private val answers: List<TeldeTecQuestion>) {
    suspend operator fun CoroutineScope.invoke() {
        val patientIsFromMivemexCareJob = async(viewModel.settingsStore.io()) {
            (viewModel.profileStore as PatientRepositoryImpl).isPatientSynced().await()
        }
        withContext(viewModel.settingsStore.io()) {
            // awaitSingle fails when no local record exists, so the submission and the event are
            // skipped and the exception leaves this call.
            val professional = (viewModel.profileStore as PatientRepositoryImpl).loadPatientFromLocal().awaitSingle()
            val action = SubmitTeldeTecAction(actionDependencies = viewModel.resourceProvider,
                comment = comment,
                rating = rating,
                answers = answers,
                isPublic = !isNew,
                reviewAnswers = ReviewAnswers.PRIVACY_POLICY)
            withContext(viewModel.resourceProvider.syncService.io()) {
                action()
            }
            viewModel.analytics.track(ClickSendReviewEvent(isPublic = !isNew,
                rating = rating,
                hasComment = comment.isNotBlank(),
                answers = answers.mapNotNull { answer ->
                    viewModel.pendingItems.find { it.id == answer.questionId }?.code?.to(answer.rating)
                }
                    .toMap(),
                professionalId = professional.recordId!!,
                termsVersion = ReviewAnswers.PRIVACY_POLICY.version))
        }
        // Ratings above 6 always go back; otherwise care-job patients are sent to the professional search.
        viewModel.uiState = viewModel.uiState.copy(submitted = TriggeredEvent(when {
            rating > 6 -> ProfessionalReviewState.NavigationEvent.NavigateUp
            // Example: rating 4 waits for the sync check; true leads to the search screen, false
            // to NavigateUp.
            patientIsFromMivemexCareJob.await() -> ProfessionalReviewState.NavigationEvent.NavigateToSearchProfessional
            else -> ProfessionalReviewState.NavigationEvent.NavigateUp
        }))
    }
}
