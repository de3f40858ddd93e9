/*
 * Maps an HttpUrl to its full string form, query included.
 */
package app.mapping

import okhttp3.HttpUrl
import coil.request.Options

class ImageSourceMapper : Mapper<HttpUrl, String> {
    override fun map(input: HttpUrl, options: Options): String {
        return input.toString()
    }
}
