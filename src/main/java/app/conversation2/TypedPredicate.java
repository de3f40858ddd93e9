/*
 * A predicate whose kind picks the test. Kind 0 accepts conversations that are both unread and not
 * temporary. Any other kind accepts any non-empty list.
 */
package app.conversation2;

import co.torravel.mivemex.enums.MeasurementType;
import conversation.ConversationEntity;
import app.functional2.ValuePredicate;
import app.measurement.MeasurementRepository;

import java.util.List;

public final class TypedPredicate implements ValuePredicate {
    public final int kind;

    public TypedPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(final Object o) {
        switch (kind) {
            case 0:
                return !((ConversationEntity) o).read && !((ConversationEntity) o).isTemporary();
            default:
                {
                    final List list = (List) o;
                    final List<MeasurementType> trackedTypes = MeasurementRepository.TRACKED_TYPES;
                    // A null list throws NullPointerException here rather than yielding false.
                    return !list.isEmpty();
                }
        }
    }
}
