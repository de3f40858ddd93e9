/*
 * Decodes an image from a content uri into a Bitmap, or null, for whichever executor runs it. With
 * sampling options it reads the image twice: first for bounds only, then with options derived from
 * those bounds. If the options are absent or that decode yields null, it reads a third time
 * without options. The holder's store must be a FileManager, whose ContentResolver opens every
 * stream.
 */
package app.image3;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.imaging.BoundedSampleOptions;

import kotlin.jvm.internal.Intrinsics;

import photo.file.FileManager;
import photo.file.ImageStoreBase;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Callable whose work depends on classId: 0 decodes a bitmap from a uri. (The executor submit that
 * R8 had merged in as the other value stands in BitmapLoadTaskLibraryCopies.)
 */
public final class BitmapLoadTask
  implements Callable
{
  // Selects which of the bundled tasks this instance runs
  public final int classId;
  /**
   * Used by the decode path in this order: the sampling options (may be null), the ImageHolder,
   * and the Uri.
   */
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  
  public BitmapLoadTask(int classId, Object arg1, Object arg2, Object arg3)
  {
    this.classId = classId;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }
  
  @Override
  public final Object call() throws IOException
  {
    switch (classId)
    {
    // Every classId value reaches this branch, so the id does not change what this call does.
    default:
      {
        BoundedSampleOptions sampleOptions = (BoundedSampleOptions) arg1;
        ImageHolder holder = (ImageHolder) arg2;
        Uri uri = (Uri) arg3;
        // Throws if holder or uri is null, while sampleOptions alone may be null.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(uri, "$uri");
        ImageStoreBase imageStore = holder.imageStore;
        Bitmap bitmap;
        if (sampleOptions != null)
        {
          ContentResolver resolver = ((FileManager) imageStore).resolver;
          // A fresh stream is opened for each pass because decoding consumes the stream it reads.
          InputStream boundsStream = resolver.openInputStream(uri);
          BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
          // A bounds-only decode fills outWidth and outHeight without allocating pixels, and
          // prepareDecodeOptions uses those values.
          boundsOptions.inJustDecodeBounds = true;
          BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
          if (boundsStream != null) {
            boundsStream.close();
          }
          BitmapFactory.Options decodeOptions = sampleOptions.prepareDecodeOptions(boundsOptions);
          InputStream sampledStream = resolver.openInputStream(uri);
          bitmap = BitmapFactory.decodeStream(sampledStream, null, decodeOptions);
          if (sampledStream != null) {
            sampledStream.close();
          }
          if (bitmap != null) {
            return bitmap;
          }
        }
        // Fall back to decoding the image without sampling options
        InputStream stream = ((FileManager) imageStore).resolver.openInputStream(uri);
        bitmap = BitmapFactory.decodeStream(stream, null, null);
        if (stream != null) {
          stream.close();
        }
        return bitmap;
      }
    }
  }
}
