/*
 * Extends BaseDao for socials with a suspend deleteById on professionalInfoId.
 */
package app.database.dao

import app.data.entity.SyvaZaSocialEntity

interface SyvaZaSocialRoomDao : BaseDao<SyvaZaSocialEntity> {
    suspend fun deleteById(professionalInfoId: Long)
}
