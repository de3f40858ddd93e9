/*
 * Handles a consent removal response: it records patientId as sent to the server through
 * SelsaRoManager, then deletes the local consent row keyed by patientId and the patient's
 * recordId, and returns true.
 */
package selsaro.sync;

import co.torravel.mivemex.selsaro.network.RemoveSelsaRoResponse;

import rx.functions.Func1;

public final class RemoveConsentTask implements Func1 {
    public final co.torravel.mivemex.patient.data.local.PatientEntity patient;
    public final int patientId;
    public final SelsaRoManager manager;

    public RemoveConsentTask(SelsaRoManager manager, int patientId, co.torravel.mivemex.patient.data.local.PatientEntity patient) {
        this.manager = manager;
        this.patientId = patientId;
        this.patient = patient;
    }

    @Override
    public final Object call(Object result) {
        RemoveSelsaRoResponse response = (RemoveSelsaRoResponse) result;
        final int PATIENTID = patientId;
        manager.markSentToServer(PATIENTID);
        // The delete runs only when a matching row exists; with no row the call still returns
        // true.
        if (manager.database.selsaRoDao.existsByPatientIdAndConsentTypeId(PATIENTID, patient.recordId)) {
            manager.database.selsaRoDao.deleteByPatientIdAndConsentTypeId(PATIENTID, patient.recordId);
        }
        return true;
    }
}
