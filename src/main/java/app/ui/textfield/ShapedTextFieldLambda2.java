/*
 * Calls TextFieldKt.TintedBackground on the Composer passed to invoke, using a captured background
 * color, shape, tint color and inner text field content. The shape and inner content are
 * null-checked first; the two colors are long values and need no check. Only one flag word is
 * kept, and no defaults word, since TintedBackground receives none.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import app.adapters.h0_2;

public final class ShapedTextFieldLambda2 implements Function2 {

    public final long backgroundColor;
    public final h0_2 shapeTextField;
    public final long tintColor;
    /**
     * Handed on unchanged as TintedBackground's fourth argument.
     */
    public final Function2 innerTextField;
    public final int changed;

    public ShapedTextFieldLambda2(long backgroundColor, h0_2 shapeTextField, long tintColor, Function2 innerTextField, int changed) {
        this.backgroundColor = backgroundColor;
        this.shapeTextField = shapeTextField;
        this.tintColor = tintColor;
        this.innerTextField = innerTextField;
        this.changed = changed;
    }

    /**
     * The incoming Integer is unboxed and discarded, and the captured changed value is used
     * instead. Bit 0 is forced on before updateChangedFlags, so for example 4 becomes 5.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        h0_2 shape = this.shapeTextField;
        Intrinsics.checkNotNullParameter(shape, "$shapeTextField");
        Function2 innerTextField = this.innerTextField;
        Intrinsics.checkNotNullParameter(innerTextField, "$innerTextField");
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The background color comes before the shape and the tint after it. Both are long, so
        // swapping them would still compile.
        TextFieldKt.TintedBackground(this.backgroundColor, shape, this.tintColor, innerTextField, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
