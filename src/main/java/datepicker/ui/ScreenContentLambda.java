/*
 * Replays one of four composables chosen by kind. Each call gets the captured modifier, the
 * captured content object cast to its own type, the change flags with the low bit set, and the
 * unchanged defaults value. Kind 0 draws PickerKt.ScreenContent for a TimePickerState, and kind 1
 * draws a validation status message. Kind 2 draws a section title from a String, and any other
 * kind draws a SyvaZaKt.ProfessionalInfoItem. A second constructor fixes kind at 0 for the time
 * picker case.
 */
package datepicker.ui;

import androidx.compose.ui.Modifier;
import app.ui.content.SyvaZaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.nutrition.ui.SearchFoodScreenKt;
import pickerstate.TimePickerState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import alrevio.SyvaZaState;
import textfield.ValidationState;
import validation.ValidationMessageKt;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    /**
     * The general constructor takes changed, defaults and kind first, then modifier and content.
     * The three ints share a type, so mixing up their order still compiles.
     */
    public ScreenContentLambda(int changed, int defaults, int kind, Modifier modifier, Object content) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intParam) {
        int kind = this.kind;
        int defaults = this.defaults;
        Modifier modifier = this.modifier;
        int changed = this.changed;
        Object content = this.content;
        // No branch null-checks modifier. Only content is checked, under the parameter name of its
        // branch.
        switch (kind) {
            case 0:
                {
                    TimePickerState state = (TimePickerState) content;
                    Composer composer1 = (Composer) composer;
                    ((Integer) intParam).intValue();
                    Intrinsics.checkNotNullParameter(state, "$state");
                    // ScreenContent and SectionTitle take the flags and defaults first and the
                    // composer before modifier and content. Kinds 1 and 3 instead take content,
                    // modifier, composer, flags and defaults.
                    PickerKt.ScreenContent(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer1, modifier, state);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ValidationState validationStatus = (ValidationState) content;
                    Composer composer1 = (Composer) composer;
                    ((Integer) intParam).intValue();
                    Intrinsics.checkNotNullParameter(validationStatus, "$validationStatus");
                    ValidationMessageKt.ValidationStatusMessage(validationStatus, modifier, composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String text = (String) content;
                    Composer composer1 = (Composer) composer;
                    ((Integer) intParam).intValue();
                    Intrinsics.checkNotNullParameter(text, "$text");
                    // content must be a String for this kind; any other type throws
                    // ClassCastException at the cast above.
                    SearchFoodScreenKt.SectionTitle(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer1, modifier, text);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SyvaZaState.Loaded.Content.Item uiState = (SyvaZaState.Loaded.Content.Item) content;
                    Composer composer1 = (Composer) composer;
                    ((Integer) intParam).intValue();
                    Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    // Any kind outside 0–2 lands here and expects content to be an item from
                    // SyvaZaState.Loaded.Content.
                    SyvaZaKt.ProfessionalInfoItem(uiState, modifier, composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Shortcut for kind 0. Because content is typed as TimePickerState here, an instance built
     * this way reaches the ScreenContent branch.
     */
    public ScreenContentLambda(Modifier modifier, TimePickerState content, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
