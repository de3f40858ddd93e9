/*
 * Captures the nine arguments of one MultipleChoiceComponents.SelectableButton call and replays
 * that call with the Composer handed to invoke. It differs from the other row holders in also
 * carrying a colors object and a content function.
 */
package app.multichoice;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.Modifier;

public final /* synthetic */ class ContentLambda implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ MutableInteractionSource f$4;
    public final /* synthetic */ MultipleChoiceColors f$5;
    public final /* synthetic */ Function2 f$6;
    public final /* synthetic */ int f$7;
    public final /* synthetic */ int f$8;

    public /* synthetic */ ContentLambda(Modifier modifier, boolean z, boolean z2, Function1 function1, MutableInteractionSource colorProvider, MultipleChoiceColors multipleChoiceColors, Function2 function2, int i, int i2) {
        this.f$0 = modifier;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = function1;
        this.f$4 = colorProvider;
        this.f$5 = multipleChoiceColors;
        this.f$6 = function2;
        this.f$7 = i;
        this.f$8 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and unboxed only to be discarded. A null or
        // non-Integer argument throws.
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function2 content = this.f$6;
        // A null content throws NullPointerException naming "$content" before SelectableButton
        // runs. The remaining fields are passed without a check.
        Intrinsics.checkNotNullParameter(content, "$content");
        // The arguments keep their stored order. f$7 gets its lowest bit set and is then adjusted
        // by updateChangedFlags, while f$8 is passed unchanged.
        MultipleChoiceComponents.INSTANCE.SelectableButton(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$7 | 1), this.f$8);
        return Unit.INSTANCE;
    }
}
