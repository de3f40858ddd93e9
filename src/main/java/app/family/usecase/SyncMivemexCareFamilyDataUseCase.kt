/*
 * Refreshes local family data from the remote source when the eligibility check passes. It waits
 * for a patient id, fetches remote family info for it and replaces the local rows on the
 * repository's primary dispatcher. Errors propagate to the caller.
 */
package app.family.usecase

import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import family.manager.FamilyManagerImpl
import family.manager.FamilyRepository
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

public class SyncMivemexCareFamilyDataUseCase internal constructor(
    private val client: PatientDataSource,
    private val familyRepository: FamilyRepository,
    private val eligibility: CanInviteFamilyUseCase,
    private val store: ServiceProvider,
) {
    public suspend operator fun invoke() {
        if (!eligibility()) {
            return
        }

        val patientId = client.observePatientChanges()
            .await()

        // The cast fails with ClassCastException for any other FamilyRepository implementation.
        val familyInfo = (familyRepository as FamilyManagerImpl).getRemoteFamilyInfo(patientId)
        withContext(familyRepository.dispatcher.primary) {
            familyRepository.cleanAndInsertFamilyInfo(familyInfo = familyInfo)
        }
    }
}
