package app.database.dao

import app.data.entity.SydaFenQueryKeyEntity

/**
 * Entity type here is SydaFenQueryKeyEntity; query hashes are Int while created_at cutoffs
 * are Long.
 */
interface SydaFenQueryKeyRoomDao : BaseDao<SydaFenQueryKeyEntity> {
    suspend fun loadMessagePage(
        queryHash: Int
    ): Long?

    fun getPager(queryHash: Int): SydaFenQueryKeyLoader

    suspend fun getMessageIds(vararg entities: SydaFenQueryKeyEntity): List<Long>

    suspend fun getMessageCount(queryHash: Int)

    suspend fun getAverageScore(): Float

    suspend fun getMessageById(oldDate: Long)

    suspend fun updateMessages(
        queryHash: Int
    ): Int
}
