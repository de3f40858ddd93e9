package app.attachment.download;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.RemoteConfigFile;

/**
 * The branch that R8 merged into BackgroundTask from Firebase Remote Config: the read of a config
 * container from its file. The library serves it; the copy names the library's internal classes,
 * so this file stays out of the build. Moved out of BackgroundTask as it stands.
 */
final class BackgroundTaskLibraryCopies {

    static Object readContainer(final Object source) throws IOException {
        RemoteConfigFile remoteConfigFile = (RemoteConfigFile) source;
        // Serialises reads of this config file across tasks sharing the same
        // RemoteConfigFile.
        synchronized (remoteConfigFile) {
            FileInputStream fileInputStream = null;
            try {
                try {
                    fileInputStream = remoteConfigFile.context.openFileInput(remoteConfigFile.fileName);
                    // The buffer is sized from available(), and a single read call fills
                    // it.
                    int available = fileInputStream.available();
                    byte[] bytes = new byte[available];
                    fileInputStream.read(bytes, 0, available);
                    return com.google.firebase.remoteconfig.internal.b_2.a(new JSONObject(new String(bytes, "UTF-8")));
                } catch (JSONException | FileNotFoundException unused) {
                    return null;
                }
            } finally {
                // Runs on every path, including the null returns, so the stream is always
                // closed once opened.
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            }
        }
    }
}
