/*
 * Declares add and remove hooks for Consumer<Int> listeners tied to trim-memory events.
 */
package app.config.listeners

import androidx.core.util.Consumer

interface TrimMemoryListenerRegistry {
    fun addOnTrimMemoryListener(listener: Consumer<Int>)

    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
