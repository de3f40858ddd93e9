/*
 * Reads the Bitmap stored under the "data" extra of the given Intent.
 */
package app.intent;

import android.content.Intent;
import android.graphics.Bitmap;

public final class IntentBitmaps {

    public static Object getBitmapExtra(Intent intent) {
        return intent.getParcelableExtra("data", Bitmap.class);
    }


}
