/*
 * Lists the health-condition expertises other than the stored main concern and publishes them as
 * RestrictionsSuccess in restrictionsAndDiseasesUiState, next to the current secondary
 * health-condition selection.
 */
package signup2

import auth.ui.state.ExpertiseInputState
import auth.ui.state.SignUpPatientUiState
import co.torravel.mivemex.expertise.data.model.ExpertiseCategory
import co.torravel.mivemex.patientonboarding.data.model.Concern
import kotlinx.coroutines.flow.update

fun SignUpPatientViewModel.HealthConditionsLoader() {
    // If the expertises were never loaded, this returns without touching the state.
    _objectivesAndExpertises?.expertises?.let { expertises ->
        val mainConcernHealthCondition = expertises.mapNotNull { ex ->
            val mainConcern = savedStateHandle.get<Concern>("main_concern")
            // Leave out the main concern itself and anything that is not a health condition
            if ((mainConcern is Concern.Id && ex.expertiseId == mainConcern.id) || ex.expertiseCategory != ExpertiseCategory.HealthCondition) null else ex.run {
                // Only a Concern.Id main concern excludes an item. Any other Concern kind, or no
                // stored value, excludes nothing.
                ExpertiseInputState.Expertise(expertiseId = expertiseId, name = name)
            }
        }

        _state.update {
            // The selection is rebuilt inside update, whose lambda can run more than once if the
            // state changes concurrently.
            val selectedExpertises = buildSecondaryHealthConditionItems()
            it.copy(
                restrictionsAndDiseasesUiState = SignUpPatientUiState.RestrictionsAndDiseasesUiState.RestrictionsSuccess(
                    selectedExpertises,
                    mainConcernHealthCondition,
                ),
            )
        }
    }
}
