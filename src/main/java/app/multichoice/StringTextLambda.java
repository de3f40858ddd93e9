/*
 * Holds the arguments for one SelectionComponentsKt.TextRow call: the text, a modifier, two
 * booleans, a callback and two flag words. invoke replays that call with the Composer it receives.
 */
package app.multichoice;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

public final /* synthetic */ class StringTextLambda implements Function2 {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ boolean f$3;
    public final /* synthetic */ Function1 f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ int f$6;

    public /* synthetic */ StringTextLambda(String str, Modifier modifier, boolean z, boolean z2, Function1 function1, int i, int i2) {
        this.f$0 = str;
        this.f$1 = modifier;
        this.f$2 = z;
        this.f$3 = z2;
        this.f$4 = function1;
        this.f$5 = i;
        this.f$6 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and dropped. A null or non-Integer throws.
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.f$0;
        // A null text throws NullPointerException naming "$text". An empty string is passed
        // through.
        Intrinsics.checkNotNullParameter(str, "$text");
        // f$5 gets its lowest bit set and passes through updateChangedFlags, while f$6 is passed
        // as stored.
        SelectionComponentsKt.TextRow(str, this.f$1, this.f$2, this.f$3, this.f$4, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1), this.f$6);
        return Unit.INSTANCE;
    }
}
