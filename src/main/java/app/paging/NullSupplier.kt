/*
 * A shared function object whose every call returns null.
 */
package app.paging

internal object NullSupplier : () -> Any? {
    override operator fun invoke(): Any? = null
}
