/*
 * Stores the current Identity behind a fair read-write lock and notifies listeners only when the
 * new value differs from the old one.
 */
package app.analytics

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

public class IdentityStore {
    private val lock = ReentrantReadWriteLock(true)
    private var identity = Identity()
    private val listenersLock = Any()
    private val listeners = mutableSetOf<((Identity) -> Unit)>()

    fun setIdentity(identity: Identity) {
        val oldIdentity = lock.read { this.identity }
        lock.write { this.identity = identity }
        if (identity != oldIdentity) {
            // Listeners are copied under their own lock and called outside it, each getting the
            // new identity.
            val listeners = synchronized(listenersLock) { this.listeners.toSet() }
            for (listener in listeners) {
                listener(identity)
            }
        }
    }
}
