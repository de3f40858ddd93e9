/*
 * Serializes work by name. Every LockFile with the same name shares one in-process ReentrantLock.
 * A blocking acquire also takes an OS lock on name.lck in the directory. release always unlocks
 * the ReentrantLock, so it must follow acquire on the same thread.
 */
package filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class LockFile(name: String, directory: File?, val useFileLock: Boolean) {

    /**
     * Access to the shared map is synchronized on the map itself. Entries are never removed, so
     * one lock per name lives on.
     */
    private val lock = synchronized(locks) {
        locks.getOrPut(name) {
            ReentrantLock()
        }
    }

    private val lockFile = directory?.let {
        File(directory, "$name.lck")
    }

    private var channel: FileChannel? = null

    fun acquire(blocking: Boolean) {
        lock.lock()
        // A non-blocking acquire takes only the in-process lock.
        if (blocking) {
            try {
                if (lockFile == null) {
                    throw IOException("No lock directory was provided.")
                }
                lockFile.parentFile?.mkdirs()

                val viewChannel = FileOutputStream(lockFile).channel
                try {
                    viewChannel.lock()
                } catch (e: IOException) {
                    viewChannel.close()
                    throw e
                }
                channel = viewChannel
            } catch (ignored: IOException) {
                channel = null
            }
        }
    }

    fun release() {
        try {
            // Closing the channel drops the OS file lock before the in-process lock is released.
            channel?.close()
        } catch (ignored: IOException) {

        }
        lock.unlock()
    }

    companion object {
        private val locks = HashMap<String, Lock>()
    }
}
