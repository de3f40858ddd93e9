package cache

import android.os.StatFs
import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path

/**
 * A disk cache backed by a file system.
 */
interface DiskCache {
    /** Returns a file system that can be used to read and write the disk cache directly. */
    val fileSystem: FileSystem

    /**
     * Returns a snapshot of the entry named [key].
     */
    operator fun get(key: String): RealDiskCache.Snapshot?

    /**
     * Returns an editor for the entry named [key].
     */
    fun edit(key: String): RealDiskCache.Editor?

    class Builder {
        val maxSizePercent: Double = 0.02 // 2%.
        var directory: Path? = null
        val minSize: Long = 10 * 1024 * 1024 // 10MB.
        val maxSize: Long = 250 * 1024 * 1024 // 250MB.
        val fileSystem: FileSystem = FileSystem.SYSTEM
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        fun build(): RealDiskCache {
            // The directory must be set before building, otherwise this throws
            // IllegalStateException.
            val directory = checkNotNull(directory) { "directory == null" }
            return RealDiskCache(
                maxSize = diskMaxSize(directory),
                directory = directory,
                fileSystem = fileSystem,
                dispatcher = dispatcher,
            )
        }

        // Sizes the cache as a fraction of the volume, clamped to [minSize, maxSize]. For example,
        // 2% of a 64 GiB volume is about 1.37 GB, capped to 250 MB. 2% of a 256 MiB volume is
        // about 5.4 MB, raised to 10 MB.
        private fun diskMaxSize(directory: Path): Long {
            // Do not calculate disk size if percentage is 0.
            if (maxSizePercent <= 0.0) return 0

            return try {
                // StatFs needs an existing path. mkdir creates only the last directory, and a
                // failure surfaces as an exception caught below.
                val stats = directory.toFile().apply {
                    mkdir()
                }.run {
                    StatFs(absolutePath)
                }
                (maxSizePercent * stats.blockCountLong * stats.blockSizeLong).toLong()
                    .coerceIn(minSize, maxSize)
            } catch (_: Exception) {
                // If the estimation fails, fall back to the minimum size.
                minSize
            }
        }
    }

    interface Snapshot : Closeable {
        /** Returns the metadata file for this snapshot. */
        val metadata: Path

        /** Returns the data file for this snapshot. */
        val data: Path

        /** Attempts to open an editor from this snapshot's underlying entry. */
        fun edit(): RealDiskCache.Editor?
    }
}
