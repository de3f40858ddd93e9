/*
 * Replays one of three composables that share the shape of a modifier, two captured values and the
 * Compose masks. variant picks the call and also fixes how firstArgument and secondArgument are
 * cast, so a constructor's variant must match what it stored: 0 expects a String and a Function2,
 * 1 a UiState and a Function1, and anything else two Strings. The second constructor pins variant
 * to 2 for the two-String case, which the first constructor cannot hold because its last parameter
 * is typed Function.
 */
package app.compose.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.cynodex.compose.QuestionComposables;

import app.ui.content.ItemsScreenKt;

import alrevio.SyvaZaState;

public final class MultiModeContentLambda implements Function2 {
    public final int variant;
    public final Object firstArgument;
    public final Object secondArgument;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public MultiModeContentLambda(int i, int i2, int i3, Modifier modifier, Object obj, Function function) {
        this.variant = i3;
        this.firstArgument = obj;
        this.modifier = modifier;
        this.secondArgument = function;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.changed;
        int i3 = this.defaults;
        Modifier modifier = this.modifier;
        Object obj3 = this.secondArgument;
        Object obj4 = this.firstArgument;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                String str = (String) obj4;
                Intrinsics.checkNotNullParameter(str, "$category");
                Function2 function2 = (Function2) obj3;
                Intrinsics.checkNotNullParameter(function2, "$content");
                FragmentEntryPoint.CategorySection(str, modifier, function2, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
            case 1:
                SyvaZaState.UiState uiState = (SyvaZaState.UiState) obj4;
                // Only uiState is checked here; the Function1 goes to UiStateContent without a
                // null check.
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Function1 function1 = (Function1) obj3;
                ItemsScreenKt.UiStateContent(uiState, modifier, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
            default:
                // Reached by every variant other than 0 and 1, including the fixed 2 from the
                // second constructor.
                String str2 = (String) obj4;
                Intrinsics.checkNotNullParameter(str2, "$leftText");
                String str3 = (String) obj3;
                Intrinsics.checkNotNullParameter(str3, "$rightText");
                QuestionComposables.LabelPair(modifier, str2, str3, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
        }
    }

    public MultiModeContentLambda(Modifier modifier, String str, String str2, int i, int i2) {
        this.variant = 2;
        this.modifier = modifier;
        this.firstArgument = str;
        this.secondArgument = str2;
        this.changed = i;
        this.defaults = i2;
    }
}
