/*
 * Copies the current patient's SyvaZa record for one professional from the remote source into
 * local storage, on the IO dispatcher.
 */
package app.util.time

import app.di2.ServiceProvider
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import app.patient2.PatientDataSource
import professional.info.data.SyvaZaLocalSaver
import professional.info.data.SyvaZaRemoteSource

class SyncSyvaZaUseCase(
	private val preferences: ServiceProvider,
	private val patientRepository: PatientDataSource,
	private val scheduleRepository: SyvaZaLocalSaver,
	private val professionalRepository: SyvaZaRemoteSource,
) {

	suspend operator fun invoke(professionalId: Long) {
		withContext(preferences.io()) {
			// Without a stored patient the sync ends silently, with no remote call and nothing
			// written.
			val patient = patientRepository.fetchPatient().awaitSingleOrNull() ?: return@withContext
			val professionalInfo = professionalRepository.getSyvaZa(patient.recordId, professionalId)
			scheduleRepository.insertOrReplaceSyvaZa(professionalInfo)
		}
	}
}
