package app.conversation2;

import app.data.model2.ShoppingListItem;
import co.torravel.mivemex.shoppinglist.network.ShoppingListItemParser;
import co.torravel.mivemex.shoppinglist.network.ShoppingListItemResponse;
import conversation.ConversationEntity;
import shoppinglist.ShoppingListItemRepository;

/**
 * The value passed to the constructor is kept and combined with whatever arrives at apply. Kind
 * selects the combination.
 */
public final class TaskFunction implements io.reactivex.rxjava3.functions.Function {
    public final Object self;
    public final Object argument;
    public final int kind;

    public TaskFunction(int kindOrdinal, Object receiver, Object arg) {
        this.kind = kindOrdinal;
        this.self = receiver;
        this.argument = arg;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                ConversationRepository repository = (ConversationRepository) self;
                Throwable error = (Throwable) argument;
                ConversationEntity conversation = (ConversationEntity) value;
                // The stored conversation is deleted first. The returned value is then built from
                // the captured error, so the original failure still reaches the caller.
                repository.database.conversationDao.deleteInTx(new ConversationEntity[]{conversation});
                return io.reactivex.rxjava3.core.Maybe.error(error);
            }
            default: {
                ShoppingListItemRepository repository = (ShoppingListItemRepository) self;
                ShoppingListItem item = (ShoppingListItem) argument;
                ShoppingListItemResponse response = (ShoppingListItemResponse) value;
                // The list id comes from the item captured at construction, not from the response.
                // ShoppingListItem keeps the list id in sortOrder (the DAO's SHOPPING_LIST_ID column).
                long shoppingListId = item.sortOrder;
                ShoppingListItemParser parser = new ShoppingListItemParser();
                parser.parseShoppingListItemResponse(shoppingListId, response);
                return parser;
            }
        }
    }
}
