/*
 * Redraws one of two screens chosen by variant: the date picker content or the meal editing
 * screen. Each constructor fixes the variant and assigns fields with its own meaning. State,
 * detail, extra and callback therefore hold different types for each screen, and invoke casts them
 * back according to variant. The Composer comes from the call, and the Int argument is ignored.
 */
package datepicker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.galrotra.UpdatePrivaVexMealUiState;
import app.lambdas.DatePickerState;
import app.nutrition.ui.PrivaVexMealScreenKt;

import calendar.DatePatterns;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Shared lambda class; variant selects which captured body runs.
public final class ScreenLambda implements Function2 {
    public final int variant;
    /**
     * A DatePickerState for variant 0 and an UpdatePrivaVexMealUiState for variant 1.
     */
    public final Object state;
    public final Modifier modifier;
    /**
     * Date patterns for variant 0 and the parent screen title String for variant 1.
     */
    public final Object detail;
    /**
     * The date callback for variant 0 and the onIntent handler for variant 1.
     */
    public final Function1 callback;
    /**
     * A ColorPalette for variant 0 and the navigate-up Function0 for variant 1.
     */
    public final Object extra;
    public final int changed;
    public final int defaults;

    public ScreenLambda(DatePickerState state, Modifier modifier, DatePatterns datePatterns, Function1 callback, ColorPalette colors, int changed, int defaults) {
        // The date picker constructor always selects variant 0, so the field roles above follow
        // from the constructor used.
        this.variant = 0;
        this.state = state;
        this.modifier = modifier;
        this.detail = datePatterns;
        this.callback = callback;
        this.extra = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ScreenLambda(UpdatePrivaVexMealUiState state, Function1 callback, String parentScreenTitle, Function0 onNavigationUp, Modifier modifier, int changed, int defaults) {
        // The meal screen constructor always selects variant 1. Invoke sends it to the default
        // branch.
        this.variant = 1;
        this.state = state;
        this.callback = callback;
        this.detail = parentScreenTitle;
        this.extra = onNavigationUp;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int changed = this.changed;
        Object extra = this.extra;
        Object detail = this.detail;
        Object state = this.state;
        switch (i) {
            case 0:
                DatePickerState datePickerState = (DatePickerState) state;
                DatePatterns datePatterns = (DatePatterns) detail;
                ColorPalette colorPalette = (ColorPalette) extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the picker state is null-checked. Modifier, patterns, callback and colors
                // are forwarded possibly null.
                Intrinsics.checkNotNullParameter(datePickerState, "$state");
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int defaults = this.defaults;
                // Defaults are forwarded as captured. Only the changed mask gets its lowest bit
                // and the updateChangedFlags pass.
                DatePickerKt.DatePickerContent(datePickerState, this.modifier, datePatterns, this.callback, colorPalette, composer, flags, defaults);
                return Unit.INSTANCE;
            default:
                UpdatePrivaVexMealUiState updatePrivaVexMealUiState = (UpdatePrivaVexMealUiState) state;
                String str = (String) detail;
                Function0 function0 = (Function0) extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the state, intent handler, title and navigate-up callback are all required
                // to be non-null, while the modifier is not checked.
                Intrinsics.checkNotNullParameter(updatePrivaVexMealUiState, "$uiState");
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                Intrinsics.checkNotNullParameter(str, "$parentScreenTitle");
                Intrinsics.checkNotNullParameter(function0, "$onNavigationUp");
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PrivaVexMealScreenKt.PrivaVexMealScreen(updatePrivaVexMealUiState, function1, str, function0, this.modifier, composer2, flags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
