/*
 * Extends BaseDao for DeviceEntity with a nullable single-row lookup and a bulk delete.
 */
package app.database.dao

import app.data.entity.DeviceEntity

interface DeviceRoomDao : BaseDao<DeviceEntity> {
    suspend fun getCurrentUser(): DeviceEntity?

    suspend fun deleteAll()

}
