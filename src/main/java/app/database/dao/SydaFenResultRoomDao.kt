package app.database.dao

import app.data.entity.SydaFenResultEntity

/**
 * Adds one suspend call, deleteOrphaned, which returns no value.
 */
interface SydaFenResultRoomDao :
    BaseDao<SydaFenResultEntity> {

    suspend fun deleteOrphaned()
}
