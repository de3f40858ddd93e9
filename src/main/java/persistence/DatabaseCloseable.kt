package persistence

/**
 * A local store whose rows can all be cleared (on sign-out).
 */
interface DatabaseCloseable {
    fun clear()
}
