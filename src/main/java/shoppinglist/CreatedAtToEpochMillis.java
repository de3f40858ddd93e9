/*
 * Gives a shopping-list response's creation time as milliseconds since the epoch.
 */
package shoppinglist;

import app.database.DateTimeUtils;

import co.torravel.mivemex.shoppinglist.network.ShoppingListResponse;

import java.util.Objects;

import java.util.function.ToLongFunction;

public final class CreatedAtToEpochMillis implements ToLongFunction {
    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        // A missing createdAt throws NullPointerException, and the offset is applied first, so one
        // moment in two offsets gives one value.
        return DateTimeUtils.parseOffsetDateTime((String) Objects.requireNonNull(((ShoppingListResponse) obj).getCreatedAt())).toInstant().toEpochMilli();
    }
}
