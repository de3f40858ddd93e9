package app.family.usecase

import app.patient2.PatientDataSource
import kotlinx.coroutines.rx3.awaitSingleOrNull

/**
 * Whether the stored patient joined through a family member's invitation. Without a stored patient
 * the answer is no.
 */
class WasInvitedByFamilyMemberUseCase(private val patientDataSource: PatientDataSource) {

    suspend operator fun invoke(): Boolean =
        patientDataSource.fetchPatient().awaitSingleOrNull()?.invitedByFamilyMember == true
}
