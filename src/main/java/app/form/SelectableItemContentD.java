/*
 * Holds one SwitchOptionItem call for Compose to restart. selected and onItemSelected are stored
 * as given and passed straight through, together with the stored changed mask.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableItemContentD implements Function2 {
    public final boolean selected;
    public final Function1 onItemSelected;
    public final int changed;

    public SelectableItemContentD(int i, Function1 function1, boolean z) {
        this.selected = z;
        this.onItemSelected = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function1 function1 = this.onItemSelected;
        // Only the callback is null-checked, since the boolean cannot be null. The Integer that
        // Compose passes is unboxed and ignored.
        Intrinsics.checkNotNullParameter(function1, "$onItemSelected");
        SignUpScreenKt.SwitchOptionItem(this.selected, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
