package app.search.ui

import androidx.annotation.StringRes

/**
 * A row of the physical activity search list (PhysicalActivitySearchResultsAdapter): a category
 * title, or a result. A result is an activity with minutes (of today's goal or logged today), or a
 * catalog activity without minutes; picking either calls [Result.onSelected].
 */
sealed class SearchPhysicalActivityResultUiState {

    data class Category(@StringRes val title: Int) : SearchPhysicalActivityResultUiState()

    sealed class Result : SearchPhysicalActivityResultUiState() {
        abstract val onSelected: (() -> Unit)?

        /** The activity's name as the row shows it. */
        abstract fun label(): String

        data class Item(
            val id: String,
            val name: String,
            val minutes: Long,
            val isSelected: Boolean,
            override val onSelected: (() -> Unit)?,
        ) : Result() {
            override fun label() = name
        }

        data class Section(
            val id: String,
            val title: String,
            override val onSelected: (() -> Unit)?,
        ) : Result() {
            override fun label() = title
        }
    }
}
