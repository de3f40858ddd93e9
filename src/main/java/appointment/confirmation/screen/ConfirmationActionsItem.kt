package appointment.confirmation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState

/**
 * The reason and language fields. The two state holders say whether each selection sheet is open:
 * a tap on a field opens (or closes) its sheet.
 */
internal class ConfirmationActionsItem(
    private val uiState: ScheduleAppointmentConfirmationUiState,
    private val isReasonSheetOpen: MutableState<Boolean>,
    private val isLanguageSheetOpen: MutableState<Boolean>,
) : ItemContent {
    /**
     * Reading both values during composition makes this item recompose whenever either flag
     * changes.
     */
    @Composable
    override fun invoke(item: LazyItemScope) = AppointmentPreferenceFields(
        modifier = Modifier.padding(top = AppTheme.dimensions.spacingM),
        reason = uiState.selectedReason,
        language = uiState.selectedLanguage,
        reasonExpanded = isReasonSheetOpen.value,
        languageExpanded = isLanguageSheetOpen.value,
        onReasonExpandedChange = { isReasonSheetOpen.value = it },
        onLanguageExpandedChange = { isLanguageSheetOpen.value = it }
    )
}
