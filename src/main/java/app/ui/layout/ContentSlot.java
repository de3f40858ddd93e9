/*
 * Captures the arguments of a FlowRowLayout.FlowRow call so it can be run again later with a fresh
 * Composer. It is a two-argument function taking a Composer and an Integer.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ContentSlot implements Function2 {
    public final Modifier modifier;
    public final float spacing;
    public final Function2 content;
    public final int changedFlags;
    public final int changedFlagsOther;

    public ContentSlot(Modifier modifier, float spacing, Function2 content, int changedFlags, int changedFlagsOther) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsOther = changedFlagsOther;
    }

    @Override
    public final Object invoke(Object composer, Object optional) {
        Composer composer2 = (Composer) composer;
        ((Integer) optional).intValue();
        Function2 content = this.content;
        Intrinsics.checkNotNullParameter(content, "$content");
        // Bit 1 is ORed into the stored changed flags before they pass through updateChangedFlags,
        // while changedFlagsOther goes through unchanged.
        FlowRowLayout.FlowRow(this.modifier, this.spacing, content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlagsOther);
        return Unit.INSTANCE;
    }
}
