/*
 * Holds the arguments for one SelectionComponentsKt.LabeledText call: an AnnotatedString, a
 * modifier, two booleans, two callbacks and two flag words. invoke replays that call with the
 * Composer it is handed.
 */
package app.multichoice;

import text.AnnotatedString;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

public final /* synthetic */ class TextLambda implements Function2 {
    public final /* synthetic */ AnnotatedString f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ boolean f$3;
    public final /* synthetic */ Function1 f$4;
    public final /* synthetic */ Function1 f$5;
    public final /* synthetic */ int f$6;
    public final /* synthetic */ int f$7;

    public /* synthetic */ TextLambda(AnnotatedString annotatedString, Modifier modifier, boolean z, boolean z2, Function1 function1, Function1 function12, int i, int i2) {
        this.f$0 = annotatedString;
        this.f$1 = modifier;
        this.f$2 = z;
        this.f$3 = z2;
        this.f$4 = function1;
        this.f$5 = function12;
        this.f$6 = i;
        this.f$7 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is unboxed and discarded, so a null or non-Integer value
        // throws.
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AnnotatedString text = this.f$0;
        // Only the text is null-checked, so a null text throws before LabeledText runs. Both
        // callbacks are passed unchecked.
        Intrinsics.checkNotNullParameter(text, "$text");
        // The arguments keep their stored order. f$6 has its lowest bit set and is adjusted by
        // updateChangedFlags, and f$7 is passed unchanged.
        SelectionComponentsKt.LabeledText(text, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1), this.f$7);
        return Unit.INSTANCE;
    }
}
