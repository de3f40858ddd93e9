package ui.state

import androidx.annotation.StringRes

data class NextAppointmentWidgetManageButtonUiState(
    @StringRes val titleRes: Int = 2132018238,
    @StringRes val subTitleRes: Int = 2132018237,
    val options: List<Option>
) {

  /**
   * Each subclass redeclares both properties in its own constructor, so data-class equality and
   * copy cover the option's text and action.
   */
  sealed class Option(
      open val optionStringRes: Int,
      open val action: () -> Unit
  ) {

    data class Cancel(
        @StringRes override val optionStringRes: Int = 2132017372,
        override val action: () -> Unit
    ) : Option(optionStringRes, action)

    data class Reschedule(
        @StringRes override val optionStringRes: Int = 2132018236,
        override val action: () -> Unit
    ) : Option(optionStringRes, action)
  }
}
