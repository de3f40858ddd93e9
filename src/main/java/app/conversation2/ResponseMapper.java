/*
 * An RxJava function that maps a value by kind. Kind 0 builds a conversation entity from a
 * single-conversation response, kind 2 wraps a list entry as a loaded shopping list result, kind 3
 * clamps a date, and kind 4 unwraps a REST response's data as a list. Any other kind throws.
 */
package app.conversation2;

import co.torravel.mivemex.conversation.network.SingleConversationResponse;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.util.restclient.response.RestResponse;
import conversation.ConversationEntity;
import conversation.SelectorFunction2;
import io.reactivex.rxjava3.functions.Function;
import shoppinglist.ShoppingListResult;
import app.data.model2.ListEntry;

import java.time.LocalDate;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Map;

public final class ResponseMapper implements Function {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            case 0:
                return new ConversationEntity(((SingleConversationResponse) o).getConversation());
            case 2:
                return new ShoppingListResult.Loaded((ListEntry) o);
            case 3:
                // Caps the date at one week ago.
                if (((LocalDate) o).isAfter(LocalDate.now().minusWeeks(1L))) {
                    // Example: a date two days ago is after the bound, so it becomes exactly seven
                    // days ago. A date ten days ago, or exactly seven, is returned unchanged.
                    return LocalDate.now().minusWeeks(1L);
                }
                return (LocalDate) o;
            case 4:
                // The cast is unchecked, so wrong element types only show up when elements are
                // read.
                return (List) ((RestResponse) o).getData();
            default:
                // Kind 1 has no case of its own and ends here as well.
                throw new IllegalArgumentException("ResponseMapper kind " + kind);
        }
    }
}
