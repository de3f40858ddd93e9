/*
 * Passes one PagingData of patients to emptyStateAdapter through its suspending submitData.
 */
package app.fragment.hilt

import androidx.paging.PagingData
import patient.ProfessionalPatient

internal class ItemsSubmitter(
    private val fragment: PatientsFragment,
    private val item: PagingData<ProfessionalPatient>,
) {
    suspend fun submit() { fragment.emptyStateAdapter.submitData(item) }
}
