/*
 * Draws the full-width submit button at the end of the confirmation list; a tap sends
 * ScreenEvent.SubmitEvent through onConfirm.
 */
package appointment.confirmation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events2.ScreenEvent
import app.theme.AppTheme
import app.ui.button.Button
import app.ui.button.IconPlacement
import co.torravel.mivemex.R
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState

internal class ConfirmationButtonItem(
    private val uiState: ScheduleAppointmentConfirmationUiState,
    private val onConfirm: (ScreenEvent) -> Unit,
) : ItemContent {
    /**
     * The button is enabled only once both a language and a reason are selected, and it shows
     * loading while isLoadingSubmission is true. The click lambda is remembered per onConfirm, so
     * it stays the same across recompositions until a different callback is passed.
     */
    @Composable
    override fun invoke(item: LazyItemScope) = Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = AppTheme.dimensions.spacingM,
                bottom = 40.dp
            ),
        text = stringResource(R.string.schedule_appointment_confirmation_button_text),
        iconPlacement = IconPlacement.NONE,
        enabled = uiState.selectedLanguage != null && uiState.selectedReason != null,
        loading = uiState.isLoadingSubmission,
        onClick = remember(onConfirm) { { onConfirm(ScreenEvent.SubmitEvent) } }
    )
}
