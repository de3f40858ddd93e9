package co.torravel.mivemex.recipe

import co.torravel.mivemex.common.ui.text.UiText

/**
 * What the recipe screen shows: the spinner while the recipe loads, then the recipe's title; a
 * navigation event once a change is saved. Its pages show the recipe's rows ([Item]).
 */
sealed class RecipeUiState {
    object Initial : RecipeUiState()

    object LoadingState : RecipeUiState()

    data class TitleState(val title: String) : RecipeUiState()

    /** Unfinished, the screen reloads the recipe, confirms the save and leaves. */
    data class NavigationEvent(val finished: Boolean) : RecipeUiState()

    /** One row of the recipe's pages, matched across updates by its id. */
    sealed class Item {
        abstract val id: Long

        /** A preparation step of the check list: its number until it is ticked. */
        data class CheckableItem(override val id: Long, val text: String, val count: Int, val checked: Boolean) : Item()

        /** A figure of the recipe's information: "label: value unit". */
        data class TextItem(override val id: Long, val text: UiText, val value: Double, val unit: String) : Item() {
            /** Whole numbers without decimals (10, not 10.0). */
            fun formatValue(): String =
                if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
        }

        /** An ingredient: the choices of one of the recipe's components. */
        data class TagList(override val id: Long, val tags: List<String>) : Item()
    }
}
