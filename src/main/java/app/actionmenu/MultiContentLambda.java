/*
 * Replays one of two composables, ToolbarKt.StateBar or RatingTextKt.ratingText, depending on
 * which constructor built the instance. Each constructor fixes $r8$classId, at 0 or 1, and gives
 * the shared Object fields a different meaning. For StateBar they hold ToolbarContent, Function3
 * and Function0; for ratingText they hold Float, TextStyle and Integer. invoke casts the fields
 * back according to the id.
 */
package app.actionmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.filter.sheet.RatingTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MultiContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int $r8$classId;
    public final Modifier $modifier$inlined;
    public final Object $content$inlined;
    public final long $backgroundColor$inlined;
    public final Object $format$inlined;
    public final Object $column$inlined;
    public final int $$changed$inlined;
    public final int $$default$inlined;

    /**
     * Id 0, StateBar: $content$inlined is the ToolbarContent, $format$inlined the content
     * Function3 and $column$inlined the onClick Function0.
     */
    public MultiContentLambda(Modifier modifier, ToolbarContent toolbarContent, long j, Function3 function3, Function0 function0, int i, int i2) {
        this.$r8$classId = 0;
        this.$modifier$inlined = modifier;
        this.$content$inlined = toolbarContent;
        this.$backgroundColor$inlined = j;
        this.$format$inlined = function3;
        this.$column$inlined = function0;
        this.$$changed$inlined = i;
        this.$$default$inlined = i2;
    }

    /**
     * Id 1, ratingText: $content$inlined holds the Float, $format$inlined the TextStyle and
     * $column$inlined the Integer.
     */
    public MultiContentLambda(Float f, TextStyle textStyle, long j, Modifier modifier, Integer num, int i, int i2) {
        this.$r8$classId = 1;
        this.$content$inlined = f;
        this.$format$inlined = textStyle;
        this.$backgroundColor$inlined = j;
        this.$modifier$inlined = modifier;
        this.$column$inlined = num;
        this.$$changed$inlined = i;
        this.$$default$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags and fields are read once before the switch, because both branches use them.
        int i = this.$$changed$inlined;
        Object obj3 = this.$format$inlined;
        Object obj4 = this.$content$inlined;
        Object obj5 = this.$column$inlined;
        switch (this.$r8$classId) {
            case 0:
                ToolbarContent state = (ToolbarContent) obj4;
                Function3 content = (Function3) obj3;
                Function0 onClick = (Function0) obj5;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The forced bit is ORed in before updateChangedFlags, as in the other branch.
                int q = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                int i2 = this.$$default$inlined;
                ToolbarKt.StateBar(this.$modifier$inlined, state, this.$backgroundColor$inlined, content, onClick, composer, q, i2);
                return Unit.INSTANCE;
            // Every id other than 0 is treated as the ratingText form, which only the second
            // constructor produces.
            default:
                Float f = (Float) obj4;
                TextStyle style = (TextStyle) obj3;
                Integer num = (Integer) obj5;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the text style is null-checked; the Float and Integer may be null and are
                // passed through as they are.
                Intrinsics.checkNotNullParameter(style, "$textStyle");
                int q2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                int i3 = this.$$default$inlined;
                RatingTextKt.ratingText(f, style, this.$backgroundColor$inlined, this.$modifier$inlined, num, composer2, q2, i3);
                return Unit.INSTANCE;
        }
    }
}
