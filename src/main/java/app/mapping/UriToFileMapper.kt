/*
 * Maps file or scheme-less URIs with an absolute path to a File; anything else gives null.
 */
package app.mapping

import android.net.Uri
import java.io.File
import coil.request.Options
import util.isResourceUri

class UriToFileMapper : Mapper<Uri, File?> {

    override fun map(input: Uri, options: Options): File? {
        val uri = input

        return when {
            uri.isResourceUri() -> null
            !(uri.scheme == null || uri.scheme == "file") -> null
            uri.path.orEmpty().firstOrNull() == '/' && uri.pathSegments.firstOrNull() != null -> {
                // file: uses the decoded path; a scheme-less URI uses its whole string.
                when (uri.scheme) {
                    "file" -> uri.path?.let { File(it) }
                    else -> File(uri.toString())
                }
            }
            else -> null
        }
    }
}
