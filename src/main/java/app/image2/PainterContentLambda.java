/*
 * Holds the arguments of one CacheImageKt.PainterImage call so the call can be made again later as
 * a two-argument function. invoke casts its first argument to a Composer, ignores the second, and
 * passes every stored value back in the order PainterImage takes them, with only the change flags
 * recomputed.
 */
package app.image2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

public final class PainterContentLambda implements Function2 {

    public final Painter painter;
    public final ImageShape shape;

    public final androidx.compose.ui.Modifier modifier;
    public final int p1NewValue;
    public final int defaultBits;
    public final long tint;

    public PainterContentLambda(Painter painter, ImageShape shape, androidx.compose.ui.Modifier modifier, long tint, int p1NewValue, int defaultBits) {
        this.painter = painter;
        this.shape=shape;
        this.modifier=modifier;
        this.p1NewValue = p1NewValue;
        this.defaultBits = defaultBits;
        this.tint=tint;
    }

    // Re-runs the composable with the updated change flags.
    @Override
    public final Object invoke( Object compObj, Object cnt) {

        Composer cp=(Composer) compObj;

        Painter painter=this.painter;

        ImageShape shape=this.shape;

        androidx.compose.ui.Modifier modifier=this.modifier;

        long tint=this.tint;
        // Bit 0 of p1NewValue is set before updateChangedFlags runs, so a stored 2 becomes 3 while
        // a stored 3 is unchanged.
        int mask=RecomposeScopeImplKt.updateChangedFlags(this.p1NewValue|1);

        CacheImageKt.PainterImage(painter,shape,modifier,tint,cp,mask,defaultBits);
        return Unit.INSTANCE;
    }

}
