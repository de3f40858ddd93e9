/*
 * Holds the consent database, a preferences store and a SelsaRoService used for consent sync.
 * Consent state lives in selsaRoDao rows looked up by an id together with the patient's recordId,
 * while the ids already sent to the server are kept as strings in one preference list; the accept
 * and remove tasks update both.
 */
package selsaro.sync;

import android.content.Context;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.enums.ExternalEntity;
import co.torravel.mivemex.selsaro.network.SelsaRoService;
import co.torravel.mivemex.util.restclient.ServiceGenerator;

import app.database2.MivemexDatabase;

import java.util.ArrayList;

import app.preferences.PreferencesStore;

public final class SelsaRoManager {

    public final MivemexDatabase database;
    public final PreferencesStore preferences;
    public final SelsaRoService service;

    @Deprecated
    public SelsaRoManager(Context context) {
        super();
        database = ((Application) context.getApplicationContext()).getSession();
        preferences = new PreferencesStore(context.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE));
        service = (SelsaRoService) ServiceGenerator.createService(context, SelsaRoService.class);
    }

    public final ArrayList<Integer> getEntityIds(ExternalEntity externalEntity) {
        ArrayList<Integer> requiredIds = new ArrayList<>();
        // Only this one entity value yields a list, holding the single id 0; every other value
        // gives an empty list.
        if (externalEntity == ExternalEntity.ARKOPHARMA) {
            requiredIds.add(0);
        }
        return requiredIds;
    }

    public final boolean hasAcceptedConsent(co.torravel.mivemex.patient.data.local.PatientEntity patient, int patientId) {

        return database.selsaRoDao.existsByPatientIdAndConsentTypeId(patientId, patient.recordId);
    }

    public final boolean isSentToServer(int id) {
        return preferences.getStringList("patient_consents_sent_to_server").contains(String.valueOf(id));
    }

    /**
     * Read, append, write back: calling with 7 twice leaves a single "7" in the list, and commit
     * writes the change synchronously.
     */
    public final void markSentToServer(int id) {
        PreferencesStore preferences = this.preferences;
        ArrayList<String> sentToServer = preferences.getStringList("patient_consents_sent_to_server");
        if (!sentToServer.contains(String.valueOf(id))) {

            PreferencesStore.Editor edit = preferences.edit();
            sentToServer.add(String.valueOf(id));
            edit.putStringList("patient_consents_sent_to_server", sentToServer);
            edit.commit();
        }
    }
}
