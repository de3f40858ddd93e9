/*
 * Repeats one ButtonKt.IconButtonSurface call from stored values each time it is invoked with a
 * Composer. The int passed to invoke is ignored, and the stored changed mask, with its lowest bit
 * set and passed through updateChangedFlags, is sent instead.
 */
package app.ui.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierSizeLambda implements Function2 {
    public final int iconRes;
    public final int changed;
    public final long containerColor;
    public final long contentColor;
    public final Modifier modifier;
    public final ButtonPaddingValues size;

    public ModifierSizeLambda(Modifier modifier, long containerColor, ButtonPaddingValues size, long contentColor, int iconRes, int changed) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.size = size;
        this.contentColor = contentColor;
        this.iconRes = iconRes;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        Modifier modifier = this.modifier;
        // modifier and size are both required and are checked here. The call takes a single change
        // mask and no defaults mask, so every parameter is always supplied.
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        ButtonPaddingValues size = this.size;
        Intrinsics.checkNotNullParameter(size, "$size");
        ButtonKt.IconButtonSurface(modifier, this.containerColor, size, this.contentColor, this.iconRes, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
