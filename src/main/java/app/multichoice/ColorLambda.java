/*
 * Given a Composer and an Integer that is only unboxed and otherwise ignored, calls
 * SelectionComponentsKt.CheckBackground with the size value, enabled flag and change mask captured
 * at construction.
 */
package app.multichoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ColorLambda implements Function2 {
    public final long sizeValue;
    public final boolean enabled;
    public final int changedFlags;

    public ColorLambda(int changedFlags, long sizeValue, boolean enabled) {
        this.sizeValue = sizeValue;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit of the captured mask before updateChangedFlags sees it,
        // e.g. a mask of 6 enters as 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SelectionComponentsKt.CheckBackground(this.sizeValue, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
