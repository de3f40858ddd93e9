/*
 * Loads the locally stored patient record on the settings store's IO dispatcher and, when there is
 * one, builds the header info and the ten-point satisfaction question for the review screen. The
 * result is written back as a copy of uiState that replaces only professionalInfo and
 * titledQuestion, so all other fields are kept.
 */
package viewmodel2

import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ArgResourceString
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import avatar.AvatarImage
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import app.patient2.PatientRepositoryImpl
import reviewstate.ProfessionalReviewState
import util.CompanyMapper

internal class LoadProfessionalCoroutine(private val viewModel: UiStateViewModel) {
    suspend operator fun invoke() {
        // awaitSingleOrNull yields null when the local source emits nothing, and the elvis return
        // then leaves uiState untouched, so the screen keeps its previous header and question.
        val currentProfessional = withContext(viewModel.settingsStore.io()) {
            (viewModel.profileStore as PatientRepositoryImpl).loadPatientFromLocal().awaitSingleOrNull()
        } ?: return
        // State is read after the IO call returns, so the copy below starts from whatever uiState
        // held at that moment.
        val currentState = viewModel.uiState
        val name = currentProfessional.name
        val avatarUrl = currentProfessional.avatarFullUrl
        // The avatar URI carries only the full URL; both other arguments are passed as null.
        val genderLabel = AvatarImage.AvatarUri(avatarUrl, null, null)
        val info = ProfessionalReviewState.ProfessionalInfo(name, currentProfessional.gender, genderLabel)
        // The professional's name fills the placeholder in the satisfaction question title.
        val initials = CompanyMapper.mapName(currentProfessional.name)
        // The first entry, dreadful, gets order 1 and the last, exceptional, gets order 10: the
        // order is the rating sent.
        val titled = ProfessionalReviewState.TitledQuestion(
            description = ResourceString(R.string.professional_review_number_rating_title),
            question = ProfessionalReviewState.Question(
                title = ArgResourceString(R.string.professional_review_number_rating_question, listOf(StringUiText(initials))),
                options = listOf(
                    R.string.professional_review_number_label_dreadful,
                    R.string.professional_review_number_label_very_poor,
                    R.string.professional_review_number_label_poor,
                    R.string.professional_review_number_label_disappointing,
                    R.string.professional_review_number_label_acceptable,
                    R.string.professional_review_number_label_pleasant,
                    R.string.professional_review_number_label_good,
                    R.string.professional_review_number_label_very_good,
                    R.string.professional_review_number_label_superb,
                    R.string.professional_review_number_label_exceptional,
                ).mapIndexed { index, id ->
                    // Options are numbered from 1 in display order.
                    ProfessionalReviewState.NumberedResource(order = index + 1, ResourceString(id))
                },
            ),
        )
        // One assignment sets both fields together, so uiState never holds the new info without
        // the new question.
        viewModel.uiState =
            currentState.copy(professionalInfo = info, titledQuestion = titled)
    }
}
