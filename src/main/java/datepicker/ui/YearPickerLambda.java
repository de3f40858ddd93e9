/*
 * Redraws either the year list or a gender label, chosen by variant. The two variants share a
 * typed modifier field and three Object captures that are cast back inside invoke. The Composer
 * comes from the call, the Int argument is ignored, and the captured change mask, with its lowest
 * bit set, goes through updateChangedFlags before the call.
 */
package datepicker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import avatar.AvatarImage;
import app.lambdas.UiStateHolder;
import app.cynodex.compose.QuestionComposables;

import co.torravel.mivemex.enums.Gender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Shared lambda class; variant selects which captured body runs.
public final class YearPickerLambda implements Function2 {
    /**
     * 0 selects the year list. Any other value selects the gender label.
     */
    public final int variant;
    /**
     * Typed as Modifier because both variants need one, and both null-check it.
     */
    public final Modifier modifier;
    /**
     * The year-selected Function1 for variant 0, or a String for the gender label.
     */
    public final Object first;
    /**
     * A ColorPalette for variant 0, or an AvatarImage otherwise.
     */
    public final Object second;
    /**
     * A UiStateHolder for variant 0, or a Gender otherwise.
     */
    public final Object third;
    public final int changed;

    /**
     * Variant is the last argument, after the change mask.
     */
    public YearPickerLambda(Modifier modifier, Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                Function1 function1 = (Function1) first;
                ColorPalette colorPalette = (ColorPalette) second;
                UiStateHolder uiStateHolder = (UiStateHolder) third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Modifier, callback, colors and state holder must all be non-null before
                // YearsList runs.
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(function1, "$onYearSelected");
                Intrinsics.checkNotNullParameter(colorPalette, "$colors");
                Intrinsics.checkNotNullParameter(uiStateHolder, "$stateData");
                DatePickerKt.YearsList(modifier, function1, colorPalette, uiStateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                String str = (String) first;
                AvatarImage avatarImage = (AvatarImage) second;
                Gender gender = (Gender) third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the modifier is checked here. The String, avatar image and gender are
                // forwarded possibly null.
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                QuestionComposables.GenderLabel(modifier, str, avatarImage, gender, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
