/*
 * Derives the main-concern screen from the chosen objective. It keeps each loaded expertise whose
 * category the objective lists and records which detail categories occur among them. It reads the
 * objective from stateHolder.uiState but writes through _state.update.
 */
package signup2

import auth.ui.state.CustomExpertiseCategory
import auth.ui.state.ExpertiseGoalState
import auth.ui.state.ExpertiseInputState
import auth.ui.state.SignUpPatientUiState
import co.torravel.mivemex.expertise.data.model.ExpertiseCategory
import co.torravel.mivemex.patientonboarding.data.model.Concern
import kotlinx.coroutines.flow.update

fun SignUpPatientViewModel.MainConcernsLoader() {
    val objectivesUiState = stateHolder.uiState.value.objectivesUiState
    // This returns silently unless objectives loaded successfully and the selection is a Goal.
    if (objectivesUiState !is SignUpPatientUiState.ObjectivesUiState.ObjectivesSuccess) return
    val selectedObjective = objectivesUiState.selectedGoal as? ExpertiseGoalState.Goal ?: return
    val selectedExpertiseCategories = selectedObjective.expertiseCategories
    val relevantExpertises: MutableList<ExpertiseInputState.Expertise> = mutableListOf()
    // A set adds each detail category once and keeps insertion order. For example, selected
    // Restriction A, Restriction B and HealthCondition C give three relevant expertises and
    // [RESTRICTION, HEALTH_CONDITION].
    val detailExpertiseCategories = mutableSetOf<CustomExpertiseCategory>()
    // With no expertises loaded, both lists stay empty, but the success state is still published.
    _objectivesAndExpertises?.expertises?.forEach { ex ->
        if (selectedExpertiseCategories.contains(ex.expertiseCategory)) {
            relevantExpertises.add(ExpertiseInputState.Expertise(expertiseId = ex.expertiseId, name = ex.name))
            // Other categories still count as relevant but add no detail category.
            when (ex.expertiseCategory) {
                ExpertiseCategory.Restriction -> detailExpertiseCategories.add(CustomExpertiseCategory.RESTRICTION)
                ExpertiseCategory.ChronicDisease -> detailExpertiseCategories.add(CustomExpertiseCategory.CHRONIC_DISEASE)
                ExpertiseCategory.HealthCondition -> detailExpertiseCategories.add(CustomExpertiseCategory.HEALTH_CONDITION)
                else -> {}
            }
        }
    }
    _state.update {
        // mainConcern is null when nothing is stored under "main_concern".
        it.copy(
            mainConcernUiState = SignUpPatientUiState.MainConcernUiState.MainConcernSuccess(
                detailExpertiseCategories = detailExpertiseCategories.toList(),
                mainConcern = savedStateHandle.get<Concern>("main_concern")?.toConcernItem(),
                relevantExpertises = relevantExpertises,
            ),
        )
    }
}
