/*
 * Room database implementation for the shared common features. It builds the CommonDao once, on
 * first request, and registers CommonConverter for that DAO. Opening the database is handed to
 * CommonFeaturesOpenDelegate. Change tracking covers the WaterIntakeLog and WaterIntakeGoal
 * tables.
 */
package co.torravel.mivemex.mobile.shared.features.database.internal

import L4.DaoInitializer
import a8.CommonConverter
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import n8.CommonFeaturesOpenDelegate
import u8.CommonDao
import x2.RoomOpenDelegate

@Suppress("ClassName")
internal class SharedCommonFeaturesDb_Impl : SharedCommonFeaturesDb() {
  /**
   * The DAO is created on the first commonFeaturesDao() call, and every later call returns the
   * same instance.
   */
  private val _commonDao = lazy(DaoInitializer(this, 2))

  override fun requiredAutoMigrationSpecs(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

  /**
   * Room applies CommonConverter when it converts column values for queries that CommonDao
   * declares.
   */
  override fun typeConverters(): Map<KClass<*>, List<KClass<*>>> =
    buildMap<KClass<*>, List<KClass<*>>> {
      put(CommonDao::class, listOf(CommonConverter::class))
    }

  override fun commonFeaturesDao(): CommonDao = _commonDao.value

  override fun createOpenDelegate(): RoomOpenDelegate {
    val map: RoomOpenDelegate = CommonFeaturesOpenDelegate(this)
    return map
  }

  /**
   * The two empty maps declare no shadow tables and no views, so only the two named tables are
   * watched for changes.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val map = mutableMapOf<String, String>()
    val valuesMap = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(
      this,
      map,
      valuesMap,
      "WaterIntakeLog",
      "WaterIntakeGoal"
    )
  }
}
