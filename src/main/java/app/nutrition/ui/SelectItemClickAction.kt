/*
 * Binds one measurement to a selection callback, so a click handler that takes no arguments passes
 * that exact item on.
 */
package app.nutrition.ui

import app.galrotra.AddOrEditPrivaVexBelteDorUiState

internal class SelectItemClickAction(
    val onSelect: (AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement) -> Unit,
    val item: AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement,
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
