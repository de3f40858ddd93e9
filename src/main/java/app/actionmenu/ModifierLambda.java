/*
 * Replays PageComposablesKt.ResourceIcon with a captured modifier and resource id when Compose
 * restarts its scope.
 */
package app.actionmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ModifierLambda implements Function2 {
    public final Modifier $modifier$inlined;
    public final int $resourceId$inlined;
    public final int $$changed$inlined;

    public ModifierLambda(Modifier modifier, int i, int i2) {
        this.$modifier$inlined = modifier;
        this.$resourceId$inlined = i;
        this.$$changed$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier$inlined;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        int q = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
        // ResourceIcon takes its arguments in the order id, flags, composer, modifier, unlike the
        // other replayed calls in this package. There is no default mask because it has no
        // defaulted parameters here.
        PageComposablesKt.ResourceIcon(this.$resourceId$inlined, q, composer, modifier);
        return Unit.INSTANCE;
    }
}
