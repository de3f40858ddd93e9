/*
 * Renders one radio row for a language in a selector. The row is marked selected by matching ids
 * with the current selection. Choosing it sends a LanguageSelectedEvent and then collapses the
 * selector through the shared expanded state.
 */
package appointment.confirmation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.events2.ScreenEvent
import app.filter.sheet.RadioOptionRow
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState.LanguageUiState

/**
 * Row content for one language in the language selector.
 */
class LanguageSelectorLambda(
  private val uiState: ScheduleAppointmentConfirmationUiState,
  private val onLanguageSelected: ((ScreenEvent) -> Unit),
  private val expandedState: MutableState<Boolean>,
) {
  /**
   * If nothing is selected, the safe call yields null, and null never matches a non-null language
   * id. The click callback is remembered per key set, so it is rebuilt only when the handler, the
   * language or the expanded state changes.
   */
  val content: @Composable (LanguageUiState) -> Unit = { language ->

              val isSelected = uiState.selectedLanguage?.id == language.id
              RadioOptionRow(
                modifier = Modifier,
                option = language.displayName,
                selected = isSelected,
                onSelectionChange = remember(onLanguageSelected, language, expandedState) {
                  { _: Boolean ->
                    onLanguageSelected(ScreenEvent.LanguageSelectedEvent(language.id))
                    // The selection event is sent before the selector closes. The boolean that the
                    // row passes in is ignored.
                    expandedState.value = false
                  }
                },
              )
  }
}
