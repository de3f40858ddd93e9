package measurement.notification;

import app.appointment.filter.ProfessionalAppointmentStore;

import app.database.DateTimeUtils;

import app.patient2.PatientRepositoryImpl;

import app.data.model2.ShoppingListItem;

import shoppinglist.ShoppingListItemRepository;

import co.torravel.mivemex.patient.data.network.SinglePatientResponse;

import java.time.LocalDateTime;

import java.util.concurrent.Callable;

/**
 * kind picks the task. target and data must have the types that kind expects. Kind 3 (the
 * shopping list item) is also what any kind other than 1 and 2 runs; the measurement like
 * notification (kind 0) and Firebase Messaging's dispatch stand in NotificationTaskMergedCopies.
 */
public final class NotificationTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object data;

    public NotificationTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
                return ((PatientRepositoryImpl) this.target).mapPatientResponse((SinglePatientResponse) this.data);
            case 2:
                return ((ProfessionalAppointmentStore) this.target).getDaoSession().appointmentDao.listFrom(DateTimeUtils.toDate((LocalDateTime) this.data));
            default:
                ShoppingListItemRepository shoppingListItemRepository = (ShoppingListItemRepository) this.target;
                ShoppingListItem shoppingListItem = (ShoppingListItem) this.data;
                shoppingListItemRepository.saveItemLocally(shoppingListItem);
                // The saved item is returned so the caller can continue with it.
                return shoppingListItem;
        }
    }
}
