/*
 * Maps challenge rows to and from ChallengeEntity by hand over a RoomDatabase. Writes go through
 * insertAdapter, which ChallengeInsertTask runs inside a transaction. Reads build a pooled
 * RoomSQLiteQuery, and readWithGoals runs it in a transaction, maps the first row with
 * toChallenge, and then loads that challenge's goals with goalsOf before committing. findForRange
 * and existsForRange share one overlap filter from rangeQuery. Each query is released in the same
 * finally block that closes its cursor.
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
import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeGoalEntity
import app.data.entity.ChallengeWithGoals
import converters.Converters
import java.time.LocalDate
import java.util.concurrent.Callable

/**
 * Room implementation of [ChallengeRoomDao] over the table CHALLENGES; the goals of each challenge
 * come from CHALLENGE_GOALS. A challenge matches a date range when the two ranges overlap (an
 * open end date runs on).
 */
class ChallengeDao(@JvmField val database: RoomDatabase) : ChallengeRoomDao {

    @JvmField
    val insertAdapter = EntityUpsertionAdapter(
        object : EntityInsertionAdapter<ChallengeEntity>(database) {
            override fun createQuery() =
                "INSERT INTO `CHALLENGES` (`id`,`type`,`begin_date`,`end_date`,`name`,`description`,`community_progress`,`individual_progress`,`joined_at`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ChallengeEntity) = bindChallenge(statement, entity)
        },
        object : EntityDeletionOrUpdateAdapter<ChallengeEntity>(database) {
            override fun createQuery() =
                "UPDATE `CHALLENGES` SET `id` = ?,`type` = ?,`begin_date` = ?,`end_date` = ?,`name` = ?,`description` = ?,`community_progress` = ?,`individual_progress` = ?,`joined_at` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

            // Reuses bindChallenge for the eleven SET values, then binds the entity id again as
            // the twelfth placeholder, the WHERE key, so the update targets the row whose id
            // equals the entity's.
            override fun bind(statement: SupportSQLiteStatement, entity: ChallengeEntity) {
                bindChallenge(statement, entity)
                statement.bindLong(12, entity.id)
            }
        }
    )

    /**
     * The spread copies the varargs into a new array for the task, which writes all items in one
     * transaction.
     */
    override suspend fun insertAll(vararg items: ChallengeEntity) {
        CoroutinesRoom.execute(database, true, ChallengeInsertTask(this, arrayOf(*items)))
    }

    override suspend fun getCurrent(): ChallengeWithGoals? {
        // The `!!` below throws if the converter yields null. The SQL compares dates as these
        // strings, so their text order must follow date order.
        val today = Converters.localDateToString(LocalDate.now())
        // Selects the community challenge running today: begun on or before today and not yet
        // ended. If several qualify, the latest begin wins: with open-ended ones starting 1 and 10
        // March and today 15 March, it returns the one from 10 March.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM challenges WHERE type = ? AND begin_date <= ? AND (end_date IS NULL OR end_date >= ?) ORDER BY begin_date DESC LIMIT 1", 3
        )
        query.bindString(1, EVENT_COMMUNITY_CHALLENGES)
        query.bindString(2, today!!)
        query.bindString(3, today)
        return readWithGoals(query)
    }

    override suspend fun findById(id: Long): ChallengeWithGoals? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM challenges WHERE id = ?", 1)
        query.bindLong(1, id)
        return readWithGoals(query)
    }

    /**
     * Returns the overlapping challenge of the given type that began latest, or null when none
     * overlaps.
     */
    override suspend fun findForRange(type: String, beginDate: LocalDate, endDate: LocalDate): ChallengeWithGoals? =
        readWithGoals(rangeQuery("SELECT * FROM challenges", type, beginDate, endDate, " ORDER BY begin_date DESC LIMIT 1"))

    /**
     * Uses the same overlap filter as findForRange, and the query yields one row holding 0 or 1.
     * It runs outside a transaction, unlike readWithGoals.
     */
    override suspend fun existsForRange(type: String, beginDate: LocalDate, endDate: LocalDate): Boolean {
        val query = rangeQuery("SELECT COUNT(*) > 0 FROM challenges", type, beginDate, endDate, "")
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try {
                cursor.moveToFirst() && cursor.getInt(0) != 0
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * Removes each challenge of the given type inside its own transaction. When no row matches,
     * the statement changes nothing and raises no error.
     */
    override suspend fun deleteByType(type: String) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement("DELETE FROM challenges WHERE type = ?")
            statement.bindString(1, type)
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                statement.close()
            }
        })
    }

    /**
     * Builds the overlap test: a challenge matches when it begins no later than endDate and, if it
     * has an end, ends no earlier than beginDate, hence the swapped bind order. For 1–7 March, a
     * challenge from 5 to 20 March matches (5 ≤ 7, 20 ≥ 1), but one starting 8 March does not.
     * tail follows the WHERE clause, and the caller must release the returned query.
     */
    private fun rangeQuery(select: String, type: String, beginDate: LocalDate, endDate: LocalDate, tail: String): RoomSQLiteQuery {
        val query = RoomSQLiteQuery.acquire(
            "$select WHERE type = ? AND begin_date <= ? AND (end_date IS NULL OR end_date >= ?)$tail", 3
        )
        query.bindString(1, type)
        query.bindString(2, Converters.localDateToString(endDate)!!)
        query.bindString(3, Converters.localDateToString(beginDate)!!)
        return query
    }

    /**
     * Runs in a transaction so the challenge row and its goals are read together. The first cursor
     * is closed and its query released before goalsOf opens the next one. Only the first row is
     * used, and with no row it returns null without querying goals.
     */
    private suspend fun readWithGoals(query: RoomSQLiteQuery): ChallengeWithGoals? =
        CoroutinesRoom.execute(database, true, CancellationSignal(), Callable {
            database.beginTransaction()
            try {
                val cursor = database.query(query, null)
                val challenge = try {
                    if (cursor.moveToFirst()) toChallenge(cursor) else null
                } finally {
                    cursor.close()
                    query.release()
                }
                val result = challenge?.let { ChallengeWithGoals(it, goalsOf(it.id)) }
                // The transaction is committed only after the goals load. If a step throws,
                // endTransaction rolls back and the exception reaches the caller.
                database.setTransactionSuccessful()
                result
            } finally {
                database.endTransaction()
            }
        })

    /**
     * Called only from readWithGoals, inside its transaction. Returns an empty list when the
     * challenge has no goals.
     */
    private fun goalsOf(challengeId: Long): List<ChallengeGoalEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM challenge_goals WHERE challenge_id = ?", 1)
        query.bindLong(1, challengeId)
        val cursor = database.query(query, null)
        try {
            val goals = ArrayList<ChallengeGoalEntity>()
            while (cursor.moveToNext()) {
                goals.add(
                    ChallengeGoalEntity(
                        typeId = cursor.getInt(cursor.getColumnIndexOrThrow("type_id")),
                        targetValue = cursor.getInt(cursor.getColumnIndexOrThrow("target_value")),
                        challengeId = cursor.getLong(cursor.getColumnIndexOrThrow("challenge_id")),
                        targetTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("target_type_id"))
                    )
                )
            }
            return goals
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Reads columns by name, so column order in SELECT * does not matter. Nullable columns are
     * checked with isNull first because getInt would turn NULL into 0. begin_date, created_at and
     * updated_at must convert to non-null values, or checkNotNull throws IllegalStateException.
     */
    private fun toChallenge(cursor: Cursor): ChallengeEntity {
        fun column(name: String) = cursor.getColumnIndexOrThrow(name)
        fun text(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun int(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
        return ChallengeEntity(
            id = cursor.getLong(column("id")),
            type = cursor.getString(column("type")),
            beginDate = checkNotNull(Converters.stringToDate(text("begin_date"))),
            endDate = Converters.stringToDate(text("end_date")),
            name = text("name"),
            description = text("description"),
            communityProgress = int("community_progress"),
            individualProgress = int("individual_progress"),
            joinedAt = Converters.stringToDate(text("joined_at")),
            createdAt = checkNotNull(Converters.fromTimestamp(cursor.getLong(column("created_at")))),
            updatedAt = checkNotNull(Converters.fromTimestamp(cursor.getLong(column("updated_at"))))
        )
    }

    /**
     * Shared by insert and update, so both bind indices 1 to 11 in the column order of the INSERT
     * list. The local overloads bind NULL for null strings and ints, and the two timestamps throw
     * through `!!` if the converter returns null.
     */
    private fun bindChallenge(statement: SupportSQLiteStatement, entity: ChallengeEntity) {
        fun bind(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        fun bind(index: Int, value: Int?) = if (value == null) statement.bindNull(index) else statement.bindLong(index, value.toLong())
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.type)
        bind(3, Converters.localDateToString(entity.beginDate))
        bind(4, Converters.localDateToString(entity.endDate))
        bind(5, entity.name)
        bind(6, entity.description)
        bind(7, entity.communityProgress)
        bind(8, entity.individualProgress)
        bind(9, Converters.localDateToString(entity.joinedAt))
        statement.bindLong(10, Converters.toTimestamp(entity.createdAt)!!)
        statement.bindLong(11, Converters.toTimestamp(entity.updatedAt)!!)
    }

    private companion object {
        /**
         * getCurrent matches only challenges of this type.
         */
        const val EVENT_COMMUNITY_CHALLENGES = "event_community_challenges"
    }
}
