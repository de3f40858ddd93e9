package app.database.dao

import app.data.entity.PhysicalActivityEntity

interface PhysicalActivityRoomDao : BaseDao<PhysicalActivityEntity> {

    suspend fun getAttachmentByKey(localPath: String): PhysicalActivityEntity?

    suspend fun getAttachmentsByKeys(localPaths: Array<String>): List<PhysicalActivityEntity>

    /**
     * List elements are nullable, so callers must handle null entries.
     */
    suspend fun getAttachmentsByIds(ids: LongArray): List<PhysicalActivityEntity?>

    suspend fun hasAttachments(): Boolean

}
