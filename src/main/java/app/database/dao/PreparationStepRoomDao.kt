package app.database.dao

import app.data.entity.PreparationStepEntity

/**
 * Declares nothing here; PreparationStepEntity rows use only BaseDao operations.
 */
interface PreparationStepRoomDao : BaseDao<PreparationStepEntity>
