/*
 * Calls a checkbox container: when invoked with a Composer, it checks that the five captured
 * reference arguments are non-null. It then calls SelectionComponentsKt.CheckboxContainer with the
 * fill colour, shape, modifier, checked and enabled flags, change callback, interaction source and
 * content slot, plus an updated change mask.
 */
package app.multichoice;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ToggleContentLambda implements Function2 {
    /**
     * Passed to CheckboxContainer unchanged as its first argument.
     */
    public final long fillColor;
    public final Shape shape;
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    public final MutableInteractionSource interactionSource;
    /**
     * Three-argument content slot forwarded to the container.
     */
    public final Function3 content;
    public final int changedFlags;

    public ToggleContentLambda(long fillColor, Shape shape, Modifier modifier, boolean checked, boolean enabled, Function1 onCheckedChange, MutableInteractionSource colorProducer, Function3 content, int changedFlags) {
        this.fillColor = fillColor;
        this.shape = shape;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.interactionSource = colorProducer;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Shape shape = this.shape;
        // The checks run in field order, and the first null one throws before CheckboxContainer is
        // reached; the primitive fill colour and flags need no check.
        Intrinsics.checkNotNullParameter(shape, "$shape");
        Modifier modifier = this.modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        Function1 onCheckedChange = this.onCheckedChange;
        Intrinsics.checkNotNullParameter(onCheckedChange, "$onCheckedChange");
        MutableInteractionSource colorProducer = this.interactionSource;
        Intrinsics.checkNotNullParameter(colorProducer, "$interactionSource");
        Function3 content = this.content;
        Intrinsics.checkNotNullParameter(content, "$content");
        // For example, a captured mask of 16 enters updateChangedFlags as 17; this call takes no
        // defaults mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SelectionComponentsKt.CheckboxContainer(this.fillColor, shape, modifier, this.checked, this.enabled, onCheckedChange, colorProducer, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
