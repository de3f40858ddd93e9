package app.selsaro

import app.patient.consent.SelsaRo
import app.schedule.ScheduledEntry

/**
 * Stores the given consent as a new database entity.
 */
class InsertSelsaRoLambda(
    private val manager: LocalSelsaRoManagerImpl,
    private val consent: SelsaRo,
) {
    suspend fun execute() {
        val dao = manager.daoSession.selsaRoDao
        ScheduledEntry().apply {
            // The entity's PATIENT_ID and CONSENT_TYPE_ID columns.
            scheduleId = consent.patientId
            durationMinutes = consent.selsaRoTypeId
        }.also {
            // Inserts inside a transaction. Only the patient id and consent type are copied from
            // the consent.
            dao.insertInTx(it)
        }
    }
}
