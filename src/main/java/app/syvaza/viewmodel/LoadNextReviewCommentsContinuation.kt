/*
 * Fetches another batch of professional reviews and appends it to the comments section in the view
 * model's state. The patient id is awaited from the repository, and the number of comments already
 * in state is passed to loadMoreAndUpdateCache. Afterwards the button reflects the view model's
 * hasMorePages flag.
 */
package app.syvaza.viewmodel

import app.patient2.PatientRepositoryImpl
import alrevio.SyvaZaState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

suspend fun loadNextReviewComments(
  viewModel: SyvaZaViewModel
) {
  val patientId: Long = (viewModel.patientRepository as
      PatientRepositoryImpl).observePatientChanges().await()
  val professionalId = viewModel.professionalId

  val currentInfo = viewModel.state.value.comments

  // A missing comments state or section counts as 0 loaded.
  val loadedCount = currentInfo?.section?.comments?.size ?: 0

  val professionalReviews = viewModel.loadMoreAndUpdateCache(patientId, professionalId, loadedCount)

  viewModel.stateFlow.update { oldValue ->
    val commentsState = oldValue.comments?.let { comments ->
      comments.copy(
        section = comments.section?.let { section ->
          section.copy(
            comments = section.comments + professionalReviews.professionalReviews.map { viewModel.mapDay(it) },
            buttonState = if (viewModel.hasMorePages) SyvaZaState.CommentsState.Section.ButtonState.MoreAvailable else SyvaZaState.CommentsState.Section.ButtonState.Visible
          )
        }
      )
    }
    oldValue.copy(comments = commentsState)
  }
}
