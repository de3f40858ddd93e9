/*
 * Copies a single file to a target path, replacing whatever is already there. The caller builds
 * the object with a source and a target, then calls copy(). copy() checks that the source exists
 * and deletes any existing target. For a directory source it only creates the target directory;
 * for a file source it streams the bytes into the target. It returns the target.
 */
package photo.file

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException

class CopyFileCoroutine(private val sourceFile: File, private val targetFile: File) {
    fun copy(): File {
        if (!sourceFile.exists()) {
            throw NoSuchFileException(file = sourceFile, reason = "The source file doesn't exist.")
        }

        // An existing target is overwritten, so it has to be removed first.
        if (targetFile.exists()) {
            // delete() reports failure by returning false rather than throwing, so the result must
            // be checked; a non-empty directory at the target cannot be removed this way.
            val deleted = targetFile.delete()
            if (!deleted) {
                val message = "Tried to overwrite the destination, but failed to delete it."
                throw FileAlreadyExistsException(file = sourceFile, other= targetFile, reason = message)
            }
        }
        if (sourceFile.isDirectory) {
            val created = targetFile.mkdirs()
            if (!created) {
                throw FileSystemException(
                    file = sourceFile,
                    other = targetFile,
                    reason = "Failed to create target directory."
                )
            }
        } else {
            // Parent directories are created so the output stream can open the target; parentFile
            // is null for a bare name, which needs nothing created.
            targetFile.parentFile?.mkdirs()

            val sourceIn = FileInputStream(sourceFile)

            sourceIn.use { inStream ->
                FileOutputStream(targetFile).use { outStream ->
                    val buffer = ByteArray(8 * 1024)
                    var bytesRead: Int

                    // read() returns -1 only at end of stream, so the loop runs until then, and
                    // each pass writes only the bytesRead bytes filled; a 10,000-byte file takes
                    // one 8192-byte pass, then one 1808-byte pass.
                    while (inStream.read(buffer).also { bytesRead = it } >= 0) {
                        outStream.write(buffer, 0, bytesRead)
                    }
                }
            }
        }
        return targetFile
    }

}
