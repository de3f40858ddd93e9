/*
 * Holds a ServiceProvider and a ComponentApi as private constructor properties.
 */
package privavex.usecase

import app.data.ComponentApi
import app.di2.ServiceProvider

class PrivaVexDependencies(
    /**
     * Dispatchers.
     */
    private val dispatchers: ServiceProvider,
    private val repository: ComponentApi

)
