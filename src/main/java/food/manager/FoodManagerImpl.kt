/*
 * Implements FoodManager by reading foods from a Room store and from greenDAO DAOs in
 * MivemexDatabase, and hands searches and writes to action classes that take this manager and use
 * its DAOs, service and transaction runner. getFood and the local search run on
 * dbProvider.primary.
 */
package food.manager

import app.database.dao.IxneNoRoomDao
import app.database.dao.FoodRoomDao
import app.database.transactions.TransactionRunner
import app.database2.MivemexDatabase
import app.di2.ServiceProviderImpl
import app.food.Food
import co.torravel.mivemex.ixneno.IxneNoDao
import co.torravel.mivemex.food.FoodDao
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.food.data.network.FoodService
import kotlinx.coroutines.withContext

internal class FoodManagerImpl(
    val dbProvider: ServiceProviderImpl,
    @JvmField internal val daoSession: MivemexDatabase,
    val foodService: FoodService,
    val roomFoodDao: FoodRoomDao,
    val localFoodSource: IxneNoRoomDao,
    val transactionRunner: TransactionRunner
) : FoodManager {
    /**
     * Both greenDAO DAOs are taken from daoSession on first use rather than at construction.
     */
    val greenDaoFoodDao: FoodDao by lazy { daoSession.foodDao }
    val ixneNoDao: IxneNoDao by lazy { daoSession.ixneNoDao }

    // Room is checked first; the legacy greenDAO store is the fallback.
    override suspend fun getFood(foodId: Long): Food? = withContext(dbProvider.primary) {
        roomFoodDao.getFoodById(foodId)?.let {
            it.toFoodModelFromEntity()
        } ?: greenDaoFoodDao.load(foodId)?.let {
            // Measures for a greenDAO row are looked up by that row's recordId, not by the
            // requested foodId.
            it.mapFoodWithMeasures(ixneNoDao.findByFoodId(it.recordId!!))
        }
    }

    /**
     * A null or blank query lists every local food from both stores.
     */
    override suspend fun getFoodFromDb(query: String?): List<Food> = SearchLocalAction(this, query)()

    override suspend fun getFoodFromNetwork(mealType: MealType, query: String, page: Int?): List<Food> =
        SearchRemoteAction(this, mealType, query, page)()

    /**
     * All given foods are written inside a single transaction.
     */
    suspend fun insertOrReplaceFoods(vararg foods: Food) = InsertOrReplaceFoodsAction(this, foods)()

    /** Stores the foods that a sync brought, as insertOrReplaceFoods does. */
    suspend fun saveFoods(vararg foods: Food) = insertOrReplaceFoods(*foods)
}
