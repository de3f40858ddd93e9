/*
 * Renders a selection screen where the user can pick expertises from a list, add one free-text
 * custom entry, or choose an exclusive "none" option. FormScreen shows a centered spinner while
 * the state is Starting. On Success it builds a scrolling scaffold with the custom-entry row
 * first, then one row per expertise, then the none row. Each row's callback builds a complete
 * replacement selection list from the current selectedExpertises and sends it as
 * OnExpertiseSelected, so the caller must pass the updated uiState back in before the rows change.
 * The Next button sends OnNext and is enabled only when the current selection passes a validity
 * rule; EmptyState is a separate two-line message layout that FormScreen does not call.
 */
package app.form

import analytics.events.VisitScreenHealthConcerns
import app.analytics4.TrackEvent
import co.torravel.mivemex.R
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.multichoice.MultipleChoiceComponents.SelectableButton
import app.multichoice.MultipleChoiceItemDefaults
import app.events3.ExpertisesEvent
import kotlinx.coroutines.launch
import app.ui.progress.CircularProgressIndicator
import auth.ui.state.ExpertiseInputState
import auth.ui.state.CustomExpertiseCategory
import auth.ui.state.SignUpPatientUiState.RestrictionsAndDiseasesUiState
import app.suggest.ActionButton
import app.suggest.SignUpPatientScaffold
import app.ui.textfield.TextField
import app.theme.AppTheme
import ui.state2.FloatStateHolder

/**
 * Holds no selection state of its own apart from the custom text field. Every click is turned into
 * an event, and the rows redraw only from the next uiState.
 */
@Composable
fun FormScreen(
    modifier: Modifier = Modifier,
    uiState: RestrictionsAndDiseasesUiState,
    onFormIntent: (ExpertisesEvent) -> Unit,
    topNavState: FloatStateHolder
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val localDensity = LocalDensity.current

    // Called before the state branch, so it is composed for both the Starting and Success states.
    TrackEvent(VisitScreenHealthConcerns)

    when (uiState) {
        RestrictionsAndDiseasesUiState.Starting -> Box(modifier = Modifier
                .fillMaxSize()
        ) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        is RestrictionsAndDiseasesUiState.Success -> {
            val expertises = uiState.expertises
            // Keyed on expertises, so the typed text resets to empty whenever the expertise list
            // changes; TextFieldValue.Saver lets the text and cursor survive recreation.
            val currentChoices = rememberSaveable(expertises, stateSaver = TextFieldValue.Saver) {
                mutableStateOf(TextFieldValue())
            }
            val dimensions = AppTheme.dimensions
            val selectedExpertises = uiState.selectedExpertises

            // Needs at least one selection; a chosen custom entry must not be blank
            val actionButtonEnabled = remember(selectedExpertises) {
                // Worked cases: [] gives false, [None] gives true, [Expertise A] gives true,
                // [Custom "  "] gives false, and [Custom "x"] gives true; only the first Custom in
                // the list is checked. The value is recomputed whenever selectedExpertises changes
                // by equality.
                selectedExpertises.isNotEmpty() &&
                        (selectedExpertises.filterIsInstance<ExpertiseInputState.Custom>().firstOrNull()
                                ?.value?.let { !it.isBlank() } ?: true)
            }

            SignUpPatientScaffold(
                bottomButton = {
                    ActionButton(
                        text = stringResource(id = R.string.next),
                        onClick = { onFormIntent(ExpertisesEvent.OnNext) },
                        enabled = actionButtonEnabled
                    )
                },
                modifier = modifier.background(
                        color = Color.Transparent,
                        shape = RectangleShape
                ),
                scrollState = listState,
                topNavState = topNavState
            ) {
                item {
                    // expanded is derived from whether any Custom is in the selection, so the text
                    // field opens and closes with the selection rather than with local state.
                    FormFieldRow(modifier = Modifier.fillMaxWidth(),
                            value = currentChoices.value,
                            expanded = selectedExpertises.filterIsInstance<ExpertiseInputState.Custom>().any(),
                            onSelected = { selected ->
                                val updatedList = if (selected) {
                                    // Appends a Custom seeded with whatever text is already typed,
                                    // tagged RESTRICTION. Unlike the expertise rows, this branch
                                    // does not remove None.
                                    selectedExpertises + ExpertiseInputState.Custom(currentChoices.value.text, CustomExpertiseCategory.RESTRICTION)
                                } else {
                                    // Deselecting drops every Custom entry; the typed text stays
                                    // in currentChoices and is reused if the row is selected
                                    // again.
                                    selectedExpertises.filterNot { it is ExpertiseInputState.Custom }
                                }
                                onFormIntent(ExpertisesEvent.OnExpertiseSelected(updatedList))
                            },
                            onValueChange = { newValue ->
                                currentChoices.value = newValue
                                onFormIntent(ExpertisesEvent.OnExpertiseSelected(selectedExpertises.map {
                                    // Each keystroke rewrites the value of every Custom and leaves
                                    // other entries untouched. If no Custom is selected, the list
                                    // is sent unchanged.
                                    if (it is ExpertiseInputState.Custom) it.copy(value = newValue.text) else it
                                }))
                            },
                            onExpand = { height ->
                                // Scroll so the expanded field becomes visible
                                coroutineScope.launch {
                                    // Scrolls by the measured pixel height plus spacingS in
                                    // pixels. For example, a height of 200 px with spacingS of 8
                                    // dp at density 2 scrolls by 216 px.
                                    listState.animateScrollBy(
                                            height + with(localDensity) { dimensions.spacingS.toPx() }
                                    )
                                }
                            },
                    )
                }

                // Keying by id keeps each row's identity stable when the list is reordered or
                // updated.
                items(expertises, key = ExpertiseInputState.Expertise::id) { singleChoice ->
                    CheckableItemRow(
                            singleChoice,
                            selectedExpertises.filterIsInstance<ExpertiseInputState.Expertise>()
                                    .any { it.id == singleChoice.id })
                    { selected ->
                        // Picking an expertise clears the exclusive choice
                        val updatedList = if (selected) {
                            // Selecting prepends the expertise and removes None. For example,
                            // [None] becomes [A], and [B, Custom] becomes [A, B, Custom].
                            listOf(singleChoice) + selectedExpertises.filterNot { it is ExpertiseInputState.None }
                        } else {
                            // Removes only the Expertise with this id; Custom and None entries are
                            // kept.
                            selectedExpertises.filterNot {
                                it is ExpertiseInputState.Expertise && it.id == singleChoice.id
                            }
                        }
                        onFormIntent(ExpertisesEvent.OnExpertiseSelected(updatedList))
                    }
                }

                item {
                    CheckboxRow(Modifier.fillMaxWidth(),
                            checked = selectedExpertises.filterIsInstance<ExpertiseInputState.None>().any()
                    ) { checked ->
                        onFormIntent(ExpertisesEvent.OnExpertiseSelected(
                                if (checked) {
                                    // Checking None replaces the whole selection, which clears
                                    // every expertise and the custom entry and collapses the text
                                    // field.
                                    listOf(ExpertiseInputState.None)
                                } else {
                                    // Removing None usually leaves an empty list, which disables
                                    // the Next button until something else is picked.
                                    selectedExpertises.filterNot { it is ExpertiseInputState.None }
                                }
                        ))
                    }
                }
            }
        }
    }
}

/**
 * Wraps a selectable button whose size changes animate over 100 ms. When an animation finishes
 * while expanded is true, it reports the new height in pixels through onExpand, so expanding
 * triggers a scroll and collapsing does not.
 */
@Composable
fun FormFieldRow(
    modifier: Modifier,
    value: TextFieldValue,
    expanded: Boolean,
    onSelected: (Boolean) -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    onExpand: (Int) -> Unit
) {
    SelectableButton(
            modifier = modifier
                    .animateContentSize(
                            animationSpec = tween(durationMillis = 100),
                            finishedListener = { _, targetSize -> if (expanded) onExpand(targetSize.height) }
                    ),
            selected = expanded,
            onSelected = onSelected,
            colors = MultipleChoiceItemDefaults.colors(borderColor = AppTheme.colors.loadingProgressBarHighlight),
            content = {
                Column(
                        Modifier
                                .fillMaxWidth()
                                .padding(
                                        horizontal = AppTheme.dimensions.spacingM,
                                        vertical = AppTheme.dimensions.spacingS
                                ),

                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS))
                {
                    Text(text = stringResource(id = R.string.expertises_custom_choice_empty),
                            color = AppTheme.colors.onSurface,
                            style = AppTheme.typography.regular.body
                    )

                    // Adding or removing this field is the size change that animateContentSize
                    // animates, and its finish is what fires onExpand.
                    if (expanded) {
                        TextField(textInputValue = value,
                                placeholder = stringResource(id = R.string.expertises_custom_choice_input_placeholder),
                                onTextInputValueChange = onValueChange,
                        )
                    }
                }
            }
    )
}

/**
 * One row per expertise. The checked state and the handler both come from the caller, which
 * decides how the selection list changes, and the trailing spacer separates consecutive rows.
 */
@Composable
fun CheckableItemRow(
    item: ExpertiseInputState.Expertise,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Column {
        SelectableButton(
                modifier = Modifier.fillMaxWidth(),
                selected = checked,
                onSelected = onCheckedChange,
                colors = MultipleChoiceItemDefaults.colors(borderColor = AppTheme.colors.loadingProgressBarHighlight),
                content = {
                    Box(contentAlignment = Alignment.CenterStart,
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                            horizontal = AppTheme.dimensions.spacingM,
                                            vertical = AppTheme.dimensions.spacingS
                                    )
                    ) {
                        Text(text = item.text,
                                color = AppTheme.colors.onSurface,
                                style = AppTheme.typography.regular.body
                        )
                    }
                }
        )
        Spacer(Modifier.height(AppTheme.dimensions.spacingS))
    }
}

/**
 * Renders the exclusive "none" option as the same kind of selectable button as the other rows. The
 * modifier applies to the button only, not to the Column or the spacer.
 */
@Composable
fun CheckboxRow(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Column {
        SelectableButton(
                modifier = modifier,
                selected = checked,
                onSelected = onCheckedChange,
                colors = MultipleChoiceItemDefaults.colors(borderColor = AppTheme.colors.loadingProgressBarHighlight),
                content = {
                    Text(text = stringResource(id = R.string.expertises_none))
                }
        )
        Spacer(Modifier.height(AppTheme.dimensions.spacingS))
    }
}

/**
 * Shows a heading and a secondary callout, stacked and start-aligned with the theme's default
 * spacing.
 */
@Composable
fun EmptyState() = Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing),
        horizontalAlignment = Alignment.Start
) {
    Text(stringResource(id = R.string.expertises_empty),
            style = AppTheme.typography.regular.heading,
            color = AppTheme.colors.textPrimary
    )
    Text(stringResource(id = R.string.expertises_empty_callout),
            style = AppTheme.typography.book.body,
            color = AppTheme.colors.textSecondary
    )
}
