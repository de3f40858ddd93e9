/*
 * Redraws one year item by passing its captured modifier, selection flags, click handler, colors
 * and content to YearItem. The Composer comes from the call, and the Int argument is unboxed and
 * ignored. The four reference captures are null-checked on each invoke. The two booleans are
 * primitives, so they need no check.
 */
package datepicker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CheckableLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final boolean highlighted;
    public final Function0 onClick;
    public final ColorPalette colors;
    public final Function2 content;
    /**
     * Change mask fixed at construction and reused on every call instead of the Int passed to
     * invoke.
     */
    public final int changed;

    public CheckableLambda(Modifier modifier, boolean selected, boolean highlighted, Function0 onClick, ColorPalette colors, Function2 content, int changed) {
        this.modifier = modifier;
        this.selected = selected;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        Function0 function0 = this.onClick;
        Intrinsics.checkNotNullParameter(function0, "$onClick");
        ColorPalette colorPalette = this.colors;
        Intrinsics.checkNotNullParameter(colorPalette, "$colors");
        Function2 function2 = this.content;
        Intrinsics.checkNotNullParameter(function2, "$content");
        // The captured mask has its lowest bit set and goes through updateChangedFlags. Selected
        // and highlighted are forwarded exactly as captured.
        DatePickerKt.YearItem(modifier, this.selected, this.highlighted, function0, colorPalette, function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
