/*
 * Keeps consent state on the device. Inserting, deleting and checking consents go through the
 * database, each by building a one-shot lambda with this manager and running it. The consent types
 * already sent to the server are kept as a string list in preferences.
 */
package app.selsaro

import app.database2.MivemexDatabase
import app.patient.consent.SelsaRo
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import selsaro.LocalSelsaRoManager

class LocalSelsaRoManagerImpl(
    internal val daoSession: MivemexDatabase,
    settingsImpl: ServiceProviderImpl,
    internal val preferences: PreferencesStore,
) : LocalSelsaRoManager {
    private val settings: ServiceProvider = settingsImpl

    override fun markConsentSentToServer(consentType: Int) {
        val setOfPatientConsentsSentToServer = preferences.getStringList("patient_consents_sent_to_server")
        // Types are stored as decimal strings. A type already in the list leaves preferences
        // unchanged; otherwise the type is appended and the list is committed.
        if (!setOfPatientConsentsSentToServer.contains(consentType.toString())) {
            val editor = preferences.edit()
            setOfPatientConsentsSentToServer.add(consentType.toString())
            editor.putStringList("patient_consents_sent_to_server", setOfPatientConsentsSentToServer)
            editor.commit()
        }
    }

    /**
     * A null result from the lookup counts as not accepted.
     */
    override suspend fun isSelsaRoAccepted(patientId: Long, consentType: Int) =
        IsSelsaRoAcceptedLambda(this, patientId, consentType).execute() == true

    override suspend fun insertSelsaRo(consent: SelsaRo) = InsertSelsaRoLambda(this, consent).execute()

    override suspend fun deleteSelsaRo(consent: SelsaRo) = DeleteSelsaRoLambda(this, consent).execute()
}
