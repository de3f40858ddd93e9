package co.torravel.mivemex.message.view;


import java.util.function.IntPredicate;

import app.message.model.MessageFileView;

/**
 * True for indexes of adapter.items whose MessageFileView uid equals query. Header rows never match.
 */
public final class MessageIdPredicate implements IntPredicate {

    public final PatientMessagesAdapter adapter;
    public final String query;

    public MessageIdPredicate(PatientMessagesAdapter adapter, String query) {
        this.adapter = adapter;
        this.query = query;
    }

    /**
     * and, negate and or delegate to the interface default implementations.
     */
    public final IntPredicate and(IntPredicate predicate) {
        return IntPredicate.super.and(predicate);
    }

    public final IntPredicate negate() {
        return IntPredicate.super.negate();
    }

    public final IntPredicate or(IntPredicate predicate) {
        return IntPredicate.super.or(predicate);
    }

    @Override
    public final boolean test(int it) {
        // Get the current item.
        final MessageItem item = (MessageItem) adapter.items.get(it);
        if (item instanceof MessageFileView) {
            // Check if the row id matches the given query.
            final String rowId = ((MessageFileView)item).message.uid;
            // A null uid gives false. query itself must be non-null.
            return query.equals(rowId);
        } else {
            return false;
        }
    }
}
