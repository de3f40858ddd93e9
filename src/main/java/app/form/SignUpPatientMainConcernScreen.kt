/*
 * The main-concern step. While uiState is Starting it shows only a centred spinner. Once it is
 * Success it shows a heading and one selectable row per expertise in the sign-up scaffold. Picking
 * a row sends OnExpertiseSelected, and the bottom button sends OnNext once selectedExpertise is
 * set.
 */
package app.form

import analytics.events.VisitScreenMainConcern
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics4.TrackEvent
import app.events3.ExpertiseEvent
import app.multichoice.MultipleChoiceComponents.SelectableButton
import app.suggest.ActionButton
import app.suggest.SignUpPatientScaffold
import app.theme.AppTheme
import app.ui.progress.CircularProgressIndicator
import auth.ui.state.SignUpPatientUiState.MainConcernUiState
import co.torravel.mivemex.R
import ui.state2.FloatStateHolder

/**
 * The main concern step: a header, then one row an expertise; picking one selects it, and the
 * button goes on once one is picked.
 */
@Composable
fun MainConcernScreen(
    modifier: Modifier = Modifier,
    uiState: MainConcernUiState,
    onFormIntent: (ExpertiseEvent) -> Unit,
    topNavState: FloatStateHolder,
) {
    // Tracked before the state branch, so the visit is recorded in both the loading and the loaded
    // state.
    TrackEvent(VisitScreenMainConcern)
    when (uiState) {
        // The loading branch uses no scaffold and no button, and the caller's modifier is not
        // applied to it.
        MainConcernUiState.Starting -> Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        is MainConcernUiState.Success -> SignUpPatientScaffold(
            bottomButton = {
                ActionButton(
                    text = stringResource(R.string.next),
                    onClick = { onFormIntent(ExpertiseEvent.OnNext) },
                    enabled = uiState.selectedExpertise != null,
                )
            },
            modifier = modifier,
            topNavState = topNavState,
        ) {
            item {
                Text(
                    text = stringResource(R.string.main_concern_title),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.regular.heading,
                )
            }
            // Rows are keyed by expertise id, and lazy lists require unique keys, so two
            // expertises with the same id would fail. A row is selected when it equals
            // selectedExpertise. onSelected sends an event only when the row turns on, so tapping
            // the selected row sends nothing and the button stays enabled.
            items(uiState.expertises, key = { it.id }) { expertise ->
                SelectableButton(
                    modifier = Modifier.fillMaxWidth(),
                    selected = uiState.selectedExpertise == expertise,
                    onSelected = { if (it) onFormIntent(ExpertiseEvent.OnExpertiseSelected(expertise)) },
                ) {
                    // Padding sits inside the button, around the expertise text.
                    Text(
                        text = expertise.text,
                        modifier = Modifier.padding(AppTheme.dimensions.spacingS),
                        color = AppTheme.colors.onSurface,
                        style = AppTheme.typography.regular.body,
                    )
                }
            }
        }
    }
}
