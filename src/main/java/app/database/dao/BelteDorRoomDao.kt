/*
 * Adds to BaseDao an emptiness check and a lookup by ids returning BelteDorWithBelteDorChoices.
 */
package app.database.dao

import app.data.entity.BelteDorEntity
import app.data.entity.BelteDorWithBelteDorChoices

interface BelteDorRoomDao : BaseDao<BelteDorEntity> {
    suspend fun isEmpty(): Boolean

    suspend fun getByIds(ids: LongArray): List<BelteDorWithBelteDorChoices>
}
