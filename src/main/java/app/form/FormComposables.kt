/*
 * Builds the goal-selection step of patient sign-up. While the state is Starting it shows a
 * centered spinner. On Success it fills a scaffold whose lazy list holds a header item, one
 * selectable row per goal and a footer, with a continue button below. Picking a row sends
 * OnObjectiveSelected through FormToggleAction, continue sends OnNext only while a goal counts as
 * chosen, and leaving the composition sends OnDispose through FormClearCallback.
 */
package app.form

import app.analytics4.TrackEvent
import androidx.compose.ui.graphics.Color
import co.torravel.mivemex.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.multichoice.MultipleChoiceComponents.SelectableButton
import app.multichoice.MultipleChoiceItemDefaults
import analytics.events.VisitScreenMainGoal
import app.events3.GoalEvent
import ui.state2.FloatStateHolder
import auth.ui.state.ExpertiseGoalState
import auth.ui.state.SignUpPatientUiState.ObjectivesUiState
import app.ui.progress.CircularProgressIndicator
import app.suggest.ActionButton
import app.suggest.SignUpPatientScaffold
import app.theme.AppTheme

/**
 * Subtitle drawn under FormHeader in the secondary color.
 */
@Composable
fun TitleText() {
    val s = stringResource(R.string.goals_title)
    val typo = AppTheme.typography
    Text(text = s, color = AppTheme.colors.secondary, style = typo.medium.body)
}

/**
 * One goal row: a full-width selectable button labelled with the goal's value, then a small gap.
 * isSelected and onSelected go straight to SelectableButton, so the caller owns the selection
 * state.
 */
@Composable
fun FormEntryRow(goal: ExpertiseGoalState.Goal, isSelected: Boolean, onSelected: (Boolean) -> Unit) {
    Column(modifier = Modifier.Companion) {
        SelectableButton(
            modifier = Modifier.Companion.fillMaxWidth(),
            selected = isSelected,
            onSelected = onSelected,
            colors = MultipleChoiceItemDefaults.colors(pressedContainerColor = AppTheme.colors.accent),
            content = {
                Box(
                    modifier = Modifier.Companion.fillMaxWidth().padding(
                        vertical = AppTheme.dimensions.spacingS,
                        horizontal = AppTheme.dimensions.spacingSM
                    ),
                    contentAlignment = Alignment.CenterStart
                ) {
                    val selected = goal.value
                    Text(
                        text = selected,
                        color = AppTheme.colors.onSurface,
                        style = AppTheme.typography.regular.body
                    )
                }
            }
        )
        Spacer(Modifier.Companion.height(AppTheme.dimensions.spacingS))
    }
}

@Composable
fun FormHeader() {
    val s = stringResource(R.string.goals_header)
    val typo = AppTheme.typography
    Text(
        text = s,
        color = AppTheme.colors.primary,
        style = typo.regular.heading
    )
}

@Composable
fun FormScreen(
    modifier: Modifier = Modifier,
    uiState: ObjectivesUiState,
    onFormIntent: (GoalEvent) -> Unit,
    topNavState: FloatStateHolder
) {
    // Remembered before the state branch, so the list state lasts as long as FormScreen does, not
    // only the Success branch.
    val listState = rememberLazyListState()

    // Reports the visit in every state, including Starting.
    TrackEvent(VisitScreenMainGoal)

    when (uiState) {
        ObjectivesUiState.Starting -> {
            Box(Modifier.Companion.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.Companion.align(Alignment.Center)
                )
            }
        }
        is ObjectivesUiState.Success -> {
            val goals = uiState.selectedGoal
            // A free-text goal only counts once its text is not blank
            val isSelected = remember(goals) {
                // For example, null gives false. A plain Goal gives true, because the failed cast
                // makes the test null != true. A Custom of "  " gives false and one of "yoga"
                // gives true. This is recomputed only when the selected goal changes.
                goals?.let { it -> (it as? ExpertiseGoalState.Custom)?.value?.isBlank() != true } ?: false
            }
            SignUpPatientScaffold(
                modifier = modifier.background(color = Color.Transparent, shape = RectangleShape),
                bottomButton = {
                    ActionButton(
                        text = stringResource(R.string.action_continue),
                        onClick = { if (isSelected) onFormIntent(GoalEvent.OnNext) },
                        enabled = isSelected
                    )
                },
                scrollState = listState,
                topNavState = topNavState,
                content = {
                    item(content = FormSectionCache.sectionLambda)
                    val options = uiState.goals
                    val itemContent = FormItemContent(options, goals, onFormIntent)
                    items(
                        count = options.size,
                        key = FormItemBinder(options) { goal: Any? -> (goal as ExpertiseGoalState.Goal).value },
                        contentType = FormItemKeyStub(options)
                    ) { index ->
                        itemContent(index)
                    }
                    item(content = FormFooterCache.footerLambda)
                }
            )
        }
    }
    // Keyed on Unit, so the block runs once on entry and captures the first onFormIntent, which
    // later receives OnDispose.
    DisposableEffect(Unit) {
        FormClearCallback(onFormIntent)
    }
}

/**
 * Header content for the list: FormHeader above TitleText with extra-small spacing, shown as the
 * first lazy item through FormSectionItem.
 */
@Composable
fun FormComposables() {
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXs)) {
        FormHeader()
        TitleText()
    }
}
