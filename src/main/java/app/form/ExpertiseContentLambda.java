/*
 * Replays one of three composables, chosen by variant, with a captured value, a boolean, a
 * callback and the changed mask. Variants 0 and 1 render an ExpertiseInputState.Expertise through
 * FormScreens.CheckableItemRow or FormComponents.ChoiceChip. Any other variant treats argument as
 * a String for the confirmation screen's LanguageSection. The first constructor takes its variant
 * from the caller and works only with 0 or 1, since any other value sends an Expertise into the
 * String cast and throws ClassCastException; the second constructor fixes variant 2 for the String
 * case.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import auth.ui.state.ExpertiseInputState;

import appointment.confirmation.screen.ScheduleAppointmentConfirmationScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ExpertiseContentLambda implements Function2 {
    public final int variant;
    public final Object argument;
    public final boolean toggled;
    public final Function1 callback;
    public final int changed;

    public ExpertiseContentLambda(ExpertiseInputState.Expertise expertise, boolean z, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.argument = expertise;
        this.toggled = z;
        this.callback = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        boolean z = this.toggled;
        int i2 = this.changed;
        Function1 function1 = this.callback;
        Object obj3 = this.argument;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ExpertiseInputState.Expertise expertise = (ExpertiseInputState.Expertise) obj3;
                Intrinsics.checkNotNullParameter(expertise, "$expertise");
                Intrinsics.checkNotNullParameter(function1, "$onItemSelected");
                FormScreens.CheckableItemRow(expertise, z, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                ExpertiseInputState.Expertise expertise2 = (ExpertiseInputState.Expertise) obj3;
                Intrinsics.checkNotNullParameter(expertise2, "$expertise");
                Intrinsics.checkNotNullParameter(function1, "$onItemSelected");
                FormComponents.ChoiceChip(expertise2, z, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                // The String is not null-checked and may reach LanguageSection as null.
                String str = (String) obj3;
                Intrinsics.checkNotNullParameter(function1, "$onReasonsExpanded");
                // Argument order differs from the other branches: flags and composer come first,
                // then the text, the callback and the flag.
                ScheduleAppointmentConfirmationScreenKt.LanguageSection(RecomposeScopeImplKt.updateChangedFlags(i2 | 1), composer, str, function1, z);
                return Unit.INSTANCE;
        }
    }

    public ExpertiseContentLambda(boolean z, String str, Function1 function1, int i) {
        this.variant = 2;
        this.toggled = z;
        this.argument = str;
        this.callback = function1;
        this.changed = i;
    }
}
