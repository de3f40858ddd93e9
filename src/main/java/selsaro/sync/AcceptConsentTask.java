package selsaro.sync;

import co.torravel.mivemex.selsaro.network.AcceptSelsaRoResponse;

import rx.functions.Func1;

import app.shared.BaseRecord;

import app.schedule.ScheduledEntry;

/**
 * Handles an acceptance response: call() needs the manager form. The repository role that R8 had
 * merged in (run(), built by nothing) lies in AcceptConsentTaskMergedCopies.
 */
public final class AcceptConsentTask implements Func1 {

    public final Object patient;
    public final int patientId;
    public final Object manager;

    public AcceptConsentTask(SelsaRoManager manager, int patientId, co.torravel.mivemex.patient.data.local.PatientEntity patient) {
        this.manager = manager;
        this.patientId = patientId;
        this.patient = patient;
    }

    @Override
    public final Object call(Object result) {
        SelsaRoManager manager = (SelsaRoManager) this.manager;
        BaseRecord patient = (co.torravel.mivemex.patient.data.local.PatientEntity) this.patient;
        AcceptSelsaRoResponse response = (AcceptSelsaRoResponse) result;

        final int PATIENTID = patientId;
        // The id is marked as sent before the local consent row is written.
        manager.markSentToServer(PATIENTID);

        // The row stores the patient's record id together with the id this task was built with
        // (the consent rows' columns PATIENT_ID and CONSENT_TYPE_ID).
        ScheduledEntry entry = new ScheduledEntry();
        entry.scheduleId = patient.recordId;
        entry.durationMinutes = PATIENTID;

        co.torravel.mivemex.selsaro.data.local.SelsaRoDao dao = manager.database.selsaRoDao;
        dao.insert(entry);
        // Returns true once the row has been inserted.
        return true;
    }
}
