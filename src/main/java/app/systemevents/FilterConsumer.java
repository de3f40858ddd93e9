package app.systemevents;

import app.appointment.paging.AppointmentPagingCache;
import appointment.Appointment;
import android.content.IntentFilter;

import app.data.model2.ShoppingListItem;
import conversation.ConversationEntity;
import shoppinglist.ShoppingListRepository;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Consumer for per-element loops. kind picks the effect. Every branch changes target or the
 * element in place. Kind 2 attaches the appointment paging source's database to each loaded
 * appointment.
 */
public final class FilterConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public FilterConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((IntentFilter) target).addAction((String) object);
                return;
            case 2: {
                AppointmentPagingCache cache = (AppointmentPagingCache) target;
                ((Appointment) object).links = cache.container;
                return;
            }
            default: {
                ShoppingListRepository repository = (ShoppingListRepository) target;
                ShoppingListItem item = (ShoppingListItem) object;
                // One upsert per item, in iteration order: a stored copy (same remote id, or same
                // uuid in the list) is replaced, as the item table's unique indexes require.
                repository.database.shoppingListItemDao.upsert(item);
                return;
            }
        }
    }
}
