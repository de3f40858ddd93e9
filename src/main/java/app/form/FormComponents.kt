/*
 * Renders an expertise-selection form. While state loads it shows a spinner; otherwise it shows a
 * lazy list with a "none" toggle row, one chip per expertise option and a custom free-text entry,
 * plus a submit button. Each selection change rebuilds the whole selection list from the current
 * state and sends it up as an ExpertiseListSelected event, so these composables never change the
 * selection themselves. The only local state is the custom text. When the custom field grows, the
 * list scrolls so the field stays in view.
 */
package app.form

import analytics.TrackScreenVisit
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.events3.ExpertiseListEvent
import auth.ui.state.ExpertiseInputState
import co.torravel.mivemex.R
import expertisestate.SignUpPatientViewModel.SignUpPatientUiState
import app.suggest.ActionButton
import formcomponents.FormLayout
import app.suggest.TextInputField
import kotlinx.coroutines.launch
import app.ui.progress.CircularProgressIndicator
import screens.AnalyticsScreen
import app.multichoice.SelectableButton
import selectable.SelectableDefaults
import suittheme.SuitTheme
import app.theme.AppTheme
import ui.state2.FloatStateHolder

/**
 * A selectable card for the custom entry. Its selected flag is showError, so the text input inside
 * appears only while the custom entry is selected. When a size animation finishes and the card is
 * selected, the target height in pixels goes to onSizeChanged, which the caller uses to scroll.
 */
@Composable
fun FormField(
    modifier: Modifier,
    value: TextFieldValue,
    showError: Boolean,
    onFocusChange: (Boolean) -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    onSizeChanged: (Int) -> Unit
) = SelectableButton(
    modifier = modifier
        .animateContentSize(tween(100)) { _, targetSize ->
            if (showError) onSizeChanged(targetSize.height)
        },
    selected = showError,
    onClick = onFocusChange,
    colors = SelectableDefaults.colors(
        backgroundSelected = AppTheme.colors.selectedContainer,
        iconSelected = Color.Transparent,
    ),
    content = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = SuitTheme.dimensions.spacingMedium,
                    horizontal = SuitTheme.dimensions.spacingLarge
                ),
            verticalArrangement = Arrangement.spacedBy(SuitTheme.dimensions.spacingMedium)
        ) {
            Text(
                text = stringResource(id = R.string.support_form_default),
                color = SuitTheme.colorScheme.textPrimary,
                style = SuitTheme.typography.primary.medium
            )
            // Hiding the input only removes it from the layout; the typed text is held by the
            // caller and comes back when the card is selected again.
            if (showError) {
                TextInputField(
                    value = value,
                    onValueChange = onValueChange,
                    label = stringResource(id = R.string.support_form_prompt),
                )
            }
        }
    }
)

/**
 * A full-width card showing one expertise's text. The toggled value goes straight to
 * onItemSelected, which decides the new selection, and the trailing spacer separates consecutive
 * chips.
 */
@Composable
fun ChoiceChip(
    item: ExpertiseInputState.Expertise,
    selected: Boolean,
    onItemSelected: (Boolean) -> Unit,
) = Column {
    SelectableButton(
        selected = selected,
        onClick = onItemSelected,
        modifier = Modifier.fillMaxWidth(),
        colors = SelectableDefaults.colors(
            backgroundSelected = AppTheme.colors.selectedContainer,
            iconSelected = Color.Transparent,
        ),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = AppTheme.dimensions.spacingM,
                        horizontal = AppTheme.dimensions.spacingL
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = item.text,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.primary.medium
                )
            }
        }
    )
    Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingM))
}

/**
 * Uses the same card pattern with a fixed label. isEnabled only sets the selected look and does
 * not disable clicks.
 */
@Composable
fun ToggleSwitchRow(
    modifier: Modifier,
    isEnabled: Boolean,
    onItemSelected: (Boolean) -> Unit
) =
    Column {
        SelectableButton(
            selected = isEnabled,
            onClick = onItemSelected,
            modifier = modifier,
            colors = SelectableDefaults.colors(
                backgroundSelected = AppTheme.colors.selectedContainer,
                iconSelected = Color.Transparent,
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.no_condition_selected),
                    style = SuitTheme.typography.primary.medium
                )
            }
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingM))
    }

/**
 * Loading shows a centered spinner and Custom shows the form; the when has no else branch, so any
 * other state renders nothing.
 */
@Composable
fun FormScreen(
    modifier: Modifier = Modifier,
    uiState: SignUpPatientUiState,
    onFormIntent: (ExpertiseListEvent) -> Unit,
    topNavState: FloatStateHolder,
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Captured here so the scroll callback can convert the dp spacing to pixels outside
    // composition.
    val density = LocalDensity.current
    val dimensions = AppTheme.dimensions
    when (uiState) {
        SignUpPatientUiState.Loading -> {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        is SignUpPatientUiState.Custom -> {
            // options is the full list to display, while input is the current selection that every
            // callback below rebuilds from.
            val options = uiState.expertises
            val input = uiState.selectedExpertises
            // Keyed on options, so the text resets when the option list changes. The Saver keeps
            // the text across configuration changes and state restoration.
            val textFieldValueState = rememberSaveable(options, stateSaver = TextFieldValue.Saver) {
                mutableStateOf(TextFieldValue())
            }
            // Enabled once something is selected, unless the custom entry has only blank text
            val isSubmitEnabled = remember(input) {
                // For example, [] is disabled, [None] is enabled, [Expertise, Custom("  ")] is
                // disabled, and [Custom("x")] is enabled.
                input.isNotEmpty() &&
                    input.filterIsInstance<ExpertiseInputState.Custom>().firstOrNull()?.text?.isBlank() != true
            }
            // Sits only in the Custom branch, so it is not composed while the spinner shows.
            TrackScreenVisit(AnalyticsScreen.ExpertiseSelection)
            FormLayout(
                bottomBar = {
                    ActionButton(
                        text = stringResource(id = R.string.next),
                        onClick = { onFormIntent(ExpertiseListEvent.Submit) },
                        enabled = isSubmitEnabled,
                    )
                },
                modifier = modifier.background(Color.White),
                listState = listState,
                topNavState = topNavState,
            ) {
                // Checking "none" replaces the whole selection with [None], making it exclusive;
                // unchecking drops None and keeps everything else.
                item {
                    ToggleSwitchRow(
                        modifier = Modifier.fillMaxWidth(),
                        isEnabled = input.filterIsInstance<ExpertiseInputState.None>().any(),
                        onItemSelected = { checked ->
                            onFormIntent(
                                ExpertiseListEvent.ExpertiseListSelected(
                                    if (checked) listOf(ExpertiseInputState.None)
                                    else input.filterNot { it is ExpertiseInputState.None }
                                )
                            )
                        },
                    )
                }
                // Keying by id ties each chip to its option across list changes. A chip is
                // selected when any Expertise in input has the same id.
                items(options, key = { it.id }) { option ->
                    ChoiceChip(
                        item = option,
                        selected = input
                            .filterIsInstance<ExpertiseInputState.Expertise>()
                            .any { it.id == option.id },
                        onItemSelected = OptionRemover(input, option, onFormIntent),
                    )
                }
                // Selected whenever input holds a Custom entry. Each keystroke removes any Custom
                // entry and appends a fresh one with the new text, so at most one Custom is
                // created this way and it ends up last.
                item {
                    FormField(
                        modifier = Modifier.fillMaxWidth(),
                        value = textFieldValueState.value,
                        showError = input.filterIsInstance<ExpertiseInputState.Custom>().any(),
                        onFocusChange = { checked ->
                            onFormIntent(
                                ExpertiseListEvent.ExpertiseListSelected(
                                    if (checked) {
                                        // Selecting custom drops None so the two stay exclusive,
                                        // and it reuses the text already typed; e.g. [None] with
                                        // saved text "yoga" becomes [Custom("yoga")].
                                        input.filterNot { it is ExpertiseInputState.None } +
                                            ExpertiseInputState.Custom(textFieldValueState.value.text)
                                    } else {
                                        // Removes every Custom entry but leaves
                                        // textFieldValueState alone, so reselecting restores the
                                        // earlier text.
                                        input.filterNot { it is ExpertiseInputState.Custom }
                                    }
                                )
                            )
                        },
                        onValueChange = { value ->
                            textFieldValueState.value = value
                            onFormIntent(
                                ExpertiseListEvent.ExpertiseListSelected(
                                    input.filterNot { it is ExpertiseInputState.Custom } +
                                        ExpertiseInputState.Custom(value.text)
                                )
                            )
                        },
                        // Keeps the grown field in view
                        onSizeChanged = { height ->
                            coroutineScope.launch {
                                // Scrolls by the field's new height plus one medium spacing in
                                // pixels; e.g. a height of 200 px with 16 dp spacing at density 2
                                // scrolls by 232 px.
                                listState.animateScrollBy(height + with(density) { dimensions.spacingMedium.toPx() })
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * A heading above a secondary caption, spaced by the small theme spacing.
 */
@Composable
fun HelpText() =
    Column(
        verticalArrangement = Arrangement.spacedBy(SuitTheme.dimensions.spacingSmall)
    ) {
        Text(
            text = stringResource(id = R.string.expertise_explanation),
            color = SuitTheme.colorScheme.textHeading,
            style = SuitTheme.typography.primary.large
        )
        Text(
            text = stringResource(id = R.string.patient_sign_up_secondary_concerns_caption),
            color = SuitTheme.colorScheme.textSecondary,
            style = SuitTheme.typography.secondary.medium
        )
    }
