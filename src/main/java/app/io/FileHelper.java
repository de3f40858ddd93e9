package app.io;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Files that the camera wrote for the app: ImageCaptureContract puts a taken photo under the app's
 * external pictures folder.
 */
public final class FileHelper {
    private FileHelper() {
    }

    /** The uri of a taken photo's file, by the name the picker gave it. */
    public static Uri readFile(Context context, String fileName) {
        return Uri.fromFile(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName));
    }
}
