package app.sydafen

import app.database.dao.ConversationDao2
import app.database.dao.IngredientDao
import app.database.dao.SydaFenLanguageDao
import app.database.dao.SydaFenResultDao
import app.database.dao.SyncDao
import app.database.dao.TagDao2
import app.database.dao.TagNameDao
import app.database.transactions.TransactionRunner
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.sydafen.data.network.SydaFenService

/**
 * Holds the search service and DAOs as public members so TopScoreLoader and
 * ExpertiseFieldsReplacer reach them directly.
 */
class SydaFenManagerImpl(
    storage: ServiceProviderImpl,
    val service: SydaFenService,
    val expertiseApi: TagNameDao,
    val topScoreApi: ConversationDao2,
    val fieldsApi: SyncDao,
    val resultsApi: SydaFenResultDao,
    val profileApi: SydaFenLanguageDao,
    val reviewApi: IngredientDao,
    val specialtyApi: TagDao2,
    val scoreCalculator: TransactionRunner
) : SydaFenManager {

    /**
     * Re-exposes the constructor's ServiceProviderImpl typed as ServiceProvider.
     */
    val storage: ServiceProvider = storage
}
