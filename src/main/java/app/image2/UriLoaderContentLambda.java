/*
 * Holds the arguments of one CacheImageWithPlaceholderKt.CachedImageWithPlaceholder call so the
 * call can be made again later as a two-argument function. invoke casts the first argument to a
 * Composer and ignores the second. It passes the stored uri, modifier, alignment, placeholder
 * resource, tint, both callbacks and defaultBits through in that order, with only the change flags
 * recomputed.
 */
package app.image2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UriLoaderContentLambda implements Function2 {

    public final Uri uri;
    public final androidx.compose.ui.Modifier modifier;

    public final z0.h alignment;
    public final Integer placeholderRes;
    public final long tint;
    /**
     * Neither callback is invoked in this class; both are stored and handed to
     * CachedImageWithPlaceholder on every invoke.
     */
    public final Function0 onError;
    public final Function0 onSuccess;

    public final int changed;
    public final int defaultBits;

    public UriLoaderContentLambda(Uri uri, androidx.compose.ui.Modifier modifier, z0.h alignment, Integer placeholderRes,
                                  long tint, Function0 onError, Function0 onSuccess, int changed, int defaultBits) {
        this.uri = uri;
        this.modifier = modifier;
        this.alignment = alignment;
        this.placeholderRes = placeholderRes;
        this.tint = tint;
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    // Re-runs the composable with the updated change flags.
    @Override
    public final Object invoke( Object compObj, Object cnt) {
        Composer cp=(Composer) compObj;

        Uri uri=this.uri;

        // Bit 0 is set before updateChangedFlags runs, so a stored 0 becomes 1.
        int updatedChanged=this.changed|1;

        Integer placeholderDrawable=this.placeholderRes;
        int bitMask=RecomposeScopeImplKt.updateChangedFlags(updatedChanged);
        androidx.compose.ui.Modifier modifier=this.modifier;

        CacheImageWithPlaceholderKt.CachedImageWithPlaceholder ( uri,modifier,alignment,placeholderDrawable, tint,onError,onSuccess,cp,bitMask,defaultBits);
        return Unit.INSTANCE;
    }


}
