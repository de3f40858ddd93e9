/*
 * Declares suspending reads that return EvmeNia rows with their tags, plus a clear call.
 */
package app.database.dao

import app.data.entity.EvmeNiaEntity
import app.data.entity.EvmeNiaWithTags

interface EvmeNiaRoomDao : BaseDao<EvmeNiaEntity> {
    suspend fun clear()

    suspend fun getAll(): List<EvmeNiaWithTags>

    suspend fun getById(id: Long): EvmeNiaWithTags?
}
