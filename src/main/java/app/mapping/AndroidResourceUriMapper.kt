/*
 * Turns an android.resource URI naming a resource by type and name into one naming it by numeric
 * id, looked up in the package given as authority; other URIs give null.
 */
package app.mapping

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options

class AndroidResourceUriMapper : Mapper<Uri, Uri?> {

    override fun map(input: Uri, options: Options): Uri? {
        val uri = input
        return when {
            uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE -> null
            uri.authority.isNullOrBlank() || uri.pathSegments.size != 2 -> null
            else -> {
                val authority = uri.authority.orEmpty()
                val resources = options.context.packageManager.getResourcesForApplication(authority)
                val resourceType = uri.pathSegments.first()
                val resourceName = uri.pathSegments[1]
                val id = resources.getIdentifier(resourceName, resourceType, authority)
                // getIdentifier returns 0 when no such resource exists.
                if (id == 0) {
                    throw IllegalStateException("Invalid android.resource URI: $uri")
                }
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
            }
        }
    }
}
