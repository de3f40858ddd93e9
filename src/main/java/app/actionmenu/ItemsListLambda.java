/*
 * Stores the arguments of an ActionMenuKt.ActionMenu call and re-issues that call with the
 * Composer Compose passes in when it restarts the scope.
 */
package app.actionmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemsListLambda implements Function2 {
    public final int $$changed$inlined;
    public final int $$default$inlined;
    public final List $items$inlined;
    public final int $actionItem$inlined;
    public final MutableState $state$inlined;

    public ItemsListLambda(List list, int i, MutableState mutableState, int i2, int i3) {
        this.$items$inlined = list;
        this.$actionItem$inlined = i;
        this.$state$inlined = mutableState;
        this.$$changed$inlined = i2;
        this.$$default$inlined = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        List list = this.$items$inlined;
        Intrinsics.checkNotNullParameter(list, "$items");
        // OR-ing in 1 before updateChangedFlags marks the restart as forced; the second invoke
        // argument is discarded.
        int q = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
        int i = this.$$default$inlined;
        ActionMenuKt.ActionMenu(list, this.$actionItem$inlined, this.$state$inlined, composer, q, i);
        return Unit.INSTANCE;
    }
}
