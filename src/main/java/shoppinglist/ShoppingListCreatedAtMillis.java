/*
 * Maps a shopping-list response to its creation time in epoch milliseconds.
 */
package shoppinglist;

import app.database.DateTimeUtils;

import co.torravel.mivemex.shoppinglist.network.ShoppingListResponse;

import java.util.Objects;

import java.util.function.ToLongFunction;

public final class ShoppingListCreatedAtMillis implements ToLongFunction {
    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        // requireNonNull throws when createdAt is absent, and the offset is applied before the
        // instant is taken.
        return DateTimeUtils.parseOffsetDateTime((String) Objects.requireNonNull(((ShoppingListResponse) obj).getCreatedAt())).toInstant().toEpochMilli();
    }
}
