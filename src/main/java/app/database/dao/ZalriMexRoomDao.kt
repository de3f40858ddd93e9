/*
 * Declares no members of its own beyond BaseDao's generic ZalriMexEntity operations.
 */
package app.database.dao

import app.data.entity.ZalriMexEntity

interface ZalriMexRoomDao : BaseDao<ZalriMexEntity>
