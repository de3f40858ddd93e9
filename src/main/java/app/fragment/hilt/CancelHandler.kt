/*
 * Retries emptyStateAdapter only while retrySearchInProgress is set, and clears the flag first so
 * later events do nothing until it is set again.
 */
package app.fragment.hilt

internal class CancelHandler(
    private val fragment: PatientsFragment,
) {
    suspend fun handle() {
        if (fragment.retrySearchInProgress) {
            fragment.retrySearchInProgress = false
            fragment.emptyStateAdapter.retry()
        }
    }
}
