/*
 * Callback that takes a list index and starts a coroutine in the stored scope. The coroutine body,
 * DepartmentScreenEffects$3$1, receives the list state, that index and the stored offset.
 */
package app.form;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ListScrollEffect implements Function1 {
    public final CoroutineScope coroutineScope;
    public final LazyListState itemsListState;
    public final float offset;

    public ListScrollEffect(CoroutineScope coroutineScope, LazyListState lazyListState, float offset) {
        this.coroutineScope = coroutineScope;
        this.itemsListState = lazyListState;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a boxed Integer. A null or any other type throws before a coroutine
        // is started.
        int index = ((Integer) obj).intValue();
        CoroutineScope coroutineScope = this.coroutineScope;
        Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
        LazyListState lazyListState = this.itemsListState;
        Intrinsics.checkNotNullParameter(lazyListState, "$itemsListState");
        // Launches the scroll on the given scope with default context and start.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DepartmentScreenEffects$3$1(lazyListState, index, this.offset, null));
        // Returns at once without waiting for the coroutine. Each call launches a separate
        // coroutine in the same scope.
        return Unit.INSTANCE;
    }
}
