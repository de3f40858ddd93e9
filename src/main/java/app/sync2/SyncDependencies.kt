package app.sync2

import misavex.mapping.MisaVexManager
import misavex.mapping.MisaVexRepository
import patient.sync.PatientFlowProvider

class SyncDependencies(
	repository: MisaVexRepository,
	val timeSource: PatientFlowProvider,
) {
	/**
	 * Held under the MisaVexManager type; RequestMapper casts it back to
	 * MisaVexRepository.
	 */
	val repository: MisaVexManager = repository
}
