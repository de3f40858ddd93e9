/*
 * Holds the arguments of one CacheImageKt.CachedImage call so that call can be made again later as
 * a two-argument function. invoke casts the first argument to a Composer and ignores the second.
 * It forwards the uri, shape, modifier, placeholder and error sources, tint and defaultBits
 * exactly as stored.
 */
package app.image2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import android.net.Uri;

import kotlin.jvm.functions.Function2;

import avatar.AvatarImage.Source;

public final class UriImageContentLambda
        implements Function2 {

    public final Uri uri;
    public final ImageShape shape;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The placeholder and error sources are not read here; they go straight through to CachedImage
     * in the same order as the constructor receives them.
     */
    public final Source placeholder;
    public final Source errorImage;
    public final long tint;
    public final int changed;
    public final int defaultBits;

    public UriImageContentLambda(Uri uri, ImageShape shape, androidx.compose.ui.Modifier modifier, Source placeholder, Source errorImage,
                                 long tint, int changed, int defaultBits) {

        this.uri = uri;
        this.shape = shape;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.errorImage = errorImage;
        this.tint = tint;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    // Re-runs the composable with the updated change flags.
    @Override
    public final Object invoke( Object compObj, Object cnt) {
        Composer cp=(Composer) compObj;

        Uri uri=this.uri;

        ImageShape shape=this.shape;

        // Bit 0 of changed is set first, so 8 goes into updateChangedFlags as 9.
        int mask=RecomposeScopeImplKt.updateChangedFlags(this.changed|1);
        androidx.compose.ui.Modifier modifier=this.modifier;
        CacheImageKt.CachedImage(uri,shape, modifier,placeholder,errorImage,tint,cp,mask,defaultBits);
        return Unit.INSTANCE;
    }




}
