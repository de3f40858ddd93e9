package appointment.confirmation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.suggest.SuggestionPopup
import appointment.confirmation.model.AppointmentPlanSelectorUiOption
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState.LanguageUiState

/**
 * Row content for one language in the language selector.
 */
class LanguageSelectorLambda(
  private val uiState: ScheduleAppointmentConfirmationUiState,
  private val onLanguageSelected: ((AppointmentPlanSelectorUiOption) -> Unit),
  private val expandedState: MutableState<Boolean>,
) {
  /**
   * A language counts as selected when its id matches the current selection's id; with no current
   * selection, none is selected.
   */
  val content: @Composable (LanguageUiState) -> Unit = { language ->

              val isSelected = uiState.selectedLanguage?.id == language.id
              SuggestionPopup.show(
                text = language.displayName,
                isSelected = isSelected,
                onClick = remember(onLanguageSelected, language, expandedState) {
                  {
                    // The remember keys rebuild this handler only when the callback, language or
                    // state holder changes. The choice is reported first, then the popup is
                    // closed.
                    onLanguageSelected(AppointmentPlanSelectorUiOption.Language(language))
                    expandedState.value = false
                  }
                },
              )
  }
}
