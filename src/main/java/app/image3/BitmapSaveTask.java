/*
 * Writes a bitmap into the holder's cache directory and returns whatever
 * FileManager.saveBitmapToCache returns. The holder's image store must be a FileManager. Holder,
 * bitmap and file name must all be non-null, or call throws before any write.
 */
package app.image3;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import photo.file.FileManager;

public final class BitmapSaveTask implements Callable {
    public final ImageHolder holder;
    public final Bitmap bitmap;
    public final String fileName;
    /**
     * Passed unchanged to saveBitmapToCache; this class puts no range on it.
     */
    public final int quality;

    public BitmapSaveTask(ImageHolder imageHolder, Bitmap bitmap, String fileName, int quality) {
        this.holder = imageHolder;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.quality = quality;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        ImageHolder imageHolder = this.holder;
        Intrinsics.checkNotNullParameter(imageHolder, "this$0");
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
        String name = this.fileName;
        Intrinsics.checkNotNullParameter(name, "$fileName");
        return ((FileManager) imageHolder.imageStore).saveBitmapToCache(bitmap, imageHolder.cacheDir, name, this.quality);
    }
}
