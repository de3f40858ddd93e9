/*
 * Holds one untyped field, api, whose expected type depends on the method. applyTrimPath treats it
 * as a list of TrimPathContent, the cache methods as a ResultDispatcher whose context supplies the
 * cache directory, and get as another Provider. cacheFileName turns a URL into a file name of word
 * characters only, hashing overlong names with MD5. findCachedFile and writeToCache resolve names
 * inside one cache subdirectory, and writeToCache copies a stream into a temp-named file and
 * returns it.
 */
package app.filecache;

import strings.KeyFormatter;

import strings.KeyFormatter;

import android.content.Context;
import android.graphics.Path;

import com.google.android.play.core.appupdate.g_2;

import content.TrimPathContent;

import inject.Provider;

import util.DefaultMessageHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.functions.ResultDispatcher;

public final class NetworkFileCache implements Provider {
    public Object api;

    /**
     * A kind of 3 leaves api null; any other value starts it as an empty list.
     */
    public NetworkFileCache(int kind) {
        if (kind != 3) {
            api = new ArrayList<>();
        }
    }

    public NetworkFileCache(Object api) {
        this.api = api;
    }

    public static String cacheFileName(String fullUrl, CacheFileType extension, boolean isTemp) {
        String suffix = extension.extension;
        if (isTemp) {
            suffix = KeyFormatter.concat(".temp", suffix);
        }

        String name = fullUrl
                .replaceAll("\\W+", "");

        int MAX_FILE_NAME_LENGTH = 242;

        // For ".json" this gives 242 - 5 = 237 characters before hashing applies.
        int maxNameLength = MAX_FILE_NAME_LENGTH - suffix.length();

        if (name.length() > maxNameLength) {
            MessageDigest md5;
            try {
                md5 = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // fall back to truncating the name
                name = name
                        .substring(0, maxNameLength);
                return KeyFormatter.concat("lottie_cache_", name, suffix);
            }
            // The 16-byte digest becomes 32 hex characters, well under the limit.
            byte[] digest = md5.digest(name.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format("%02x", digest[i]));
            }
            name = sb.toString();
        }
        return KeyFormatter.concat("lottie_cache_", name, suffix);
    }

    public final void applyTrimPath(Path path) {
        // Walks the list from last to first, skipping null and hidden entries; start and end are
        // divided by 100 and offset by 360, so a start of 25 passes 0.25.
        for (int i = ((List) this.api).size() - 1; i >= 0; i--) {
            TrimPathContent contentModel = ((List<TrimPathContent>) this.api).get(i);
            if (contentModel != null && !contentModel.hidden) {
                DefaultMessageHandler.applyTrimPath(path,
                        contentModel.start.floatValue() / 100.0F,
                        contentModel.end.floatValue() / 100.0F,
                        contentModel.offset.floatValue() / 360.0F);
            }
        }
    }

    public final File findCachedFile(String fileName) {
        // Lookup order is JSON, then ZIP, then GZIP, and the first existing file wins; null means
        // none was found.
        File file = new File(getCacheDirectory(), cacheFileName(fileName , CacheFileType.JSON, false));
        if (file.exists()) {
            return file;
        }

        file = new File(getCacheDirectory(), cacheFileName(fileName, CacheFileType.ZIP, false));

        if (file.exists()) {
            return file;
        }

        file = new File(getCacheDirectory(), cacheFileName(fileName, CacheFileType.GZIP, false));
        if (file.exists()) {
            return file;
        }
        return null;
    }

    public final File getCacheDirectory() {
        Context context = (Context) ((ResultDispatcher) this.api).context;
        File rootDirectory = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file at the directory path is deleted first so mkdirs can create the directory
        // there.
        if (rootDirectory.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            rootDirectory.delete();
        }

        if (!rootDirectory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            rootDirectory.mkdirs();
        }
        return rootDirectory;
    }

    public final File writeToCache(String url, InputStream stream, CacheFileType fileExtension) throws IOException {
        // Data is written under the isTemp name, which findCachedFile does not look up.
        String tempName = cacheFileName(url, fileExtension, true);
        File temporaryFile = new File(getCacheDirectory(), tempName);
        try {
            OutputStream outputStream = new FileOutputStream(temporaryFile);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            // The input stream is closed even when reading or writing fails, after the output
            // stream is closed.
            stream.close();
        }
        return temporaryFile;
    }

    @Override
    public final Object get() {
        // The inner provider's result is cast to g_2, and a null result throws
        // NullPointerException with this message.
        g_2 entryPoint = (g_2) ((Provider) this.api).get();
        Objects.requireNonNull(entryPoint, "Cannot return null from a non-@Nullable @Provides method");
        return entryPoint;
    }
}
