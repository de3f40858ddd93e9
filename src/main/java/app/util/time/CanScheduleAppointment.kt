/*
 * Reads the current patient once on the IO dispatcher and decides whether an appointment may be
 * scheduled: a missing patient or a non-business account is refused, B2B is allowed, and otherwise
 * the tier decides.
 */
package app.util.time

import co.torravel.mivemex.patient.domain.AccountTier
import account.AccountType
import app.di2.ServiceProvider
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import app.patient2.PatientDataSource

class CanScheduleAppointment(
	private val preferences: ServiceProvider,
	private val patientRepository: PatientDataSource,
) {

	suspend operator fun invoke(): Boolean = withContext(preferences.io()) {
		val patient = patientRepository.fetchPatient().awaitSingleOrNull()
		if (patient == null) {
			false
		} else if (!patient.isBusinessAccount()) {
			false
		} else if (patient.getAccountType() == AccountType.B2B) {
			true
		} else if (patient.findAccountTypeByCode() == AccountTier.FREEMIUM) {
			// Freemium may book only below its threshold; any other tier must be subscribed or
			// trial-pre.
			!patient.hasReachedThreshold()
		} else {
			patient.findAccountTypeByCode() == AccountTier.SUBSCRIBED || patient.findAccountTypeByCode() == AccountTier.TRIAL_PRE
		}
	}
}
