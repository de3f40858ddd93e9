package app.database.dao

import app.data.entity.NutritionServiceProfessionalEntity

/**
 * Declares nothing here; NutritionServiceProfessionalEntity rows use only BaseDao operations.
 */
interface NutritionServiceProfessionalRoomDao : BaseDao<NutritionServiceProfessionalEntity>
