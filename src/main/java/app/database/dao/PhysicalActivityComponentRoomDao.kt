package app.database.dao

import app.data.entity.PhysicalActivityComponentEntity

/**
 * No members of its own; PhysicalActivityComponentEntity rows use only BaseDao operations.
 */
interface PhysicalActivityComponentRoomDao : BaseDao<PhysicalActivityComponentEntity>
