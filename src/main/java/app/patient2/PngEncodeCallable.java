/*
 * Decodes an image from the given stream and re-encodes it as PNG into an in-memory
 * ByteArrayOutputStream, which it returns. Both branch values do the same work; the default branch
 * only adds a null check on the stream first.
 */
package app.patient2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class PngEncodeCallable implements Callable {
    public final int branch;
    public final InputStream stream;

    public PngEncodeCallable(InputStream inputStream, int branch) {
        this.branch = branch;
        this.stream = inputStream;
    }

    @Override
    public final Object call() {
        switch (this.branch) {
            case 0:
                // BitmapFactory.decodeStream returns null for data it cannot decode, which makes
                // the compress call below throw NullPointerException.
                Bitmap bitmap = BitmapFactory.decodeStream(this.stream);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                return outputStream;
            default:
                Intrinsics.checkNotNullParameter(this.stream, "$inputStream");
                Bitmap decoded = BitmapFactory.decodeStream(this.stream);
                ByteArrayOutputStream pngStream = new ByteArrayOutputStream();
                decoded.compress(Bitmap.CompressFormat.PNG, 100, pngStream);
                return pngStream;
        }
    }
}
