package appointment.confirmation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.events2.ScreenEvent
import app.theme.AppTheme
import app.profile2.MessageSection
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState

internal class ConfirmationBannerItem(
    private val uiState: ScheduleAppointmentConfirmationUiState,
    private val onConfirm: (ScreenEvent) -> Unit,
) : ItemContent {
    /**
     * Tapping confirm sends the message this item displays, wrapped as ScreenEvent.Message, with
     * the same top spacing as the other confirmation items.
     */
    @Composable
    override fun invoke(item: LazyItemScope) = MessageSection(
        modifier = Modifier.padding(top = AppTheme.localDimensions.current.spacingM),
        text = uiState.message.text,
        onConfirm = { onConfirm(ScreenEvent.Message(uiState.message)) }
    )
}
