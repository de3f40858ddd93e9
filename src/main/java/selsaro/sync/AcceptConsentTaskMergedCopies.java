package selsaro.sync;

import callbacks.Callbacks;

import items.ListItem;

import repository.ConsentRepository;

/**
 * The repository role that R8 had merged into AcceptConsentTask (its second constructor and run(),
 * for Callbacks.ConsentCallback), moved here unchanged: nothing in the program builds it, and
 * callbacks.Callbacks, items.ListItem and repository.ConsentRepository exist nowhere. Not in the
 * build.
 */
final class AcceptConsentTaskMergedCopies implements Callbacks.ConsentCallback {

    public final Object patient;
    public final int patientId;
    public final Object manager;

    @Override
    public final Object run() {
        ConsentRepository repository = (ConsentRepository) manager;
        ListItem item = (ListItem) patient;
        // The listener gets the position shifted by one, e.g. 0 becomes 1.
        int position = patientId + 1;
        repository.listener.onEntry(item, position);
        return null;
    }

    public AcceptConsentTaskMergedCopies(ConsentRepository repository, ListItem item, int position) {
        this.manager = repository;
        this.patient = item;
        this.patientId = position;
    }
}
