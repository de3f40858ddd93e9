package selsaro

import app.patient.consent.SelsaRo

/**
 * The patient consents kept on the device: one row per accepted consent type of a patient, and
 * the list of consent types already sent to the server.
 */
interface LocalSelsaRoManager {

    suspend fun isSelsaRoAccepted(patientId: Long, consentType: Int): Boolean

    suspend fun insertSelsaRo(consent: SelsaRo)

    suspend fun deleteSelsaRo(consent: SelsaRo)

    fun markConsentSentToServer(consentType: Int)
}
