/*
 * Holds the current Identity for one instance, persists changed ids through IdentityStorage and
 * notifies registered IdentityListeners. Construction loads the stored identity and applies it as
 * an Initialized update, so that identity is available as soon as the manager exists. Every later
 * change goes through onIdentityChanged. The identity field is guarded by a fair read-write lock,
 * and the listener set has its own monitor. Storage writes and callbacks happen only when the new
 * identity differs from the previous one.
 */
package app.identity

import app.identity.DefaultMessageHandler.Initialized
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Manages changes to the [Identity] for a given instance.
 */
class IdentityManager(
    private val identityStorage: IdentityStorage,
) {
    private val listenerLock = Any()
    private val identityLock = ReentrantReadWriteLock(true)
    private val listeners: MutableSet<IdentityListener> = mutableSetOf()

    private var identity = Identity()

    private var initialized = false

    init {
        // At this point no listener can be registered yet, and Initialized skips the storage
        // writes, so this call only sets the loaded identity.
        onIdentityChanged(identityStorage.loadIdentity(), Initialized)
    }

    fun addListener(listener: IdentityListener) {
        synchronized(listenerLock) {
            listeners.add(listener)
        }
    }

    /**
     * Fetches the current [Identity].
     */
    fun getIdentity(): Identity {
        identityLock.read {
            return identity
        }
    }

    /**
     * Called whenever the [Identity] changes; stores the new identity, persists changed ids
     * (except on initialization) and notifies the listeners outside of the identity lock.
     */
    internal fun onIdentityChanged(identity: Identity, updateType: DefaultMessageHandler) {
        // The previous value is snapshotted before the write lock is taken; all later comparisons
        // diff against this snapshot.
        val previousIdentity = getIdentity()
        identityLock.write {
            this@IdentityManager.identity = identity
            if (updateType == Initialized) {
                initialized = true
            }
        }
        // Data-class equality compares userId and deviceId together, so an identical identity
        // causes no storage writes and no callbacks.
        if (identity != previousIdentity) {
            val listenersCopy: Set<IdentityListener>
            // The set is copied under its lock and iterated outside it, so listeners added during
            // notification do not disturb the loop.
            synchronized(listenerLock) {
                listenersCopy = listeners.toSet()
            }
            // Ids that came from storage on initialization are not written back to it.
            if (updateType != Initialized) {
                if (identity.userId != previousIdentity.userId) {
                    identityStorage.storeUserId(identity.userId)
                }
                if (identity.deviceId != previousIdentity.deviceId) {
                    identityStorage.storeDeviceId(identity.deviceId)
                }
            }
            // Each listener gets the specific callbacks first, then the general one. For example,
            // if userId changes from "a" to "b" and deviceId is unchanged, it gets
            // onUserIdChanged("b") and then onIdentityChanged.
            listenersCopy.forEach { listener ->
                if (identity.userId != previousIdentity.userId) {
                    listener.onUserIdChanged(identity.userId)
                }
                if (identity.deviceId != previousIdentity.deviceId) {
                    listener.onDeviceIdChanged(identity.deviceId)
                }
                listener.onIdentityChanged(identity, updateType)
            }
        }
    }
}
