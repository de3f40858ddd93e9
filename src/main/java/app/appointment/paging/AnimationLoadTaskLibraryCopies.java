/*
 * Loads a Lottie animation from an app asset, with first as the Context, second as the asset name
 * and third as an optional cache key. A cached composition for the key is returned at once.
 * Otherwise, the asset is opened into one buffered source and matched against two header constants
 * of the factory: the first match parses it as a zip, the second as gzip, and anything else is
 * parsed directly. An IOException comes back as a failed LottieResult instead of being thrown.
 */
package app.appointment.paging;

import buffer.BufferedSource;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.LottieCompositionFactory;

import com.airbnb.lottie.LottieResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import lottie.model.CompositionCache;

import extensions.CollectFlowExtensions;

/**
 * The branch that R8 had merged into AnimationLoadTask besides kind 0: Lottie's asset load (com.airbnb.lottie's LottieCompositionFactory task, a library copy; the program loads its animations through the Lottie library itself), moved here unchanged. Not in the build.
 */
final class AnimationLoadTaskLibraryCopies implements Callable {
    /**
     * The switch has only a default, so every kind runs the same asset load.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    AnimationLoadTaskLibraryCopies(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            default:
                Context context = (Context) first;
                String fileName = (String) second;
                String cacheKey = (String) third;
                HashMap cacheMap = LottieCompositionFactory.a;
                // A null key skips the cache, so every such call opens and parses the asset again.
                Object cachedComposition = cacheKey != null ? CompositionCache.INSTANCE.get(cacheKey) : null;
                if (cachedComposition != null) {
                    return new LottieResult<>((LottieComposition) cachedComposition);
                }
                try {
                    // The header checks and the parser read from the same buffered source.
                    BufferedSource bufferedSource = CollectFlowExtensions.bufferOf(CollectFlowExtensions.sourceOf(context.getAssets().open(fileName)));
                    if (LottieCompositionFactory.f(bufferedSource, LottieCompositionFactory.c).booleanValue()) {
                        return LottieCompositionFactory.d(context, new ZipInputStream(new BufferedSource.InputStreamAdapter(bufferedSource)), cacheKey);
                    } else if (LottieCompositionFactory.f(bufferedSource, LottieCompositionFactory.d).booleanValue()) {
                        return LottieCompositionFactory.b(new GZIPInputStream(new BufferedSource.InputStreamAdapter(bufferedSource)), cacheKey);
                    }
                    return LottieCompositionFactory.b(new BufferedSource.InputStreamAdapter(bufferedSource), cacheKey);
                } catch (IOException e) {
                    // Only IOException is caught and turned into a result; any other exception
                    // leaves call() unhandled.
                    return new LottieResult<>(e);
                }
        }
    }
}
