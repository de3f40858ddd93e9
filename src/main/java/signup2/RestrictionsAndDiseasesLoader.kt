/*
 * Lists chronic-disease and restriction expertises, leaving out the stored main concern, and
 * publishes them as HealthConditionsSuccess in patientHealthConditionsUiState beside the current
 * secondary restriction selection.
 */
package signup2

import auth.ui.state.ExpertiseInputState
import auth.ui.state.SignUpPatientUiState
import co.torravel.mivemex.expertise.data.model.ExpertiseCategory
import co.torravel.mivemex.patientonboarding.data.model.Concern
import kotlinx.coroutines.flow.update

fun SignUpPatientViewModel.RestrictionsAndDiseasesLoader() {
    // With no expertises loaded, the state stays unchanged.
    _objectivesAndExpertises?.expertises?.let { expertises ->
        val restrictions = expertises.mapNotNull { ex ->
            val mainConcern = savedStateHandle.get<Concern>("main_concern")
            // Leave out the main concern itself and anything that is neither a chronic disease nor a restriction
            if ((mainConcern is Concern.Id && ex.expertiseId == mainConcern.id) || ex.expertiseCategory !in listOf(
                    ExpertiseCategory.ChronicDisease,
                    ExpertiseCategory.Restriction,
                )
            ) null else ex.run {
                // With main concern Concern.Id(7), expertise 7 is dropped, expertise 8 as a
                // HealthCondition is dropped, and expertise 9 as a ChronicDisease is kept.
                ExpertiseInputState.Expertise(expertiseId = expertiseId, name = name)
            }
        }
        _state.update {
            // This is computed inside update, so it reflects the state at write time, and it runs
            // again if update retries.
            val selectedExpertises = buildSecondaryRestrictionItems()
            it.copy(
                patientHealthConditionsUiState = SignUpPatientUiState.PatientHealthConditionsUiState.HealthConditionsSuccess(
                    selectedExpertises,
                    restrictions,
                ),
            )
        }
    }
}
