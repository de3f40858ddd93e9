/*
 * Captures a number, a text and the changed mask, and replays SignUpScreensKt.NumberedItem with
 * them on the Composer handed to invoke.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TextContentLambda implements Function2 {
    public final int number;
    public final String text;
    public final int changed;

    public TextContentLambda(int i, String str, int i2) {
        this.number = i;
        this.text = str;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.text;
        Intrinsics.checkNotNullParameter(str, "$text");
        // The text must be non-null. The changed mask gets bit 0 set to force the replay, and the
        // number is passed as captured.
        SignUpScreensKt.NumberedItem(this.number, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, str);
        return Unit.INSTANCE;
    }
}
