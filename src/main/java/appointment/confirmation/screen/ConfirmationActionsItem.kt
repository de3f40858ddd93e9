package appointment.confirmation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState

/**
 * Hands the two state holders to the uiState handlers, so a click can change the loading and
 * secondary-enabled flags that this item reads.
 */
internal class ConfirmationActionsItem(
    private val uiState: ScheduleAppointmentConfirmationUiState,
    private val isLoading: MutableState<Boolean>,
    private val isSecondaryEnabled: MutableState<Boolean>,
) : ItemContent {
    /**
     * Reading both values during composition makes this item recompose whenever either flag
     * changes.
     */
    @Composable
    override fun invoke(item: LazyItemScope) = ConfirmationContent(
        modifier = Modifier.padding(top = AppTheme.localDimensions.current.spacingM),
        selectedReason = uiState.selectedReason,
        selectedLanguage = uiState.selectedLanguage,
        isLoading = isLoading.value,
        isSecondaryEnabled = isSecondaryEnabled.value,
        onPositiveClicked = { uiState.processNavigationEvent(isLoading) },
        onNegativeClicked = { uiState.processErrorEvent(isSecondaryEnabled) }
    )
}
