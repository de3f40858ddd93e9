package app.database.dao

import app.data.entity.SydaFenQueryKeyEntity

/**
 * Entity type here is SydaFenQueryKeyEntity; query hashes are Int while created_at cutoffs
 * are Long.
 */
interface SydaFenQueryKeyRoomDao : BaseDao<SydaFenQueryKeyEntity> {
    suspend fun getLatestCreatedAt(
        queryHash: Int
    ): Long?

    fun getPager(queryHash: Int): SydaFenQueryKeyLoader

    suspend fun upsertAndReturnIds(vararg entities: SydaFenQueryKeyEntity): List<Long>

    suspend fun deleteByQueryHash(queryHash: Int)

    suspend fun getMaxScore(): Float

    suspend fun deleteOlderThan(oldDate: Long)

    suspend fun countByQueryHash(
        queryHash: Int
    ): Int
}
