package selsaro.sync;

import callbacks.Callbacks;

import co.torravel.mivemex.selsaro.network.AcceptSelsaRoResponse;

import dao.ConsentEntityDao;

import functions.Callable2;

import items.ListItem;

import app.shared.BaseRecord;

import repository.ConsentRepository;

import app.schedule.ScheduledEntry;

/**
 * Each constructor sets up one role. run() needs the repository form and call() needs the manager
 * form. Calling the other method fails its cast.
 */
public final class AcceptConsentTask implements Callable2, Callbacks.ConsentCallback {

    public final Object patient;
    public final int patientId;
    public final Object manager;

    public AcceptConsentTask(SelsaRoManager manager, int patientId, co.torravel.mivemex.patient.data.local.PatientEntity patient) {
        this.manager = manager;
        this.patientId = patientId;
        this.patient = patient;
    }

    @Override
    public final Object run() {
        ConsentRepository repository = (ConsentRepository) manager;
        ListItem item = (ListItem) patient;
        // The listener gets the position shifted by one, e.g. 0 becomes 1.
        int position = patientId + 1;
        repository.listener.onEntry(item, position);
        return null;
    }

    @Override
    public final Object call(Object result) {
        SelsaRoManager manager = (SelsaRoManager) this.manager;
        BaseRecord patient = (co.torravel.mivemex.patient.data.local.PatientEntity) this.patient;
        AcceptSelsaRoResponse response = (AcceptSelsaRoResponse) result;

        final int PATIENTID = patientId;
        // The id is marked as sent before the local consent row is written.
        manager.markSentToServer(PATIENTID);

        // The row stores the patient's record id together with the id this task was built with.
        ScheduledEntry entry = new ScheduledEntry();
        entry.patientRecordId = patient.recordId;
        entry.consentType = PATIENTID;

        ConsentEntityDao dao = manager.database.selsaRoDao;
        dao.insert(dao.statements.insertStatement(), entry);
        // Returns true once the row has been inserted.
        return true;
    }

    public AcceptConsentTask(ConsentRepository repository, ListItem item, int position) {
        this.manager = repository;
        this.patient = item;
        this.patientId = position;
    }
}
