/*
 * Maps one SelsaRoUiState: the state whose type id equals itemId is replaced by a new state
 * carrying the stored checked flag, and any other state is returned as it is.
 */
package app.consent4;

import app.consent.model.SelsaRoUiState;


import java.util.function.Function;
import java.util.function.UnaryOperator;

public final class CheckedItemUpdater implements UnaryOperator {
    public final boolean checked;
    public final int itemId;

    public final Function andThen(Function function) {
        return UnaryOperator.super.andThen(function);
    }

    public final Function compose(Function function) {
        return UnaryOperator.super.compose(function);
    }

    public CheckedItemUpdater(int $itemId, boolean $checked) {
        this.itemId = $itemId;
        this.checked = $checked;
    }

    @Override
    public final Object apply(Object o) {
        SelsaRoUiState t = (SelsaRoUiState) o;
        int selsaRoTypeId = t.getSelsaRoTypeId();
        // A match builds a new object and never mutates t. With itemId 3, an input with id 3
        // becomes (3, checked), while id 4 comes back as the same instance.
        if (selsaRoTypeId == this.itemId) {
            return new SelsaRoUiState(selsaRoTypeId, this.checked);
        }
        return t;
    }
}
