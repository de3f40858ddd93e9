/*
 * Turns a resource id into an android.resource URI under the app's own package, or null when the
 * app's resources hold no entry for it.
 */
package app.mapping

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

class ResourceIdMapper : Mapper<Int, Uri?> {

    override fun map(input: Int, options: Options): Uri? {
        val context = options.context
        val resourceId = input
        try {
            // Unknown ids throw NotFoundException; a null name also gives null.
            context.resources.getResourceEntryName(resourceId) ?: return null
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resourceId")
    }
}
