/*
 * Captures the arguments of a ToolbarKt.ToolbarLayout call and replays them with the Composer
 * Compose supplies when that layout's scope is restarted. The modifier and title are null-checked
 * before replay.
 */
package app.actionmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ModifierTitleLambda implements Function2 {
    public final long $backgroundColor$inlined;
    public final Modifier $modifier$inlined;
    public final Function3 $style$inlined;
    /**
     * Holds the title composable passed as ToolbarLayout's second argument; a null here fails at
     * invoke.
     */
    public final Function2 $title$inlined;
    /**
     * Despite its name, this is the ToolbarContent passed third.
     */
    public final ToolbarContent $value$inlined;
    public final Function0 $format$inlined;
    public final int $$changed$inlined;
    public final int $$default$inlined;

    public ModifierTitleLambda(Modifier modifier, Function2 function2, ToolbarContent toolbarContent, long j, Function3 function3, Function0 function0, int i, int i2) {
        this.$modifier$inlined = modifier;
        this.$title$inlined = function2;
        this.$value$inlined = toolbarContent;
        this.$backgroundColor$inlined = j;
        this.$style$inlined = function3;
        this.$format$inlined = function0;
        this.$$changed$inlined = i;
        this.$$default$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier$inlined;
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        Function2 title = this.$title$inlined;
        Intrinsics.checkNotNullParameter(title, "$title");
        // Bit 1 is ORed in so the replay counts as forced; the invoke Integer is not used.
        int q = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
        int i = this.$$default$inlined;
        // style and format are passed in constructor order, as the fifth and sixth arguments.
        ToolbarKt.ToolbarLayout(modifier, title, this.$value$inlined, this.$backgroundColor$inlined, this.$style$inlined, this.$format$inlined, composer, q, i);
        return Unit.INSTANCE;
    }
}
