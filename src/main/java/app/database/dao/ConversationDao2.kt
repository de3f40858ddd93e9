package app.database.dao

import app.data.entity.SydaFenQueryKeyEntity

/**
 * Entity type here is SydaFenQueryKeyEntity; conversation ids are Int while message ids
 * are Long.
 */
interface ConversationDao2 : BaseDao<SydaFenQueryKeyEntity> {
    suspend fun loadMessagePage(
        conversationId: Int
    ): List<SydaFenQueryKeyEntity>

    fun getPager(conversationId: Int): SydaFenQueryKeyLoader

    suspend fun getMessageIds(entities: Array<SydaFenQueryKeyEntity>): List<Long>

    suspend fun getMessageCount(conversationId: Int)

    suspend fun getAverageScore(): Float

    suspend fun editMessage(messageId: Long)

    suspend fun updateMessages(
        conversationId: Int
    ): Int
}
