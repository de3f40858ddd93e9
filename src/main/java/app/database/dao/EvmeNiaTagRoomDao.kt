/*
 * Declares no members of its own; everything comes from BaseDao.
 */
package app.database.dao

import app.data.entity.EvmeNiaTagEntity

interface EvmeNiaTagRoomDao : BaseDao<EvmeNiaTagEntity>
