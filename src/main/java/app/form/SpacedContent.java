/*
 * Restart lambda for Indicator. It stores a modifier, a float size and a changed mask, and passes
 * the modifier and size to Indicator, followed by the Composer and the mask.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SpacedContent implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final int changed;

    public SpacedContent(Modifier modifier, float f, int i) {
        this.modifier = modifier;
        this.size = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        // A null modifier throws here. size is a primitive float, so it needs no check and is
        // forwarded as stored.
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        SignInScreenKt.Indicator(modifier, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
