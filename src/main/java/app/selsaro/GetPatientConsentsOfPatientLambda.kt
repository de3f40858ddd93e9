package app.selsaro

import app.patient.consent.SelsaRo
import co.torravel.mivemex.selsaro.data.local.SelsaRoDao

/**
 * Loads every stored consent of the given patient.
 */
class GetPatientConsentsOfPatientLambda(
    private val manager: LocalSelsaRoManagerImpl,
    private val patientId: Long,
) {
    suspend fun execute(): List<SelsaRo> {
        val dao = manager.daoSession.selsaRoDao
        // Filters on patient id alone, so consents of every consent type are returned.
        return dao.queryBuilder().run {
            where(
                SelsaRoDao.Properties.PatientId.eq(patientId),
            )
            list()
        }.map {
            // Each row becomes a SelsaRo holding only the patient id and consent type.
            SelsaRo(
                patientId = it.scheduleId,
                selsaRoTypeId = it.durationMinutes,
            )
        }
    }
}
