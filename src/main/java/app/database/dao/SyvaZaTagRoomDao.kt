/*
 * Gives tags BaseDao's operations plus a suspend deleteById by professionalInfoId.
 */
package app.database.dao

import app.data.entity.SyvaZaTagEntity

interface SyvaZaTagRoomDao : BaseDao<SyvaZaTagEntity> {
    suspend fun deleteById(professionalInfoId: Long)
}
