/*
 * Parses any string into a Uri without rejecting malformed input.
 */
package app.mapping

import android.net.Uri
import coil.request.Options

class StringToUriMapper : Mapper<String, Uri> {

    override fun map(input: String, options: Options): Uri {
        return Uri.parse(input)
    }
}
