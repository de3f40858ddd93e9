package app.form

import app.suggest.ActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.lambdas.DatePickerState
import app.events3.BirthdateEvent
import handlers.BirthdateHandler
import text.spans.annotatedStringResource

internal class ActionButtonContent(
    private val dialogState: DatePickerState,
    private val onResult: (BirthdateEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Save stays disabled until a date is picked. The click handler is kept across
        // recompositions until the dialog state or the callback changes.
        ActionButton(
            label = stringResource(R.string.save_caps),
            description = annotatedStringResource(2132018270),
            onClick = remember(dialogState, onResult) { BirthdateHandler(dialogState, onResult) },
            enabled = dialogState.selectedDate != null,
        )
    }

}
