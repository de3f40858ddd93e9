/*
 * Implements the meal reads and writes of MealRoomDao. insertAll hands a MealInsertTask to
 * CoroutinesRoom, and that task upserts through the shared adapter, whose insert and update
 * statements both fill their parameters with bindMeal. Every read builds a RoomSQLiteQuery, binds
 * its arguments and passes it to read, which runs it, maps each row with toMeal and releases the
 * query. bindMeal and toMeal must agree on all fourteen columns and their encodings.
 */
package app.database.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.MealEntity
import converters.Converters
import java.time.DayOfWeek
import java.time.LocalTime
import java.util.concurrent.Callable

/**
 * Room implementation of [MealRoomDao] over the table MEALS. Times are stored as ISO-8601 text
 * (so they compare in order), date-times through [Converters].
 */
class MealDaoImpl(@JvmField val __db: RoomDatabase) : MealRoomDao {
    /**
     * Same object as __db. MealInsertTask reaches the database through __db and the queries here
     * use this alias, so both share one RoomDatabase.
     */
    private val database = __db

    /**
     * Public so MealInsertTask can reach it. Room's upsertion adapter tries the INSERT first and
     * runs the UPDATE when the insert hits a unique-key conflict, for example when a meal with an
     * existing id is saved again.
     */
    @JvmField
    val __insertionAdapterOfMealEntity = EntityUpsertionAdapter(
        object : EntityInsertionAdapter<MealEntity>(database) {
            override fun createQuery() =
                "INSERT INTO `MEALS` (`id`,`meal_plan_version_id`,`meal_type_id`,`lower_time`,`upper_time`,`energy_kcal`,`protein`,`carbohydrate`,`fat`,`custom_name`,`display_name`,`notes`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: MealEntity) = bindMeal(statement, entity)
        },
        object : EntityDeletionOrUpdateAdapter<MealEntity>(database) {
            override fun createQuery() =
                "UPDATE `MEALS` SET `id` = ?,`meal_plan_version_id` = ?,`meal_type_id` = ?,`lower_time` = ?,`upper_time` = ?,`energy_kcal` = ?,`protein` = ?,`carbohydrate` = ?,`fat` = ?,`custom_name` = ?,`display_name` = ?,`notes` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

            // The UPDATE has 15 placeholders. bindMeal fills the 14 SET values, and index 15 is
            // the WHERE id, bound to the same id so the row keeps its key.
            override fun bind(statement: SupportSQLiteStatement, entity: MealEntity) {
                bindMeal(statement, entity)
                statement.bindLong(15, entity.id)
            }
        }
    )

    override suspend fun insertAll(vararg items: MealEntity) {
        // arrayOf(*items) turns the vararg into a MealEntity array for the task. The true flag
        // tells CoroutinesRoom this is a transactional write.
        CoroutinesRoom.execute(database, true, MealInsertTask(this, arrayOf(*items)))
    }

    override suspend fun getById(id: Long): MealEntity? {
        // Yields null when no row has that id, because read then returns an empty list.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM meals WHERE id = ?", 1)
        query.bindLong(1, id)
        return read(query).firstOrNull()
    }

    /**
     * Matches rows by meal plan version, not by meal id. For example, ids [4, 9, 12] build IN
     * (?,?,?), and parameters 1 to 3 are bound to 4, 9 and 12.
     */
    override suspend fun getByIds(mealPlanVersionIds: LongArray): List<MealEntity> {
        val sql = StringBuilder("SELECT * FROM meals WHERE meal_plan_version_id IN (")
        mealPlanVersionIds.indices.forEach { sql.append(if (it == 0) "?" else ",?") }
        sql.append(") ORDER BY lower_time ASC")
        val query = RoomSQLiteQuery.acquire(sql.toString(), mealPlanVersionIds.size)
        mealPlanVersionIds.forEachIndexed { index, id -> query.bindLong(index + 1, id) }
        return read(query)
    }

    /**
     * Returns the earliest-starting meal on a non-draft plan for that weekday whose window has not
     * ended yet. At 13:05, a meal ending 12:30 is skipped and one ending 14:00 qualifies.
     */
    override suspend fun getByDay(day: DayOfWeek): MealEntity? {
        val query = RoomSQLiteQuery.acquire(
            """
            SELECT m.* FROM meals m
            INNER JOIN meal_plan_version_weekdays mpvw ON m.meal_plan_version_id = mpvw.meal_plan_version_id
            INNER JOIN meal_plan_versions mpv ON m.meal_plan_version_id = mpv.id
            INNER JOIN meal_plans mp ON mpv.meal_plan_id = mp.id
            WHERE mpvw.weekday = ? AND mp.is_draft = 0 AND m.upper_time >= ?
            ORDER BY m.lower_time ASC
            LIMIT 1
            """, 2
        )
        // !! throws NullPointerException if Converters gives null for the day.
        query.bindLong(1, Converters.dayOfWeekToInt(day)!!.toLong())
        // Uses the device clock at call time, so repeated calls on the same day can return
        // different meals.
        query.bindString(2, LocalTime.now().toString())
        return read(query).firstOrNull()
    }

    override suspend fun getForWeek(mealTypeId: Int, mealPlanVersionId: Long): List<MealEntity> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM meals WHERE meal_type_id = ? AND meal_plan_version_id = ? ORDER BY lower_time ASC", 2
        )
        query.bindLong(1, mealTypeId.toLong())
        query.bindLong(2, mealPlanVersionId)
        return read(query)
    }

    /**
     * Runs the query with inTransaction false. The CancellationSignal lets Room cancel the cursor
     * query when the coroutine is cancelled. Each query passed in is released after this one use.
     */
    private suspend fun read(query: RoomSQLiteQuery): List<MealEntity> =
        CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try {
                val result = mutableListOf<MealEntity>()
                while (cursor.moveToNext()) {
                    result.add(toMeal(cursor))
                }
                result
            } finally {
                // Closing and releasing in finally returns the pooled query even when toMeal
                // throws partway through.
                cursor.close()
                query.release()
            }
        })

    /**
     * Columns are looked up by name, so both SELECT * and SELECT m.* map correctly.
     */
    private fun toMeal(cursor: Cursor): MealEntity {
        fun column(name: String) = cursor.getColumnIndexOrThrow(name)
        // These helpers turn SQL NULL into Kotlin null instead of reading a zero.
        fun double(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getDouble(it) }
        fun text(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun millis(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getLong(it) }
        // A NULL time column fails in LocalTime.parse. checkNotNull throws IllegalStateException
        // when Converters.fromTimestamp gives null for created_at or updated_at.
        return MealEntity(
            id = cursor.getLong(column("id")),
            mealPlanVersionId = cursor.getLong(column("meal_plan_version_id")),
            mealTypeId = cursor.getInt(column("meal_type_id")),
            lowerTime = LocalTime.parse(cursor.getString(column("lower_time"))),
            upperTime = LocalTime.parse(cursor.getString(column("upper_time"))),
            energyKcal = double("energy_kcal"),
            protein = double("protein"),
            carbohydrate = double("carbohydrate"),
            fat = double("fat"),
            customName = text("custom_name"),
            displayName = text("display_name"),
            notes = text("notes"),
            createdAt = checkNotNull(Converters.fromTimestamp(millis("created_at"))),
            updatedAt = checkNotNull(Converters.fromTimestamp(millis("updated_at"))),
        )
    }

    /**
     * Both the INSERT and the UPDATE use this, so it must fill parameters 1 to 14 in column order.
     * The local bind overloads write NULL for absent optional values.
     */
    private fun bindMeal(statement: SupportSQLiteStatement, entity: MealEntity) {
        fun bind(index: Int, value: Double?) = if (value == null) statement.bindNull(index) else statement.bindDouble(index, value)
        fun bind(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mealPlanVersionId)
        statement.bindLong(3, entity.mealTypeId.toLong())
        // LocalTime.toString omits zero seconds, so 08:30 is stored as "08:30" but 08:30:15 as
        // "08:30:15".
        statement.bindString(4, entity.lowerTime.toString())
        statement.bindString(5, entity.upperTime.toString())
        bind(6, entity.energyKcal)
        bind(7, entity.protein)
        bind(8, entity.carbohydrate)
        bind(9, entity.fat)
        bind(10, entity.customName)
        bind(11, entity.displayName)
        bind(12, entity.notes)
        // !! throws if Converters.toTimestamp returns null for either timestamp.
        statement.bindLong(13, Converters.toTimestamp(entity.createdAt)!!)
        statement.bindLong(14, Converters.toTimestamp(entity.updatedAt)!!)
    }
}
