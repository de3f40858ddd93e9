package viewmodel2

import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ArgResourceString
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import app.patientmenu.gender.GenderLabelFactory
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext
import app.patient2.PatientRepositoryImpl
import state.ProfessionalReviewState
import text.CompanyMapper

class LoadProfessionalCoroutine(private val viewModel: TeldeTecViewModel) {
    suspend operator fun invoke() {
        // An empty result returns here and leaves uiState unchanged, so no question is shown.
        val currentProfessional = withContext(viewModel.settingsStore.dispatcher) {
            (viewModel.profileStore as PatientRepositoryImpl).loadPatientFromLocal().awaitSingleOrNull()
        } ?: return
        // Nothing suspends between this snapshot and the write below, so the copy keeps the
        // current fields.
        val currentState = viewModel.uiState
        val name = currentProfessional.name
        val avatarUrl = currentProfessional.avatarFullUrl
        val genderLabel = GenderLabelFactory.createGenderLabel(avatarUrl, currentProfessional.gender)
        val info = ProfessionalReviewState.ProfessionalInfo(name, currentProfessional.gender, genderLabel)
        // The initials fill the placeholder in the satisfaction question title.
        val initials = CompanyMapper.initials(currentProfessional.name)
        // The first entry, ten stars, gets order 1 and the last, one star, gets order 10, so order
        // runs opposite to the star count.
        val titled = ProfessionalReviewState.TitledQuestion(
            description = ResourceString(R.string.professional_review_review_management_description),
            question = ProfessionalReviewState.Question(
                title = ArgResourceString(R.string.professional_review_how_satisfied, listOf(StringUiText(initials))),
                options = listOf(
                    R.string.professional_review_ten_stars,
                    R.string.professional_review_nine_stars,
                    R.string.professional_review_eight_stars,
                    R.string.professional_review_seven_stars,
                    R.string.professional_starts_six_lower,
                    R.string.professional_starts_five_lower,
                    R.string.professional_starts_four_lower,
                    R.string.professional_starts_three_lower,
                    R.string.professional_starts_two_lower,
                    R.string.professional_starts_one_lower,
                ).mapIndexed { index, id ->
                    // Options are numbered from 1 in display order.
                    ProfessionalReviewState.NumberedResource(order = index + 1, ResourceString(id))
                },
            ),
        )
        viewModel.uiState =
            currentState.copy(professionalInfo = info, titledQuestion = titled)
    }
}
