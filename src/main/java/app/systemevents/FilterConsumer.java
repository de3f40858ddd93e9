package app.systemevents;

import android.content.IntentFilter;

import app.data.model2.ShoppingListItem;
import conversation.ConversationEntity;
import shoppinglist.ShoppingListRepository;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Consumer for per-element loops. kind picks the effect. Every branch changes target or the
 * element in place. (The appointment paging branch, kind 2, stands in FilterConsumerMergedCopies
 * until AppointmentLoadTask and AppointmentPagingCache compile.)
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
