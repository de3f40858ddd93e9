package dao.callables;

import java.io.FileOutputStream;
import java.io.IOException;

import og.k_2;

/**
 * The branch that R8 merged into QueryCallable from Firebase Remote Config: the config cache
 * client's write of a container to its file. The library serves it; the copy names the library's
 * internal classes, so this file stays out of the build. Moved out of QueryCallable as it stands.
 */
final class QueryCallableLibraryCopies {

    static Object writeContainer(Object receiver, Object argument) throws IOException {
        og.c_2 cacheClient = (og.c_2) receiver;
        com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) argument;
        k_2 storageClient = cacheClient.b;
        // Writes hold the storage client's lock so they don't interleave. Mode 0
        // (MODE_PRIVATE) replaces any existing contents, and the stream closes even if the
        // write throws.
        synchronized (storageClient) {
            FileOutputStream stream = storageClient.a.openFileOutput(storageClient.b, 0);
            try {
                stream.write(container.a.toString().getBytes("UTF-8"));
            } finally {
                stream.close();
            }
        }
        return null;
    }
}
