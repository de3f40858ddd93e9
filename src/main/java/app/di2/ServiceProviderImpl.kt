/*
 * Supplies coroutine dispatchers. Main is returned directly, primary maps to Dispatchers.Default
 * and secondary maps to Dispatchers.IO. Each of those two sits behind a Lazy, so repeated calls
 * return the same instance.
 */
package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class ServiceProviderImpl : ServiceProvider {

    // Both dispatchers are only resolved on first use.
    private val secondaryDispatcher: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO }

    private val primaryDispatcher: Lazy<CoroutineDispatcher> = lazy { Dispatchers.Default }

    override fun getMain(): MainCoroutineDispatcher = Dispatchers.Main

    override fun getPrimary(): CoroutineDispatcher = primaryDispatcher.value

    override fun getSecondary(): CoroutineDispatcher = secondaryDispatcher.value

}
