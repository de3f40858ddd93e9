package app.locals

import runtime.LocalWithDefault

/**
 * Holds a local whose default value comes from [NullSupplier].
 */
object DefaultLocalHolder {
    /**
     * Readers that find no provided value get null from NullSupplier.
     */
    val defaultLocal: LocalWithDefault<Any?> =
        LocalWithDefault(NullSupplier)

    /**
     * Default supplier that returns null.
     */
    object NullSupplier : () -> Any? {
        override fun invoke(): Any? {
            return null
        }
    }
}
