package app.database.dao

import app.data.entity.SydaFenResultEntity

/**
 * Adds one suspend call, fetchSyncState, which returns no value.
 */
interface SydaFenResultRoomDao :
    BaseDao<SydaFenResultEntity> {

    suspend fun fetchSyncState()
}
