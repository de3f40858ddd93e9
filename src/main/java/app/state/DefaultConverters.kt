/*
 * Provides a converter that saves and restores values unchanged and never consults the checker.
 */
package app.state

object DefaultConverters {
    @JvmField
    val identityConverter = run {
        val save = { _: StateSaveChecker, value: Any? -> value }
        val restore = { value: Any? -> value }
        FunctionalStateConverter(save, restore)
    }
}
