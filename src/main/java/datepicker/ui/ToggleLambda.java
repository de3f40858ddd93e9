/*
 * Redraws one day cell of the picker by forwarding its captured modifier, state flags, click
 * handler, colors, interaction source and content to DayCell. The Composer comes from the call,
 * and the Int argument is ignored. Modifier, onClick, colors and content are null-checked on each
 * invoke.
 */
package datepicker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import interaction.CellInteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * This flag and the other day-state booleans are primitives, so they are forwarded without
     * checks.
     */
    public final boolean today;
    public final boolean highlighted;
    public final boolean enabled;
    public final ColorPalette colors;
    /**
     * Not null-checked, so a null interaction source reaches DayCell as is.
     */
    public final CellInteractionSource interactionSource;
    public final Function2 content;
    public final int changed;
    /**
     * Defaults mask, forwarded untouched to DayCell.
     */
    public final int defaults;

    public ToggleLambda(Modifier modifier, boolean selected, Function0 onClick, boolean today, boolean highlighted, boolean enabled, ColorPalette colors, CellInteractionSource interactionSource, Function2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.today = today;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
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
        // Only the changed mask is adjusted: bit 0 is set and the result goes through
        // updateChangedFlags. The defaults mask stays raw.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DatePickerKt.DayCell(modifier, this.selected, function0, this.today, this.highlighted, this.enabled, colorPalette, this.interactionSource, function2, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
