package app.selsaro

import app.patient.consent.SelsaRo

/**
 * Deletes the stored consent that matches the given consent's type and patient.
 */
class DeleteSelsaRoLambda(
    private val manager: LocalSelsaRoManagerImpl,
    private val consent: SelsaRo,
) {
    /**
     * Only the consent's type and patient id are passed on. No other field of the consent is used.
     */
    suspend fun execute() {
        val dao = manager.daoSession.selsaRoDao
        dao.deleteByPatientIdAndConsentTypeId(consent.selsaRoTypeId, consent.patientId)
    }
}
