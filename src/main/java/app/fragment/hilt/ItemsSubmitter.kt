package app.fragment.hilt

import androidx.paging.PagingData

internal class ItemsSubmitter(
    private val fragment: PatientsFragment,
    private val item: PagingData<Long>,
) {
    /**
     * submitData suspends while this data is current, so it needs its own coroutine.
     */
    suspend fun submit() { fragment.emptyStateAdapter.submitData(item) }
}
