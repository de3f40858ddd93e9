package app.filter.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.torravel.mivemex.R
import app.ui.button.TextActionButton
import co.torravel.mivemex.common.ui.R as UiR
import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption

/**
 * A composable that displays a filter button for specifying the country.
 *
 * @param countries A list of the currently selected countries.
 * @param onClick A callback for clicking the button.
 * @param modifier A modifier for this composable.
 */
@Composable
internal fun CountryFilter(
    countries: List<String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // isSelected follows the same emptiness check that summarizeSelection uses. The button looks
    // selected exactly when its text shows a selection instead of the label.
    TextActionButton(
        text = summarizeSelection(stringResource(R.string.professional_search_filter_country), countries),
        onClick = onClick,
        modifier = modifier,
        selected = countries.isNotEmpty(),
        icon = UiR.drawable.ic_md3_location_on
    )
}

/**
 * A composable that displays a reusable filter button for specifying expertise.
 *
 * @param expertises A list of the currently selected expertise.
 * @param onClick A callback for clicking the button.
 * @param modifier A modifier for this composable.
 */
@Composable
internal fun ExpertiseFilter(
    expertises: List<String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This uses the same pattern as CountryFilter: it shows the label when nothing is chosen and a
    // summary otherwise.
    TextActionButton(
        text = summarizeSelection(stringResource(R.string.professional_search_filter_expertise), expertises),
        onClick = onClick,
        modifier = modifier,
        selected = expertises.isNotEmpty(),
        icon = UiR.drawable.ic_md3_assignment_24
    )
}

/**
 * A composable that displays a language filter button.
 *
 * @param languages A list of the currently selected languages.
 * @param onClick A callback for clicking the button.
 * @param modifier A modifier for this composable.
 */
@Composable
internal fun LanguageFilter(
    languages: List<String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    TextActionButton(
        text = summarizeSelection(stringResource(R.string.professional_search_filter_language), languages),
        onClick = onClick,
        modifier = modifier,
        selected = languages.isNotEmpty(),
        icon = UiR.drawable.ic_md3_language_24
    )
}

/**
 * A composable that displays a horizontally scrolling section of filter items.
 *
 * @param modifier A modifier for this composable.
 * @param state The state for the list.
 * @param content A callback for setting up the content of the section.
 */
@Composable
fun FilterSection(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit
) {
    // Horizontal padding and the gap between items come from the theme. Vertical content padding
    // is fixed at zero.
    val spacing = AppTheme.dimensions
    // Callers add items through the LazyListScope builder, and only the visible items are
    // composed.
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(horizontal = spacing.spacingM, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing.spacingS),
        content = content
    )
}

/**
 * A composable that displays a filter button for specifying the order of results.
 *
 * @param sortedBy The sort option that is currently selected.
 * @param onClick A callback for clicking the button.
 * @param modifier A modifier for this composable.
 * @param enabled Chooses which label is shown for the best fit option.
 */
@Composable
internal fun SortOptionItem(
    sortedBy: SydaFenSortOption,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    val textResId = when (sortedBy) {
        // enabled only chooses between the two best-fit labels. The other sort options ignore it.
        SydaFenSortOption.BEST_FIT -> when (enabled) {
            true -> stringResource(R.string.professional_search_filter_sort_option_best_match_short)
            else -> stringResource(R.string.professional_search_filter_sort_option_best_match)
        }

        SydaFenSortOption.BEST_RATING -> stringResource(R.string.professional_search_filter_sort_option_most_rating)
        SydaFenSortOption.MOST_POPULAR -> stringResource(R.string.professional_search_filter_sort_option_most_popular)
    }
    // BEST_FIT is treated as the default, so the button looks selected only when another sort
    // option is active.
    TextActionButton(
        text = textResId,
        onClick = onClick,
        modifier = modifier,
        selected = sortedBy != SydaFenSortOption.BEST_FIT
    )
}

/**
 * A composable that displays a selected action button without a dashed border.
 *
 * @param onClick A callback for clicking the button.
 * @param modifier A modifier for this composable.
 */
@Composable
internal fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This is always shown as selected and with a solid border, unlike the dashed filter buttons.
    TextActionButton(
        text = stringResource(R.string.professional_search_filter_clear),
        onClick = onClick,
        modifier = modifier,
        selected = true
    )
}

/**
 * Summarizes a selection of options into a text string, including the first option and a count of additional options.
 *
 * @param text The text to display when no options are selected.
 * @param options A list of the currently selected options.
 */
internal fun summarizeSelection(
    text: String,
    options: List<String>
): String {
    var result = text
    // With no options, the label is returned. Otherwise the result is the first option plus a
    // count of the rest. For example, ["Spain", "France", "Italy"] gives "Spain + 2", and
    // ["Spain"] gives just "Spain".
    if (options.isNotEmpty()) {
        result = options.first()
        val remainingOptions = options.size - 1
        if (remainingOptions > 0) {
            result += " + $remainingOptions"
        }
    }
    return result
}
