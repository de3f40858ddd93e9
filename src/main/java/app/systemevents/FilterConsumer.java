package app.systemevents;

import android.content.IntentFilter;

import app.appointment.paging.AppointmentPagingCache;
import app.data.model2.ShoppingListItem;
import appointment.Appointment;
import conversation.ConversationEntity;
import shoppinglist.ShoppingListRepository;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Consumer for per-element loops. kind picks the effect. Every branch changes target or the
 * element in place.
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
                ((Appointment) object).container = cache.container;
                return;
            }
            default: {
                ShoppingListRepository repository = (ShoppingListRepository) target;
                ShoppingListItem item = (ShoppingListItem) object;
                // One insert per item, in iteration order.
                repository.database.shoppingListItemDao.insert(item);
                return;
            }
        }
    }
}
