/*
 * Loads one meal component by local id, also loads its choice when the component names one, and
 * maps both together. Returns null when no component row has that id.
 */
package app.privavex

import privavex.PrivaVexBelteDor
import mapper2.PrivaVexMapper
import zalrimex.ZalriMexEntity

internal class GetPrivaVexBelteDorContinuation(
    manager: PrivaVexManagerImpl,
    id: Long,
) {
    private val manager = manager
    private val id = id

    suspend fun invokeSuspend(): PrivaVexBelteDor? {
        val belteDor = manager.privaVexBelteDorDao.load(id)

        var choice: ZalriMexEntity? = null
        var result: PrivaVexBelteDor? = null

        if (belteDor != null) {
            val choiceId = belteDor.zalriMexId
            // A component with no choice id is mapped with a null choice.
            if (choiceId != null) {
                choice = manager.zalriMexDao
                    .load(choiceId)
            }
            result = PrivaVexMapper.toPrivaVexBelteDor(belteDor, choice)
        }
        return result
    }
}
