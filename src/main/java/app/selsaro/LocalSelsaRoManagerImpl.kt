package app.selsaro

import app.database2.DaoSession
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore

class LocalSelsaRoManagerImpl(
    internal val daoSession: DaoSession,
    settingsImpl: ServiceProviderImpl,
    internal val preferences: PreferencesStore,
) : PatientDataSource {
    private val settings: ServiceProvider = settingsImpl

    /**
     * Records the consent type as its decimal string in a preference list. A type already in the
     * list is skipped, so the list never gets duplicates.
     */
    fun markConsentSentToServer(consentType: Int) {
        val setOfPatientConsentsSentToServer = preferences.getStringList("patient_consents_sent_to_server")
        if (!setOfPatientConsentsSentToServer.contains(consentType.toString())) {
            val editor = preferences.edit()
            setOfPatientConsentsSentToServer.add(consentType.toString())
            editor.putStringList("patient_consents_sent_to_server", setOfPatientConsentsSentToServer)
            editor.commit()
        }
    }
}
