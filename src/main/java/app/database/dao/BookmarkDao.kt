package app.database.dao

import app.data.entity.NutritionServiceProfessionalEntity

interface BookmarkDao : BaseDao<NutritionServiceProfessionalEntity>
