package app.mapping

import request.MappingOptions

/**
 * Converts one input type to another. Options carry shared settings, such as the context.
 */
interface Mapper<T, V> {
    fun map(input: T, options: MappingOptions): V
}
