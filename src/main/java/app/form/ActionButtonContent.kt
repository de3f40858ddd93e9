/*
 * Draws the save action for the birthdate picker as an object that can be called like a
 * composable. The button is enabled only once the picker state holds a selected date, and its
 * click runs a BirthdateHandler built from that state and onResult.
 */
package app.form

import app.suggest.ActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import co.torravel.mivemex.R
import app.events3.BirthdateEvent
import handlers.BirthdateHandler
import text.spans.annotatedStringResource

@OptIn(ExperimentalMaterial3Api::class)
internal class ActionButtonContent(
    private val dialogState: DatePickerState,
    private val onResult: (BirthdateEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The handler is remembered with dialogState and onResult as keys, so recompositions reuse
        // one instance until either of them changes.
        ActionButton(
            text = stringResource(R.string.save_caps),
            supportingText = annotatedStringResource(R.string.patient_sign_up_birthdate_rationale),
            onClick = remember(dialogState, onResult) { BirthdateHandler(dialogState, onResult) },
            enabled = dialogState.selectedDateMillis != null,
        )
    }

}
