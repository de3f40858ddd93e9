/*
 * The birthdate step: a Material 3 date picker whose state is remembered across recompositions. A
 * bottom button is built by ActionButtonContent from that same state.
 */
package app.form

import analytics.events.VisitScreenBirthdateInput
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics4.TrackEvent
import app.events3.BirthdateEvent
import app.suggest.SignUpPatientScaffold
import auth.ui.state.SignUpPatientUiState.BirthdateUiState
import java.time.ZoneOffset
import ui.state2.FloatStateHolder

/**
 * The birthdate step: a date picker, opened on the date given before if any; the button under it
 * sends the picked day on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BirthdateScreen(
    uiState: BirthdateUiState,
    onFormIntent: (BirthdateEvent) -> Unit,
    modifier: Modifier = Modifier,
    topNavState: FloatStateHolder,
) {
    TrackEvent(VisitScreenBirthdateInput)
    // The saved date becomes UTC midnight in epoch milliseconds, the form the picker's millis
    // take; null leaves nothing selected. The initial value is read only when the state is first
    // created.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = uiState.birthdate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli(),
    )
    // ActionButtonContent returns a composable that is invoked at once inside the slot.
    SignUpPatientScaffold(
        bottomButton = { ActionButtonContent(datePickerState, onFormIntent)() },
        modifier = modifier,
        topNavState = topNavState,
    ) {
        item { DatePicker(state = datePickerState) }
    }
}
