package app.database.dao

import app.data.entity.PreparationStepEntity

interface ConfigDao : BaseDao<PreparationStepEntity>
