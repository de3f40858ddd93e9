/*
 * An RxJava function whose kind picks the mapping. Kind 0 wraps a single-conversation response's
 * conversation in a new ConversationEntity. Any other kind returns its list unchanged.
 */
package app.conversation2;

import co.torravel.mivemex.conversation.network.SingleConversationResponse;
import co.torravel.mivemex.enums.MeasurementType;
import conversation.ConversationEntity;
import io.reactivex.rxjava3.functions.Function;
import app.measurement.MeasurementRepository;

import java.util.List;

public final class ListMapper implements Function {
    public final int kind;

    public ListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            case 0:
                return new ConversationEntity(((SingleConversationResponse) o).getConversation());
            default:
                {
                    final List list = (List) o;
                    final List<MeasurementType> trackedTypes = MeasurementRepository.TRACKED_TYPES;
                    // Returns the same list object, not a copy, even when it is empty, so later
                    // changes to it are visible to callers.
                    return list;
                }
        }
    }
}
