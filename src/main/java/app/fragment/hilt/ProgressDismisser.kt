/*
 * Refreshes emptyStateAdapter only while refreshInProgress is set, and clears the flag so that
 * later events do nothing.
 */
package app.fragment.hilt

internal class ProgressDismisser(
    private val fragment: PatientsFragment,
) {
    suspend fun dismiss() {
        if (fragment.refreshInProgress) {
            fragment.refreshInProgress = false
            fragment.emptyStateAdapter.refresh()
        }
    }
}
