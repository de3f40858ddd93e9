/*
 * Captures the twelve arguments of PageComposablesKt.PageScaffold and replays the call when
 * Compose restarts its scope with a Composer. The page title and bottom content are null-checked
 * first; the other captured values are passed through as they are, including null.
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

import ui.state2.FloatStateHolder;

public final class PageTitleBottomLambda implements Function2 {
    public final Function2 $bottomContent$inlined;
    public final long $backgroundColor$inlined;
    public final Integer $badge$inlined;
    public final Modifier $modifier$inlined;
    public final String $pageTitle$inlined;
    public final FloatStateHolder $style$inlined;
    public final Function3 $trailingActions$inlined;
    public final Function0 $value$inlined;
    public final Function3 $format$inlined;
    public final ToolbarContent $x$inlined;
    public final int $$changed$inlined;
    public final int $$default$inlined;

    /**
     * The constructor order is not the order PageScaffold uses. The ToolbarContent goes into
     * $x$inlined, and the two Function3 values go into $format$inlined, then
     * $trailingActions$inlined. Both have the same type, so swapping them still compiles but
     * changes which slot each lambda fills.
     */
    public PageTitleBottomLambda(String str, Modifier modifier, Function2 function2, long j, ToolbarContent toolbarContent, Function0 function0, Function3 function3, Function3 function32, Integer num, FloatStateHolder floatStateHolder, int i, int i2) {
        this.$pageTitle$inlined = str;
        this.$modifier$inlined = modifier;
        this.$bottomContent$inlined = function2;
        this.$backgroundColor$inlined = j;
        this.$x$inlined = toolbarContent;
        this.$value$inlined = function0;
        this.$format$inlined = function3;
        this.$trailingActions$inlined = function32;
        this.$badge$inlined = num;
        this.$style$inlined = floatStateHolder;
        this.$$changed$inlined = i;
        this.$$default$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String pageTitle = this.$pageTitle$inlined;
        // A null title or bottom content throws here, before PageScaffold runs.
        Intrinsics.checkNotNullParameter(pageTitle, "$pageTitle");
        Function2 bottomContent = this.$bottomContent$inlined;
        Intrinsics.checkNotNullParameter(bottomContent, "$bottomContent");
        // Bit 1 is ORed in to mark the restart as forced; the invoke Integer is ignored.
        int q = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
        int i = this.$$default$inlined;
        // format is passed before trailingActions, matching their constructor positions, and the
        // default mask is passed last.
        PageComposablesKt.PageScaffold(pageTitle, this.$modifier$inlined, bottomContent, this.$backgroundColor$inlined, this.$x$inlined, this.$value$inlined, this.$format$inlined, this.$trailingActions$inlined, this.$badge$inlined, this.$style$inlined, composer, q, i);
        return Unit.INSTANCE;
    }
}
