/*
 * Repeats one of two composable calls with the given Composer, chosen by classId. Id 0 draws
 * HelperText from a captured String, and any other id draws InfoList from a captured Modifier. The
 * stored changed mask gets its lowest bit set and goes through updateChangedFlags before either
 * call, and the int passed to invoke is not read.
 */
package app.ui.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.form.SignUpNoneScreenKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TextOrModifierLambda implements Function2 {
    public final int changed;
    public final Object captured;
    public final int classId;

    public TextOrModifierLambda(Object captured, int changed, int classId) {
        this.classId = classId;
        this.captured = captured;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                // A non-String value in captured fails with ClassCastException here, before the
                // null check runs.
                String text = (String) this.captured;
                Intrinsics.checkNotNullParameter(text, "$text");
                // HelperText takes the mask first, then the composer, and then the text, which is
                // a different order from InfoList below.
                TextActionKt.HelperText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composer, text);
                return Unit.INSTANCE;
            // Every classId other than 0, including negative values, treats captured as a
            // Modifier.
            default:
                Modifier modifier = (Modifier) this.captured;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                SignUpNoneScreenKt.InfoList(modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
