package app.database.dao

/**
 * Shared write operation of the Room DAOs: inserts or replaces the given rows.
 */
interface BaseDao<T> {
    suspend fun insertAll(vararg items: T)
}
