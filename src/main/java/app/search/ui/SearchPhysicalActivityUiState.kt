/*
 * Snapshot of the search screen's state: status flags, any error, the refresh callback and an
 * optional event for a chosen physical activity.
 */
package app.search.ui

internal data class SearchPhysicalActivityUiState(
    val isRefreshing: Boolean,
    val error: Throwable?,
    val isStarting: Boolean,
    val refreshAdapter: Boolean,
    val hasResults: Boolean,
    val isEmpty: Boolean,
    val selectPhysicalActivityEvent: SelectPhysicalActivityEvent?,
    val canClearInput: Boolean,
    val onRefresh: () -> Unit,
) {

    /**
     * durationInMinutes may be null.
     */
    data class SelectPhysicalActivityEvent(
        val code: String,
        val durationInMinutes: Long?,
        val setAsResult: Boolean,
    )
}
