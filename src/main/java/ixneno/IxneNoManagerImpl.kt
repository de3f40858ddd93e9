/*
 * Loads one measure by id on the primary context, trying the cache DAO first and then the database
 * DAO, and maps either result to the same type.
 */
package ixneno

import app.database.dao.IxneNoRoomDao
import app.database2.MivemexDatabase
import app.di2.ServiceProviderImpl
import app.platform.bridge.MeasureMapper
import co.torravel.mivemex.ixneno.IxneNoDao
import kotlinx.coroutines.withContext

class IxneNoManagerImpl(
    private val daoSession: MivemexDatabase,
    private val contextProvider: ServiceProviderImpl,
    private val ixneNoCache: IxneNoRoomDao
) : IxneNoManager {
    private val ixneNoDao: IxneNoDao by lazy { daoSession.ixneNoDao }

    /**
     * Returns null when neither source has the id.
     */
    override suspend fun getIxneNo(id: Long) = withContext(contextProvider.getPrimary()) {
        ixneNoCache.findById(id)?.let { MeasureMapper.fromCachedMeasure(it) }
            ?: ixneNoDao.load(id)?.let {
                MeasureMapper.fromMeasureEntity(it)
            }
    }
}
