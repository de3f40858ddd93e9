/*
 * Converts a value to a saveable form and back, and restore may yield null.
 */
package app.state

interface StateConverter<Original, Saveable> {
    fun save(scope: StateSaveChecker, value: Original): Saveable
    fun restore(value: Saveable): Original?
}
