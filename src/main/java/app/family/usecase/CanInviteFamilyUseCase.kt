package app.family.usecase

import app.patient2.PatientDataSource
import kotlinx.coroutines.rx3.awaitSingleOrNull

/**
 * Whether the patient may invite family members: their company has the family add-on and they
 * were not themselves invited by a family member. Without a stored patient, nobody may invite.
 */
class CanInviteFamilyUseCase(private val patientDataSource: PatientDataSource) {

    suspend operator fun invoke(): Boolean {
        val patient = patientDataSource.fetchPatient().awaitSingleOrNull() ?: return false
        return patient.companyHasFamilyAddon == true && patient.invitedByFamilyMember != true
    }
}
