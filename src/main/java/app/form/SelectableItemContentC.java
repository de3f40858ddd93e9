/*
 * Runs CheckboxOptionItem again for Compose using the stored selected flag and callback. The
 * constructor takes mask, callback, flag, while the call takes flag, callback, Composer, mask.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableItemContentC implements Function2 {
    public final boolean selected;
    public final Function1 onItemSelected;
    public final int changed;

    public SelectableItemContentC(int i, Function1 function1, boolean z) {
        this.selected = z;
        this.onItemSelected = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function1 function1 = this.onItemSelected;
        Intrinsics.checkNotNullParameter(function1, "$onItemSelected");
        // ORing 1 into the stored mask sets the force bit, so the restarted call recomposes even
        // when its inputs look unchanged.
        SignUpScreenKt.CheckboxOptionItem(this.selected, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
