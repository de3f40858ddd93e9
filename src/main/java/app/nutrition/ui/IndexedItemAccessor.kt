package app.nutrition.ui

import app.galrotra.AddOrEditPrivaVexBelteDorUiState

internal class IndexedItemAccessor(
    val items: List<AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement>,
) : (Int) -> Any? {
    /**
     * An out-of-range index throws IndexOutOfBoundsException; a valid one always yields null.
     */
    override fun invoke(index: Int): Any? {
        // Items have no content type; the lookup only checks the index.
        items[index]
        return null
    }
}
