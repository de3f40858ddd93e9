package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Callers get their dispatchers through this interface, so implementations can substitute them.
 */
interface ServiceProvider {

    fun getMain(): MainCoroutineDispatcher

    fun getPrimary(): CoroutineDispatcher

    fun getSecondary(): CoroutineDispatcher

}
