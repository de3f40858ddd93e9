/*
 * Holds the arguments of a SpacedLayoutKt.SpacedLayout call, including its variant and its float
 * width and height, and repeats that call with each Composer passed to invoke, returning Unit.
 */
package app.consent.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SpacedContent implements Function2
{
    public final Function3 content;
    public final int variant;
    public final int changedFlags;
    public final int defaultFlags;
    public final float height;
    public final Modifier modifier;
    public final float width;

    public SpacedContent(int variant, Modifier modifier, float width, float height, Function3 content, int changedFlags, int defaultFlags){
        this.variant = variant;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(final Object composerObj, final Object changedObj)
    {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();

        Function3 function3 = this.content;

        // content is the only argument checked for null; modifier and the sizes are forwarded as
        // stored.
        Intrinsics.checkNotNullParameter(function3, "$content");

        // The stored changedFlags get their lowest bit set before updateChangedFlags, and
        // defaultFlags passes unchanged.
        SpacedLayoutKt.SpacedLayout(variant, modifier, width, height, function3, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);

        return Unit.INSTANCE;
    }
}
