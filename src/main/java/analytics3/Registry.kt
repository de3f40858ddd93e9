/*
 * Holds a lock and a map from any key to any value.
 */
package analytics3

class Registry {
    private val lock = Any()

    private val entries = mutableMapOf<Any, Any>()
}
