/*
 * Lists the cache file kinds, each carrying its filename suffix, which toString also returns.
 */
package app.filecache;

public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
