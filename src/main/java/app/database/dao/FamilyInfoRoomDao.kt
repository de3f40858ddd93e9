/*
 * Extends BaseDao for FamilyInfoEntity with a nullable profile read that carries its members, and
 * a bulk delete.
 */
package app.database.dao

import app.data.entity.FamilyInfoEntity
import app.data.entity.FamilyInfoWithMembers

interface FamilyInfoRoomDao : BaseDao<FamilyInfoEntity> {
    suspend fun getProfile(): FamilyInfoWithMembers?

    suspend fun deleteAll()

}
