/*
 * Compose restart lambda that redraws ColorItem with the style, color and modifier captured at
 * construction. The Integer argument from Compose is only checked for null. The stored changed
 * flags get their lowest bit set and go through updateChangedFlags, and the second flag word is
 * passed on unchanged.
 */
package app.ui.button;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeRenderLambda implements Function2 {
    public final int style;
    public final long color;

    public ComposeRenderLambda(int style, long color, Modifier modifier, int changedFlags, int changedFlagsNext) {
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsNext = changedFlagsNext;
    }

    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlagsNext;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // For example, stored flags of 4 become 5 before the update is applied.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ColorItemKt.ColorItem(style, color, modifier, composer, changed, changedFlagsNext);
        return Unit.INSTANCE;
    }
}
