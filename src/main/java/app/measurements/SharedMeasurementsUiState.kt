/*
 * Immutable UI state holding an optional subtitle and a new-measurement flag, both unset by
 * default.
 */
package app.measurements

data class SharedMeasurementsUiState(
    val subtitle: String? = null,
    val newMeasurementCreated: Boolean = false
)
