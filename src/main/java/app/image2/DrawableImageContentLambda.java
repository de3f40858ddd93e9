/*
 * Holds the arguments of one CacheImageKt.UiDrawableImage call so the call can be made again later
 * as a two-argument function. invoke casts its first argument to a Composer and ignores the
 * second. It then passes the stored drawable, shape, modifier, tint and defaultBits back
 * unchanged, and only the change flags are recomputed.
 */
package app.image2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import avatar.AvatarImage;

public final class DrawableImageContentLambda
        implements Function2 {

    public final AvatarImage uiDrawable;
    public final long tint;
    public final ImageShape shape;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaultBits;


    public DrawableImageContentLambda(AvatarImage uiDrawable, ImageShape shape, androidx.compose.ui.Modifier modifier, long tint, int changed, int defaultBits) {


        this.uiDrawable = uiDrawable;
        this.shape = shape;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    // Re-runs the composable with the updated change flags.
    @Override
    public final Object invoke( Object compObj, Object cnt) {

        Composer cp=(Composer) compObj;

        AvatarImage uiDrawable=this.uiDrawable;

        ImageShape shape=this.shape;

        // Bit 0 is set before the flags go through updateChangedFlags, so a stored value of 4 is
        // passed in as 5, and a value that already has bit 0 set stays the same.
        int changed=this.changed|1;

        int mask=RecomposeScopeImplKt.updateChangedFlags(changed);
        androidx.compose.ui.Modifier modifier=this.modifier;
        CacheImageKt.UiDrawableImage(  uiDrawable,shape,modifier,  tint, cp,  mask, defaultBits);
        return Unit.INSTANCE;
    }

}
