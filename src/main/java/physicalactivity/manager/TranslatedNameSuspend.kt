/*
 * Looks up the exercise source's value for this name in the resource-defined language; the result
 * may be null.
 */
package physicalactivity.manager

import co.torravel.mivemex.R

internal class TranslatedNameSuspend(
    private val manager: PhysicalActivityManagerImpl,
    private val name: String
) {
    suspend operator fun invoke(): String? {
        return manager.exerciseSource.getValue(name, manager.context.getString(R.string.language))
    }
}
