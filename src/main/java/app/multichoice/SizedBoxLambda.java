/*
 * Given a Composer and an Integer that is only unboxed, calls SelectionComponentsKt.CheckIcon with
 * the captured size value, enabled flag and change mask.
 */
package app.multichoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SizedBoxLambda implements Function2 {
    public final long sizeValue;
    public final boolean enabled;
    public final int changedFlags;

    public SizedBoxLambda(int changedFlags, long sizeValue, boolean enabled) {
        this.sizeValue = sizeValue;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the captured mask before updateChangedFlags, e.g. 2 enters as 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SelectionComponentsKt.CheckIcon(this.sizeValue, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
