/*
 * Submits each new paging data from the view model to the adapter, and cancels an unfinished
 * submission when newer data arrives.
 */
package app.fragment.hilt

import kotlinx.coroutines.flow.collectLatest

internal class ItemsCollector(
    private val fragment: PatientsFragment,
) {
    suspend fun collect() {
        fragment.viewModel.pagedPatients.collectLatest { ItemsSubmitter(fragment, it).submit() }
    }
}
