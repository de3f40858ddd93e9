/*
 * Shows the appointment message as a multi-line text field and sends each edit back through
 * onConfirm as ScreenEvent.MessageChangeEvent. The value passed to the field comes only from
 * uiState, which this item holds unchanged, so new text reaches the field only after the event's
 * handler produces a new state and the screen builds a new item from it.
 */
package appointment.confirmation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.events2.ScreenEvent
import app.theme.AppTheme
import androidx.compose.ui.res.stringResource
import co.torravel.mivemex.R
import textfield.AppTextField
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState

internal class ConfirmationBannerItem(
    private val uiState: ScheduleAppointmentConfirmationUiState,
    private val onConfirm: (ScreenEvent) -> Unit,
) : ItemContent {
    /**
     * The message field: each edit goes out as ScreenEvent.MessageChangeEvent, with the same top
     * spacing as the other confirmation items.
     */
    @Composable
    override fun invoke(item: LazyItemScope) = AppTextField(
        modifier = Modifier.padding(top = AppTheme.dimensions.spacingM),
        value = uiState.message.textFieldValue,
        onValueChange = { onConfirm(ScreenEvent.MessageChangeEvent(it)) },
        placeholder = stringResource(R.string.dont_share_sensitive_data),
        singleLine = false
    )
}
