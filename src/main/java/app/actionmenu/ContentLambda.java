/*
 * Holds every argument of one PageComposablesKt.PageTopBar call and replays that call when invoked
 * with a Composer. This is the shape Compose uses for a recompose-scope restart block.
 */
package app.actionmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ContentLambda implements Function2 {
    public final Function3 $content$inlined;
    public final long $containerColor$inlined;
    public final Integer $error$inlined;
    public final float $errorContainerColor$inlined;
    public final Modifier $modifier$inlined;
    public final int $$changed$inlined;
    public final int $$default$inlined;

    public ContentLambda(Modifier modifier, long j, Integer num, float f, Function3 function3, int i, int i2) {
        this.$modifier$inlined = modifier;
        this.$containerColor$inlined = j;
        this.$error$inlined = num;
        this.$errorContainerColor$inlined = f;
        this.$content$inlined = function3;
        this.$$changed$inlined = i;
        this.$$default$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function3 content = this.$content$inlined;
        Intrinsics.checkNotNullParameter(content, "$content");
        // Bit 1 is ORed into the captured changed flags and normalised by updateChangedFlags, so
        // the replayed call is marked as forced.
        int q = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
        int i = this.$$default$inlined;
        // The arguments are passed in the same order PageTopBar declares them, with the captured
        // default mask unchanged.
        PageComposablesKt.PageTopBar(this.$modifier$inlined, this.$containerColor$inlined, this.$error$inlined, this.$errorContainerColor$inlined, content, composer, q, i);
        return Unit.INSTANCE;
    }
}
