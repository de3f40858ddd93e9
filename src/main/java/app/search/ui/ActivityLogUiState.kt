package app.search.ui

import co.torravel.mivemex.common.ui.text.UiText
import co.torravel.mivemex.enums.UnitOfMeasurement
import ui.event.UiEvent

/**
 * The physical activity record form's screen state (PhysicalActivityRecordActivity): the picked
 * activity, the form's date, the patient's units and the one-shot events of loading and saving.
 */
data class ActivityLogUiState(
    val date: UiText? = null,
    val activity: SelectedActivity? = null,
    val weightUnit: UnitOfMeasurement? = null,
    val activityUnit: UnitOfMeasurement? = null,
    val isLoading: Boolean = false,
    val event: UiEvent<Status>? = null,
    val error: UiEvent<Throwable>? = null,
    val durationErrorEvent: UiEvent<Unit>? = null,
    /** Opens the date picker on this day (UTC epoch millis, as the picker takes it). */
    val datePickerEvent: UiEvent<Long>? = null,
) {
    /** The picked activity's name; a distance activity also shows the distance field. */
    data class SelectedActivity(val name: String, val isDistanceActivity: Boolean)

    /** The saved log: a new one or an edit. */
    enum class Status { CREATED, UPDATED }
}
