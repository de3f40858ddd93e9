/*
 * Holds what the next-appointment manage dialog shows: a title and subtitle resource, both
 * defaulted, and the options it offers.
 */
package ui.state

import androidx.annotation.StringRes
import co.torravel.mivemex.R

data class NextAppointmentWidgetManageButtonUiState(
    @StringRes val titleRes: Int = R.string.patient_dashboard_widget_next_appointment_manage_dialog_title,
    @StringRes val subTitleRes: Int = R.string.patient_dashboard_widget_next_appointment_manage_dialog_sub_title,
    val options: List<Option>
) {

  /**
   * Each option pairs a label resource with the callback run when chosen; Cancel and Reschedule
   * default their labels, so callers pass only the action.
   */
  sealed class Option(
      open val optionStringRes: Int,
      open val action: () -> Unit
  ) {

    data class Cancel(
        @StringRes override val optionStringRes: Int = R.string.cancel_appointment,
        override val action: () -> Unit
    ) : Option(optionStringRes, action)

    data class Reschedule(
        @StringRes override val optionStringRes: Int = R.string.patient_dashboard_widget_next_appointment_manage_dialog_reschedule_button,
        override val action: () -> Unit
    ) : Option(optionStringRes, action)
  }
}
