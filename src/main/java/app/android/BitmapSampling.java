/*
 * Picks a power-of-two downsampling factor for BitmapFactory decoding from the measured image
 * size.
 */
package app.android;

import android.graphics.BitmapFactory;

public final class BitmapSampling {

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height > reqHeight || width > reqWidth) {
            final int height2 = height / 2;
            final int width2 = width / 2;
            // Doubles while the halved size still meets both targets, e.g. 4000x3000 for 1000x750
            // gives 2, then 4, then stops.
            while ((height2 / inSampleSize) >= reqHeight && (width2 / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
