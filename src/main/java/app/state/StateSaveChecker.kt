package app.state

/**
 * The scope used by [StateConverter].
 */
interface StateSaveChecker {

    /**
     * Returns true if the given [value] can be stored using the state restoration.
     */
    fun canSave(value: Any): Boolean
}
