/*
 * Decodes animated WebP, and animated AVIF on API 31 and above, into AnimatedImageDrawable
 * resources through the platform ImageDecoder. The outer class only holds the header parsers and
 * the array pool. The nested ByteBufferDecoder and StreamDecoder use these in handles to sniff the
 * image type, then call the shared decodeAnimated, which builds the drawable and wraps it in
 * AnimatedDrawableResource. Callers should check handles before decode, since decode expects an
 * animated result and fails otherwise.
 */
package app.image.decode;

import engine.Resource;

import util.BitmapUtil;

import util.ByteBufferUtil;

import pool.ArrayPool;

import decoding.DecodeOptions;
import decoding.ResourceDecoder;

import headers.HeaderDecodedListener;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedImageDecoder {
    public final ArrayPool arrayPool;
    public final List<ImageHeaderParser> parsers;
    public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    /**
     * Passes the requested width, height and options to a HeaderDecodedListener for the header
     * callback. Any result that is not an AnimatedImageDrawable, such as a still image, is
     * rejected with IOException instead of being returned.
     */
    public static AnimatedImageDecoder.AnimatedDrawableResource decodeAnimated(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new AnimatedImageDecoder.AnimatedDrawableResource((AnimatedImageDrawable) drawable);
    }

    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override  // engine.Resource
        public final int getSize() {
            // Counts two full frames at the ARGB_8888 pixel size. If that size is 4 bytes, a 100
            // by 50 drawable reports 4 * 2 * 5000 = 40000 bytes.
            return (BitmapUtil.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2) * (this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight());
        }

        @Override  // engine.Resource
        public final void recycle() {
            // Recycling only stops playback and drops the animation callbacks; get still hands out
            // the same drawable object.
            AnimatedImageDrawable animatedImageDrawable = this.drawable;
            animatedImageDrawable.stop();
            animatedImageDrawable.clearAnimationCallbacks();
        }

        @Override  // engine.Resource
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override  // engine.Resource
        public final Object get() {
            return this.drawable;
        }
    }

    public static final class ByteBufferDecoder implements ResourceDecoder {
        public ByteBufferDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override  // decoding.ResourceDecoder
        public final Resource decode(Object object, int width, int height, DecodeOptions options) throws IOException {
            return AnimatedImageDecoder.decodeAnimated(ImageDecoder.createSource((ByteBuffer) object), width, height, options);
        }

        @Override  // decoding.ResourceDecoder
        public final boolean handles(Object object, DecodeOptions options) throws IOException {
            ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(this.decoder.parsers, (ByteBuffer) object);
            // Evaluates as WEBP or (API 31+ and AVIF), so animated AVIF is claimed only when the
            // version check passes; 0x1F is 31.
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 0x1F && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
        }

        public final AnimatedImageDecoder decoder;
    }

    public static final class StreamDecoder implements ResourceDecoder {
        public StreamDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override  // decoding.ResourceDecoder
        public final Resource decode(Object object, int width, int height, DecodeOptions options) throws IOException {
            // The whole stream is first read into a ByteBuffer, then decoded the same way as the
            // buffer path.
            return AnimatedImageDecoder.decodeAnimated(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) object)), width, height, options);
        }

        @Override  // decoding.ResourceDecoder
        public final boolean handles(Object object, DecodeOptions options) throws IOException {
            ImageHeaderParser.ImageType type = ImageHeaderParserUtils.b(this.decoder.arrayPool, (InputStream) object, this.decoder.parsers);
            // Accepts the same image types as the buffer decoder and passes the shared array pool
            // for the stream header check.
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 0x1F && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
        }

        public final AnimatedImageDecoder decoder;
    }
}
