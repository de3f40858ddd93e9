/*
 * Converts an input of one type to another, given the request options.
 */
package app.mapping

import coil.request.Options

interface Mapper<T, V> {
    fun map(input: T, options: Options): V
}
