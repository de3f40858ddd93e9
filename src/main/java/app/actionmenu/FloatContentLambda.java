/*
 * Captures the arguments of one ToolbarKt.TitleBar call and replays it with the supplied Composer.
 * Compose calls it to re-run TitleBar when its scope needs recomposition.
 */
package app.actionmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.progress.ProgressBarColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatContentLambda implements Function2 {
    public final long $backgroundColor$inlined;
    public final Modifier $modifier$inlined;
    public final Function3 $style$inlined;
    /**
     * Despite its name, this holds the float passed as TitleBar's second argument.
     */
    public final float $title$inlined;
    public final Function0 $value$inlined;
    /**
     * Despite its name, this holds the ProgressBarColors passed as TitleBar's third argument.
     */
    public final ProgressBarColors $available$inlined;
    public final int $$changed$inlined;
    public final int $$default$inlined;

    public FloatContentLambda(Modifier modifier, float f, ProgressBarColors progressBarColors, Function3 function3, long j, Function0 function0, int i, int i2) {
        this.$modifier$inlined = modifier;
        this.$title$inlined = f;
        this.$available$inlined = progressBarColors;
        this.$style$inlined = function3;
        this.$backgroundColor$inlined = j;
        this.$value$inlined = function0;
        this.$$changed$inlined = i;
        this.$$default$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        i = this.$$changed$inlined;
        // The OR with 1 marks the replayed call as forced before updateChangedFlags normalises the
        // flags; the Integer argument at 259 is unused.
        int q = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        int i2 = this.$$default$inlined;
        ToolbarKt.TitleBar(this.$modifier$inlined, this.$title$inlined, this.$available$inlined, this.$style$inlined, this.$backgroundColor$inlined, this.$value$inlined, composer, q, i2);
        return Unit.INSTANCE;
    }
}
