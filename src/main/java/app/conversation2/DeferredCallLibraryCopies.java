package app.conversation2;

import bufferedio.BufferedByteSource;
import jsonparser.JsonReader;
import jsonparser.Utf8JsonReader;
import okiostreams.OkioStreams;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

/**
 * The branch that R8 merged into DeferredCall from Lottie: the synchronous parse of a composition
 * from a JSON string, with its single-string constructor (kind 5). The library serves it; the copy
 * names the library's internal classes, so this file stays out of the build. Moved out of
 * DeferredCall as it stands.
 */
final class DeferredCallLibraryCopies {

    /**
     * The single-string form selects kind 5, the default branch, with the string as the cache key
     * and no argument.
     */
    static DeferredCall create(final String receiver) {
        return new DeferredCall(5, receiver, null);
    }

    static Object parseComposition(final Object receiver, final Object argument) {
        final String json = (String) argument;
        final String cacheKey = (String) receiver;
        final HashMap taskCache = LottieCompositionFactory.taskCache;
        // getBytes uses the platform default charset, which is UTF-8 on Android and
        // matches the UTF-8 JSON reader.
        final BufferedByteSource source = OkioStreams.buffer(OkioStreams.source(new ByteArrayInputStream(json.getBytes())));
        final String[] replacementChars = JsonReader.REPLACEMENT_CHARS;
        return LottieCompositionFactory.fromJsonReaderSyncInternal(new Utf8JsonReader(source), cacheKey, true);
    }
}
