/*
 * Renders a sign-up step that asks for the user's gender. SearchScreen records a visit analytics
 * event, then builds a scaffold whose content holds a title and GenderPicker, with a bottom
 * ActionButton to move on. GenderPicker draws one SelectableItem per GenderOption value and marks
 * the one whose gender matches the current state. Nothing is stored here: selections and the next
 * tap go out as GenderEvent values through onEvent. The selected card and the button's enabled
 * state change only when the caller passes back a new uiState.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.multichoice.MultipleChoiceItemDefaults
import app.multichoice.MultipleChoiceComponents.SelectableButton
import app.events3.GenderEvent
import app.analytics4.TrackEvent
import analytics.events.VisitScreenGenderInput
import ui.state2.FloatStateHolder
import app.suggest.SignUpPatientScaffold
import app.suggest.ActionButton
import auth.ui.state.SignUpPatientUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.Gender
import text.spans.annotatedStringResource

@Composable
internal fun GenderPicker(
    gender: Gender?,
    onGenderSelected: (Gender) -> Unit,
) {
    // remember keeps one options array across recompositions instead of building a new one from
    // values() each time.
    val genderOptions = remember { GenderOption.values() }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS),
        horizontalAlignment = Alignment.Start
    ) {
        for (genderOption: GenderOption in genderOptions) {
            SelectableItem(
                label = genderOption,
                isSelectableCardSelected = genderOption.gender == gender,
                onSelectableCardClick = {
                    onGenderSelected(genderOption.gender)
                }
            )
        }
    }
}

@Composable
private fun SelectableItem(
    label: GenderOption,
    isSelectableCardSelected: Boolean,
    onSelectableCardClick: (Boolean) -> Unit
) {
    // Only the pressed and resting border colors are overridden; every other color keeps the
    // MultipleChoiceItemDefaults value.
    val selectionColors = MultipleChoiceItemDefaults.colors(
        pressedBorderColor = AppTheme.colors.primary,
        borderColor = Color.Transparent
    )
    SelectableButton(
        modifier = Modifier.fillMaxWidth(),
        selected = isSelectableCardSelected,
        onSelected = onSelectableCardClick,
        colors = selectionColors
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimensions.spacingM,
                    vertical = AppTheme.dimensions.spacingS,
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(label.labelResId),
                color = AppTheme.colors.textBody,
                style = AppTheme.typography.book.label,
            )
        }
    }
}

@Composable
internal fun SearchScreen(
    modifier: Modifier = Modifier,
    uiState: SignUpPatientUiState.GenderUiState,
    onEvent: (GenderEvent) -> Unit,
    topNavState: FloatStateHolder
) {

    // Called at the top of the composable, so the visit is tied to this screen entering
    // composition; how often it fires depends on TrackEvent.
    TrackEvent(VisitScreenGenderInput)

    SignUpPatientScaffold(
        modifier = modifier,
        topNavState = topNavState,
        bottomButton = {
            ActionButton(enabled = uiState.gender != null,
                supportingText = annotatedStringResource(R.string.mivemex_gender_help),
                text = stringResource(R.string.patient_onboarding_next_button),
                onClick = { onEvent(GenderEvent.OnNext) })
        },
        content = {
            item {
                // Title and picker share a single content item, so they stay together with
                // spacingXl between them.
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXl),
                    horizontalAlignment = Alignment.Start
                ) {
                    SearchTitle()
                    GenderPicker(gender = uiState.gender, onGenderSelected = {
                        onEvent(GenderEvent.OnGenderChange(gender = it))
                    })
                }
            }
        },
    )
}

@Composable
private fun SearchTitle() {
    Text(
        text = stringResource(R.string.mivemex_ask_gender),
        color = AppTheme.colors.textTitle,
        style = AppTheme.typography.book.heading,
    )
}
