/*
 * Extends BaseDao for PhysicalActivityEntity with suspend lookups by one code, by several codes
 * and by ids, plus a check for whether any row exists.
 */
package app.database.dao

import app.data.entity.PhysicalActivityEntity

interface PhysicalActivityRoomDao : BaseDao<PhysicalActivityEntity> {

    suspend fun getByCode(code: String): PhysicalActivityEntity?

    suspend fun getByCodes(codes: Array<String>): List<PhysicalActivityEntity>

    suspend fun getByIds(ids: LongArray): List<PhysicalActivityEntity?>

    suspend fun hasAny(): Boolean

}
