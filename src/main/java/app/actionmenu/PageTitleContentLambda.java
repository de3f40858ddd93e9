/*
 * Holds the arguments of a PageComposablesKt.LoadingPage call and replays it with the Composer
 * Compose passes in when restarting that scope. Only the page title is null-checked before replay.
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
import kotlin.jvm.internal.Intrinsics;

import ui.state2.FloatStateHolder;

public final class PageTitleContentLambda implements Function2 {
    /**
     * Despite its name, this is the float passed as LoadingPage's first argument.
     */
    public final float $available$inlined;
    public final long $backgroundColor$inlined;
    public final String $pageTitle$inlined;
    public final Modifier $modifier$inlined;
    public final Function0 $style$inlined;
    public final Function3 $title$inlined;
    public final Function3 $value$inlined;
    /**
     * Despite its name, this holds the ProgressBarColors passed fourth.
     */
    public final ProgressBarColors $x$inlined;
    public final FloatStateHolder $zIndex$inlined;
    public final int $$changed$inlined;
    public final int $$default$inlined;

    /**
     * The two Function3 values are stored as $title$inlined, then $value$inlined, and replayed in
     * that order. Their types are the same, so swapping them at the call site would go unnoticed
     * by the compiler.
     */
    public PageTitleContentLambda(float f, String str, Modifier modifier, ProgressBarColors progressBarColors, long j, Function0 function0, Function3 function3, Function3 function32, FloatStateHolder floatStateHolder, int i, int i2) {
        this.$available$inlined = f;
        this.$pageTitle$inlined = str;
        this.$modifier$inlined = modifier;
        this.$x$inlined = progressBarColors;
        this.$backgroundColor$inlined = j;
        this.$style$inlined = function0;
        this.$title$inlined = function3;
        this.$value$inlined = function32;
        this.$zIndex$inlined = floatStateHolder;
        this.$$changed$inlined = i;
        this.$$default$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String pageTitle = this.$pageTitle$inlined;
        Intrinsics.checkNotNullParameter(pageTitle, "$pageTitle");
        // The OR with 1 forces the replay; the second invoke argument is unboxed and discarded.
        int q = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
        int i = this.$$default$inlined;
        // The float comes before the title here, unlike the other page composables, which start
        // with the title.
        PageComposablesKt.LoadingPage(this.$available$inlined, pageTitle, this.$modifier$inlined, this.$x$inlined, this.$backgroundColor$inlined, this.$style$inlined, this.$title$inlined, this.$value$inlined, this.$zIndex$inlined, composer, q, i);
        return Unit.INSTANCE;
    }
}
