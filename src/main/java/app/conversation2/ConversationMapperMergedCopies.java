package app.conversation2;

import androidx.paging.RemoteMediator;
import mediator.BatchState;
import mediator.ResultConsumer;
import shoppinglist.ShoppingListRepository;

/**
 * Branches that R8 had merged into ConversationMapper (kinds 3 and above), moved here unchanged:
 * nothing in the program constructs them, and they name ShoppingListRepository.handleError and the
 * mediator state classes, which exist nowhere. Not in the build.
 */
final class ConversationMapperMergedCopies {
    public final int kind;
    public final Object self;

    ConversationMapperMergedCopies(Object receiver, int kindOrdinal) {
        this.kind = kindOrdinal;
        this.self = receiver;
    }

    public Object apply(Object argument) {
        switch (kind) {
            case 3: return ShoppingListRepository.handleError((ShoppingListRepository) self, (Throwable) argument);
            default: {
                BatchState state = (BatchState) self;
                // finished is set before the listeners run, so any listener reading the state
                // already sees it finished.
                state.finished = true;
                state.listeners.forEach(new ResultConsumer());
                return new RemoteMediator.MediatorResult.Success(true);
            }
        }
    }
}
