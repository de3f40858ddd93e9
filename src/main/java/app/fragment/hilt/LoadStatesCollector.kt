/*
 * Feeds adapter load states to LoadStatesHandler, passing a value on only when its refresh state
 * changes; changes to append or prepend alone are dropped.
 */
package app.fragment.hilt

import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class LoadStatesCollector(
    private val fragment: PatientsFragment,
) {
    suspend fun collect() {
        fragment.emptyStateAdapter
            .loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .collect(LoadStatesHandler(fragment))
    }
}
