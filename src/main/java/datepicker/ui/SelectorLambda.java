/*
 * Redraws one of two selectable controls chosen by variant: the year dropdown button or a
 * selectable container. Both share a boolean flag and three reference captures whose types depend
 * on variant and are cast back inside invoke. The Composer comes from the call, the Int is
 * ignored, and the captured change mask, with its lowest bit set, goes through updateChangedFlags.
 */
package datepicker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.form.PartnersScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Shared lambda class; variant selects which captured body runs.
public final class SelectorLambda implements Function2 {
    /**
     * 0 selects the year dropdown button. Any other value selects the selectable container.
     */
    public final int variant;
    public final Object first;
    /**
     * A primitive, so it needs no null check. It fills the Boolean slot of whichever composable
     * the variant calls.
     */
    public final boolean flag;
    /**
     * The button's text String for variant 0, or the onItemSelected Function1 otherwise.
     */
    public final Object second;
    /**
     * A ColorPalette for variant 0, or the Function3 content otherwise.
     */
    public final Object third;
    public final int changed;

    /**
     * Variant comes last among the arguments, after the change mask. Swapping the two int
     * arguments would pick the wrong branch.
     */
    public SelectorLambda(Object first, boolean flag, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) first;
                String text = (String) second;
                ColorPalette colorPalette = (ColorPalette) third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // All three reference captures are required here. A wrong type throws
                // ClassCastException on the casts above, before any check runs.
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                Intrinsics.checkNotNullParameter(text, "$text");
                Intrinsics.checkNotNullParameter(colorPalette, "$colors");
                DatePickerKt.YearDropdownButton(function0, this.flag, text, colorPalette, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) first;
                Function1 function1 = (Function1) second;
                Function3 function3 = (Function3) third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(function1, "$onItemSelected");
                Intrinsics.checkNotNullParameter(function3, "$content");
                // Modifier, handler and content must all be non-null, and the flag is forwarded in
                // the second position.
                PartnersScreenKt.SelectableContainer(modifier, this.flag, function1, function3, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
