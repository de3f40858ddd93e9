package app.android;

import com.google.protobuf.CodedOutputStream;

/**
 * The helper that R8 merged into ErrorReporter from protobuf: a message size from CodedOutputStream's
 * size of a value plus three precomputed sizes. The library serves it; the copy names the library's
 * shrunk member, so this file stays out of the build. Moved out of ErrorReporter as it stands.
 */
final class ErrorReporterLibraryCopies {

    /**
     * Adds three precomputed sizes to the size that W gives for value.
     */
    public static int computeSize(int value, int size1, int size2, int size3) {
        return CodedOutputStream.W(value) + size1 + size2 + size3;
    }
}
