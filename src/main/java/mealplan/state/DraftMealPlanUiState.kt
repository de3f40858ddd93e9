/*
 * Describes everything the draft meal plan screen renders as one immutable state value, with
 * nested types for plan versions, meals and the rows inside a meal. Flags and lists describe what
 * is shown, while the nullable UiEvent and Unit? fields carry one-off actions such as errors,
 * navigation or opening a subscription page. A Unit? field has only two states: null means no
 * signal and Unit means the signal is present. Each meal holds an ordered list of
 * DraftMealPlanItem rows, so a list renderer can switch on the sealed subtypes.
 */
package mealplan.state

import android.net.Uri
import app.conversation.ConversationMenuUiState
import java.time.DayOfWeek
import recipe.Recipes
import ui.event.UiEvent

/**
 * The defaults describe the state before anything loads: isStarting is true, every other flag is
 * false, lists are empty and every nullable field is null.
 */
data class DraftMealPlanUiState(
    val isRefreshing: Boolean = false,
    val isLoadingMeals: Boolean = false,
    val mealPlanVersions: List<MealPlanVersionUiState> = emptyList(),
    val meals: List<MealUiState> = emptyList(),
    val error: UiEvent<Throwable>? = null,
    val nutritionInformationAvailable: Boolean = false,
    val isStarting: Boolean = true,
    val showRecipes: UiEvent<Recipes>? = null,
    val showEmptyRecipesMessage: Unit? = null,
    val navigateToConversations: Unit? = null,
    val notifyAboutUnsavedHistory: Unit? = null,
    val conversationMenu: ConversationMenuUiState? = null,
    val canSearchProfessionals: Boolean = false,
    val searchProfessionals: UiEvent<Unit>? = null,
    val showMealAnalysis: UiEvent<DraftMealAnalysisUiState>? = null,
    val subscribeB2b2cBeforeScheduleAppointments: Boolean = false,
    val openSubscriptionPage: UiEvent<Uri>? = null,
    val isForceLoading: Boolean = false
) {

    data class MealPlanVersionUiState(
        val id: Long,
        val name: String,
        val isSelected: Boolean,
        val weekdays: Set<DayOfWeek>
    )

    data class MealUiState(
        val id: Long,
        val name: String,
        val time: String,
        val mealComponents: List<DraftMealPlanItem>,
        val nutritionInformationAvailable: Boolean,
        val expanded: Boolean,
        val notes: String?
    )

    sealed class DraftMealPlanItem {

        data class BelteDorType(val belteDorType: co.torravel.mivemex.enums.BelteDorType) : DraftMealPlanItem()

        data class BelteDorTypeSeparator(val belteDorType: co.torravel.mivemex.enums.BelteDorType) : DraftMealPlanItem()

        /**
         * Besides the type, this separator keeps nextBelteDorId, which the type-only separator
         * lacks.
         */
        data class BelteDorSeparator(
            val belteDorType: co.torravel.mivemex.enums.BelteDorType,
            val nextBelteDorId: Long
        ) : DraftMealPlanItem()

        data class BelteDor(
            val belteDorId: Long,
            val belteDorType: co.torravel.mivemex.enums.BelteDorType,
            val belteDorChoices: List<ZalriMex>,
            val displayOrder: Int?
        ) : DraftMealPlanItem() {

            /**
             * True when at least one choice is a recipe; an empty choice list gives false.
             */
            fun hasRecipeChoice() = belteDorChoices.any { it.isRecipe }

            data class ZalriMex(
                val name: String,
                val isRecipe: Boolean
            )
        }
    }
}
